/*
 * Callbacks a play window raises as it plays, pauses, resumes, stops and finishes.
 */
package com.belrebex.player.http.play.listener;

import com.belrebex.player.http.play.window.BasePlayWindow;

/**
 * 窗口各种状态的监听
 *
 */
public interface OnWindowListener {
    void onPlay();
    void onPause();
    void onResume();
    void onStop();
    void onFinish(BasePlayWindow window);
}
