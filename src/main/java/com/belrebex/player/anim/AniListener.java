/*
 * Callback with a single onFinish hook, passed to the effect methods.
 */
package com.belrebex.player.anim;

/**
 * Desc:     动画运行状态
 */
public interface AniListener {
    void onFinish();
}
