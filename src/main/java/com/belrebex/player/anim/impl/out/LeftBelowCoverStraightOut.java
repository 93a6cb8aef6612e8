/*
 * Covers the visible area in black with a rectangle anchored at the bottom-left corner, as an exit
 * effect. It grows right and upward in proportion to elapsed/duration. Redraws are requested until
 * the duration passes; then the view's out-draw flag is cleared and the listener is notified.
 */
package com.belrebex.player.anim.impl.out;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsOut;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 左下覆盖
 */
public class LeftBelowCoverStraightOut extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View view, long duration, long delay, AniListener listener, Canvas canvas, long pauseTime, int playType) {
        super.effectOut(view, duration, delay, listener, canvas, pauseTime, playType);
        float width = view.getWidth();
        float height = view.getHeight();
        final int scrollY = view.getScrollY();

        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);

        // Sampling the clock only when running lets a paused effect redraw at the same progress.
        if (!isPause) {
            this.pauseTime = System.currentTimeMillis();
        }

        if (this.pauseTime - this.getStart() >= this.delay) {
            long time = this.pauseTime - this.getStart() - this.delay;
            // Clamping time to the duration fixes the final frame at full cover; the view must
            // implement IsDrawInterface.
            if (time < this.duration) {
            } else {
                time = this.duration;
                ((IsDrawInterface) view).setOutDraw(false);
                if(listener != null){
                    listener.onFinish();
                }
            }
            canvas.save();
            Path path = new Path();

            // The corners run from the top-left of the rectangle clockwise, at height·(1 − p) and
            // width·p. For 300×200 at p 0.5 it spans x 0–150 and y 100–200 below scrollY. Because
            // it never leaves the view while p ≤ 1, no clip is applied here.
            path.moveTo(0, height - ((height * time) / this.duration) + scrollY);
            path.lineTo(((width * time) / this.duration), height - ((height * time) / this.duration) + scrollY);
            path.lineTo(((width * time) / this.duration), height + scrollY);
            path.lineTo(0, height + scrollY);
            path.close();

            canvas.drawPath(path, paint);

            canvas.restore();

            // Another draw is asked for only while running.
            if(!isPause){
                view.invalidate();
            }
        }
    }
}
