/*
 * Covers the visible area in black with one full-height band that widens outward from the vertical
 * centre line, as an exit effect. Its width is the view width times elapsed/duration. Redraws are
 * requested until the duration has passed; then the view's out-draw flag is cleared and the
 * listener is notified.
 */
package com.belrebex.player.anim.impl.out;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsOut;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 左右展开
 */
public class LeftRightOpenOut extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View view, long duration, long delay, AniListener listener, Canvas canvas, long pauseTime, int playType) {
        super.effectOut(view, duration, delay, listener, canvas, pauseTime, playType);
        float width = view.getWidth();
        float height = view.getHeight();
        final int scrollY = view.getScrollY();

        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);

        // Paused draws keep the earlier timestamp, so the band does not move.
        if (!isPause){
            this.pauseTime = System.currentTimeMillis();
        }

        if (this.pauseTime - this.getStart() >= this.delay) {
            long time = this.pauseTime - this.getStart() - this.delay;
            if (time < this.duration) {
            } else {
                // Clamping fixes the final band at the whole width.
                time = this.duration;
                ((IsDrawInterface)view).setOutDraw(false);
                if(listener != null){
                    listener.onFinish();
                }
            }
            canvas.save();

            // The band runs from (1 − p)·w/2 to (1 + p)·w/2, so width 400 at p 0.5 spans 100–300.
            // The float cast keeps p from being truncated to 0 by integer division.
            canvas.drawRect(new RectF((1 - (float) time / this.duration) * (width / 2), scrollY,
                    (width / 2) * (((float) time / this.duration) + 1), height + scrollY), paint);

            canvas.restore();

            // Requesting the next draw keeps the band widening; a paused effect stops asking.
            if(!isPause){
                view.invalidate();
            }
        }
    }
}
