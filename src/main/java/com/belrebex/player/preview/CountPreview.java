/*
 * Declares one callback, countPlay, taking no arguments and returning nothing.
 */
package com.belrebex.player.preview;

public interface CountPreview {

    void countPlay();
}
