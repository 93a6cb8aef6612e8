/*
 * Covers the visible area in black with a bar that widens from the left edge, as an exit effect.
 * It is measured against the startTime argument instead of getStart(). Redraws continue until the
 * duration has passed; then the view's out-draw flag is cleared and the listener is notified.
 */
package com.belrebex.player.anim.impl.out;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsOut;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 左边覆盖
 */
public class LeftCoverOut extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View view, long duration, long delay, AniListener listener, Canvas canvas, long startTime, int playType) {
        super.effectOut(view, duration, delay, listener, canvas, startTime, playType);
        float width = view.getWidth();
        float height = view.getHeight();
        final int scrollY = view.getScrollY();

        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);

        if (!isPause) {
            this.pauseTime = System.currentTimeMillis();
        }

        // Elapsed time here counts from the startTime passed in, so the caller's value sets the
        // timeline for this effect.
        if (this.pauseTime - startTime >= this.delay) {
            long time = this.pauseTime - startTime - this.delay;
            if (time < this.duration) {
            } else {
                // Clamping makes the final bar span the full width.
                time = this.duration;
                ((IsDrawInterface)view).setOutDraw(false);
                if(listener != null){
                    listener.onFinish();
                }
            }
            canvas.save();
            // The bar covers the full visible height and extends to width·p. For width 360 at p
            // 0.25 its right edge is at 90.
            canvas.drawRect(0, scrollY, width * time / this.duration, scrollY + height, paint);

            canvas.restore();

            // Skipping invalidate while paused stops further frames from being requested.
            if(!isPause){
                view.invalidate();
            }
        }
    }
}
