/*
 * Contract for exit effects: effectOut takes timing, a listener, a canvas and a color, and a flag
 * handles pausing.
 */
package com.belrebex.player.anim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Desc:     消失动画
 */
public interface SpecialEffectsOut {
    /**
     * This is implicitly static and shared by all exit effects. It is a separate object from the
     * Paint in SpecialEffectsIn.
     */
    Paint paint = new Paint();

    void effectOut(View view, long fade_Time, long delayMillis, AniListener aniListener, Canvas canvas, long showDuration, int color);

    boolean getIsPause();

    void isPause(boolean isPause);
}
