package com.belrebex.player.http.play.listener;

/**
 * View图片捕捉完成的监听
 *
 */
public interface OnViewCapFinishListener {
    /**
     * 捕捉完成
     */
    void onFinish();
}
