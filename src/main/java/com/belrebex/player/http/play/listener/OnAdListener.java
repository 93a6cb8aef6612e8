package com.belrebex.player.http.play.listener;

/**
 * Ad播放监听
 *
 */
public interface OnAdListener {
    /**
     * 开始播放
     */
    void onPlay();

    /**
     * 播放完成
     * @param path
     */
    void onFinish(String path);

    /**
     * 播放错误
     */
    void onError();
}
