package com.belrebex.player.http.play;

/**
 * Description : 播放状态
 */

public enum PlayState {
    /**
     * PlayProgram ignores repeated INIT, PLAY, STOP or FINISH; pause and resume always reassign
     * state.
     */
    UNKNOWN, INIT, PLAY, PAUSE, STOP, FINISH
}
