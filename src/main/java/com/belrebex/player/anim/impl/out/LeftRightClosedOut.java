/*
 * Covers the visible area in black with two panels that slide in from the left and right edges and
 * meet in the middle, as an exit effect. Each panel grows to half the width times
 * elapsed/duration. Redraws continue until the time is used up, then the view and listener are
 * signalled.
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
 * 左右关闭
 */
public class LeftRightClosedOut extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View view, long duration, long delay, AniListener listener, Canvas canvas, long pauseTime, int playType) {
        super.effectOut(view, duration, delay, listener, canvas, pauseTime, playType);
        float width = view.getWidth();
        float height = view.getHeight();
        final int scrollY = view.getScrollY();

        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);

        // The field pauseTime, not the parameter of the same name, carries the sampled time.
        if (!isPause) {
            this.pauseTime = System.currentTimeMillis();
        }

        if (this.pauseTime - this.getStart() >= this.delay) {
            long time = this.pauseTime - this.getStart() - this.delay;
            if (time < this.duration) { } else {
                // Clamping brings both panels to exactly half the width, closing the gap.
                time = this.duration;
                ((IsDrawInterface) view).setOutDraw(false);
                if(listener != null){
                    listener.onFinish();
                }
            }
            canvas.save();
            // The float cast keeps time/duration fractional; two longs would divide as integers
            // and stay 0 until the end. The left panel spans 0 to (w/2)·p and the right spans w −
            // (w/2)·p to w, so width 400 at p 0.5 leaves x 100–300 uncovered.
            RectF leftRect = new RectF(0, scrollY, (float) time / this.duration * (width / 2), scrollY + height);
            RectF rightRect = new RectF(width - (width / 2) * ((float) time / this.duration), scrollY,
                    width, scrollY + height);

            canvas.drawRect(leftRect, paint);
            canvas.drawRect(rightRect, paint);

            canvas.restore();
            // Only a running effect asks for the next frame.
            if (!isPause) {
                view.invalidate();
            }
        }
    }
}
