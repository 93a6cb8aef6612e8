package com.belrebex.player.preview.listener;

import com.belrebex.player.preview.file.PreviewFile;

/**
 * Callback whose onFinish method receives the PreviewFile it concerns.
 */
public interface OnPreviewFileFinishListener {
    void onFinish(PreviewFile previewFile);
}
