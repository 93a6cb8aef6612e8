/*
 * States a preview moves through; PreviewProgram checks them so that a second init, play, stop or
 * destroy does nothing.
 */
package com.belrebex.player.preview;

public enum PreviewState {
    UNKNOWN, INIT, PLAY, PAUSE, STOP, FINISH;
}
