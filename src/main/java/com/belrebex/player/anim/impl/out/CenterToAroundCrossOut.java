/*
 * Covers the visible area in black with a cross that grows from the centre, as an exit effect.
 * Each draw turns the time elapsed after the delay into a progress fraction p = time/duration. It
 * then draws two centred bars scaled by p and asks for another draw until the time runs out, at
 * which point it signals the view and the listener.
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
 * 从中间往边缘展开十字架
 */
public class CenterToAroundCrossOut extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View view, long duration, long delay, AniListener listener, Canvas canvas, long pauseTime, int playType) {
        // The base call runs first; paint, isPause, pauseTime, delay and duration used below are
        // fields inherited from the base class.
        super.effectOut(view, duration, delay, listener, canvas, pauseTime, playType);
        float width = view.getWidth();
        float height = view.getHeight();
        final int scrollY = view.getScrollY();

        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);

        // While paused the stored pauseTime is not refreshed, so progress stays at the last frame
        // drawn.
        if (!isPause) {
            this.pauseTime = System.currentTimeMillis();
        }

        if (this.pauseTime - this.getStart() >= this.delay) {
            long time = this.pauseTime - this.getStart() - this.delay;
            // Once elapsed time reaches the duration it is clamped, so the bars stop at full size;
            // the view must implement IsDrawInterface or the cast throws ClassCastException.
            if (time < this.duration) {
            } else {
                time = this.duration;
                ((IsDrawInterface)view).setOutDraw(false);
                if(listener != null){
                    listener.onFinish();
                }
            }

            canvas.save();

            // leftOrRight times 3 equals width times p, which takes back two thirds of the 3/2
            // half-width; width 300 at p 0.5 gives 50, and the first bar spans x 75 to 225.
            float leftOrRight = width * time / this.duration / 3;
            float topOrBottom = height * time / this.duration / 3;


            // The bars reach three times the view size along their long axis, so clipping keeps
            // them inside the visible area; the arms touch the edges at p 1/3 and the view is
            // fully black at p 1.
            canvas.clipRect(0, scrollY, width, scrollY + height, Region.Op.INTERSECT);


            //左右
            canvas.drawRect(width / 2 - width * time / this.duration / 2 * 3 + leftOrRight * 3,
                    scrollY + height / 2 - height * time / this.duration / 2 * 3,
                    width / 2 + width * time / this.duration / 2 * 3 - leftOrRight * 3,
                    scrollY + height / 2 + height * time / this.duration / 2 * 3, paint);
            //上下
            canvas.drawRect(width / 2 - width * time / this.duration / 2 * 3,
                    scrollY + height / 2 - height * time / this.duration / 2 * 3 + topOrBottom * 3,
                    width / 2 + width * time / this.duration / 2 * 3,
                    scrollY + height / 2 + height * time / this.duration / 2 * 3 - topOrBottom * 3, paint);

            canvas.restore();

            // Requesting another draw keeps the effect advancing frame by frame; when paused it is
            // skipped, so no new frames are asked for.
            if(!isPause){
                view.invalidate();
            }
        }
    }
}
