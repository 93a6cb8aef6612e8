package com.belrebex.player.preview.listener;

/**
 * Lifecycle callbacks for init, play, pause, stop, resume and finish, plus onPlayTime, which
 * carries an int time.
 */
public interface OnPreviewListener {
    void onInit();
    void onPlay();
    void onPause();
    void onStop();
    void onResume();
    void onFinish();
    void onPlayTime(int time);
}
