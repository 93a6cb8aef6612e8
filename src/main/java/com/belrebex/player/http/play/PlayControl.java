package com.belrebex.player.http.play;

import android.widget.FrameLayout;

/**
 * Description : 播放控制器
 */
public interface PlayControl {
    /**
     * 初始化布局
     */
    void init(FrameLayout frameLayout);

    /**
     * 开始播放
     */
    void play();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 恢复播放,暂停之后继续播放
     */
    void resume();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 销毁
     */
    void destroy();
}
