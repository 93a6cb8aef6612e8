/*
 * Covers the visible area in black with a rectangle that grows from the centre, as an exit effect.
 * Its width and height are those of the view times elapsed/duration. Redraws are requested until
 * the duration has passed; then the view's out-draw flag is cleared and the listener is told it
 * has finished.
 */
package com.belrebex.player.anim.impl.out;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Region;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsOut;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 从中间往边缘展开矩形
 */
public class CenterToAroundRectOut extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View view, long duration, long delay, AniListener listener, Canvas canvas, long pauseTime, int playType) {
        super.effectOut(view, duration, delay, listener, canvas, pauseTime, playType);
        float width = view.getWidth();
        float height = view.getHeight();
        final int scrollY = view.getScrollY();

        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);

        // Sampling the clock only when not paused lets a paused effect redraw at the progress it
        // had reached.
        if (!isPause) {
            this.pauseTime = System.currentTimeMillis();
        }

        // Nothing is drawn until the delay has passed since getStart().
        if (this.pauseTime - this.getStart() >= this.delay) {
            long time = this.pauseTime - this.getStart() - this.delay;
            if (time < this.duration) {
            } else {
                // Clamping to the duration makes the final frame cover the whole view.
                time = this.duration;
                ((IsDrawInterface)view).setOutDraw(false);
                if(listener != null){
                    listener.onFinish();
                }
            }

            canvas.save();

            canvas.clipRect(0, scrollY, width, scrollY + height, Region.Op.INTERSECT);


            // With p = time/duration the rectangle is centred and sized width·p by height·p. For
            // 400×200 at p 0.25 it spans x 150–250 and y 75–125 below scrollY, touching the edges
            // only at p 1.
            canvas.drawRect(width / 2 - width * time / this.duration / 2,
                    scrollY + height / 2 - height * time / this.duration / 2,
                    width / 2 + width * time / this.duration / 2,
                    scrollY + height / 2 + height * time / this.duration / 2, paint);

            canvas.restore();

            // Without this invalidate the effect would not move past the current frame.
            if(!isPause){
                view.invalidate();
            }
        }
    }
}
