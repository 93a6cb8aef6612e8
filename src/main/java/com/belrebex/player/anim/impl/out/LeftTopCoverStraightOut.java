/*
 * Covers the visible area in black with a rectangle that grows from the top-left corner toward the
 * bottom-right, as an exit effect. Both sides scale with elapsed/duration. Redraws are requested
 * until the duration has passed; then the view's out-draw flag is cleared and the listener is
 * notified.
 */
package com.belrebex.player.anim.impl.out;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsOut;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 左上角覆盖
 */
public class LeftTopCoverStraightOut extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View view, long duration, long delay, AniListener listener, Canvas canvas, long pauseTime, int playType) {
        super.effectOut(view, duration, delay, listener, canvas, pauseTime, playType);
        float width = view.getWidth();
        float height = view.getHeight();
        final int scrollY = view.getScrollY();

        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);

        // Paused draws keep the last progress.
        if (!isPause){
            this.pauseTime = System.currentTimeMillis();
        }
        if (this.pauseTime - this.getStart() >= this.delay) {
            long time = this.pauseTime - this.getStart() - this.delay;
            if (time < this.duration) { } else {
                // Clamping keeps the rectangle at full view size on the last frame.
                time = this.duration;
                ((IsDrawInterface)view).setOutDraw(false);
                if(listener != null){
                    listener.onFinish();
                }
            }

            canvas.save();
                // The rectangle is width·p by height·p from the top-left of the visible area. For
                // 300×200 at p 0.5 it covers x 0–150 and y 0–100 below scrollY, and it never
                // exceeds the view while p ≤ 1.
                canvas.drawRect(0, scrollY, width * time / this.duration, scrollY + ((height * time) / this.duration), paint);
            canvas.restore();

            // Only a running effect requests the next frame.
            if(!isPause){
                view.invalidate();
            }
        }
    }
}
