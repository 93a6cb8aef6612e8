/*
 * Contract for entry effects: effectIn takes timing, a listener, a canvas and a color, and a flag
 * handles pausing.
 */
package com.belrebex.player.anim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Desc:     显示动画
 */
public interface SpecialEffectsIn {
     /**
      * Interface fields are implicitly public static final, so every implementation shares this
      * one Paint and sees settings changed by any of them.
      */
     Paint paint = new Paint();

    void effectIn(View view, long fade_Time, long delayMillis, AniListener aniListener, Canvas canvas, long showDuration, int color);

    boolean getIsPause();

    void isPause(boolean isPause);
}
