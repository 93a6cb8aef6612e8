package com.belrebex.player.http.play.listener;

/**
 * Play 播放时各种状态监听
 *
 */
public interface OnPlayListener {
    /**
     * 初始化
     */
    void onInit();
    /**
     * 播放
     */
    void onPlay();
    /**
     * 播放完成
     */
    void onFinish();

    /**
     * 暂停
     */
    void onPause();

    /**
     * 恢复
     */
    void onResume();

    /**
     * 停止
     */
    void onStop();

    /**
     * 播放时间
     * @param time
     */
    void onPlayTime(int time);
}
