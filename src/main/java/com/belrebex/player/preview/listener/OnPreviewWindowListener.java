package com.belrebex.player.preview.listener;

import com.belrebex.player.preview.window.BasePreviewWindow;

/**
 * Window event callbacks; the preview windows below pass themselves to onFinish when they are
 * destroyed.
 */
public interface OnPreviewWindowListener {
    void onPlay();
    void onPause();
    void onStop();
    void onResume();
    void onFinish(BasePreviewWindow previewWindow);
}
