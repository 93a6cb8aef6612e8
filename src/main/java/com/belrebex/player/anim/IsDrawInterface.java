/*
 * Getter and setter pairs for separate in-draw and out-draw flags.
 */
package com.belrebex.player.anim;

public interface IsDrawInterface {
    boolean isInDraw();

    void setInDraw(boolean draw);

    boolean isOutDraw();

    void setOutDraw(boolean draw);
}
