/*
 * Callback interface with a single no-argument method, onFilePlay.
 */
package com.belrebex.player.preview.listener;

public interface OnFilePreviewListener {
    void onFilePlay();
}
