/*
 * Draws one frame of an entry effect made of seven side-by-side vertical black strips. Each strip
 * shrinks from its right edge as time passes, so the view shows through widening gaps. Elapsed
 * time comes from the inherited start, delay and duration, and stays frozen while paused. Reaching
 * the duration clears the view's in-drawing flag and notifies the listener.
 */
package com.belrebex.player.anim.impl.in;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsIn;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

public class ShadesInHorizontal  extends AbstractSpecialEffectsIn {
    /**
     * The number of strips; the view width is split evenly among them.
     */
    private final int leafNum = 7;

    @Override
    public void effectIn(View view, long s, long e, AniListener aniListener, Canvas canvas, long pauseT, int dPhase) {
        super.effectIn(view, s, e, aniListener, canvas, pauseT, dPhase);
        float vw = view.getWidth();
        float vh = view.getHeight();
        int scrollY = view.getScrollY();
        float perWidth = vw / leafNum;
        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);
        if (!isPause) {
            // Refreshed only while running, so a paused effect keeps redrawing its last state.
            pauseTime = System.currentTimeMillis();
        }
        if ((pauseTime - getStart()) >= delay) {
            long cur = pauseTime - getStart() - delay;
            // The clamp keeps strip widths from going negative past the end.
            if (cur >= duration) {
                cur = duration;
                ((IsDrawInterface) (view)).setInDraw(false);
                if (aniListener != null) {
                    aniListener.onFinish();
                }
            }
            canvas.save();
            for (int i = 0; i < leafNum; i++) {
                // Strip i starts at i * perWidth and is (1 - cur/duration) * perWidth wide. On a
                // 700-wide view at halfway, strip 2 covers x 200..250; at the end every width is
                // zero.
                canvas.drawRect(new RectF(i * perWidth, scrollY, i * perWidth + (1 - cur / (float) duration)
                        * perWidth, scrollY + vh), paint);
            }
            canvas.restore();
            if (!isPause) {
                view. invalidate();

            }
        }
    }

}
