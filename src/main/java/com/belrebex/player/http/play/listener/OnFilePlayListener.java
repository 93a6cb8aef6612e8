package com.belrebex.player.http.play.listener;

/**
 * 磁盘文件的播放
 *
 */
public interface OnFilePlayListener {
    /**
     * 开始播放
     */
    void onFilePlay();
}
