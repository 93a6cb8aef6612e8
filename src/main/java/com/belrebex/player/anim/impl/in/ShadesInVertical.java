/*
 * Draws one frame of an entry effect made of seven stacked horizontal black strips. Each strip
 * shrinks from its bottom edge as time passes, so the view shows through widening gaps. Elapsed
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

public class ShadesInVertical extends AbstractSpecialEffectsIn {
    /**
     * The number of strips; the view height is split evenly among them.
     */
    private final int leafNum = 7;

    @Override
    public void effectIn(View view, long s, long e, AniListener aniListener, Canvas canvas, long pauseT, int dPhase) {
        super.effectIn(view, s, e, aniListener, canvas, pauseT, dPhase);
        float vw = view.getWidth();
        float vh = view.getHeight();
        int scrollY = view.getScrollY();
        float perHeight = vh / leafNum;
        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);
        // Refreshed only while running, so a paused effect keeps redrawing its last state.
        if (!isPause) {
            pauseTime = System.currentTimeMillis();
        }
        if ((pauseTime - getStart()) >= delay) {
            long cur = pauseTime - getStart() - delay;
            // The clamp keeps strip heights from going negative past the end.
            if (cur >= duration) {
                cur = duration;
                ((IsDrawInterface) (view)).setInDraw(false);
                if (aniListener != null) {
                    aniListener.onFinish();
                }
            }
            canvas.save();
            for (int i = 0; i < leafNum; i++) {
                // Strip i starts at scrollY + i * perHeight and is (1 - cur/duration) * perHeight
                // tall. On a 700-tall view at halfway, strip 2 covers scrollY+200..scrollY+250.
                canvas.drawRect(new RectF(0, scrollY + i * perHeight, vw, scrollY + i * perHeight
                        + (1 - cur / (float) duration) * perHeight), paint);
            }
            canvas.restore();
            if (!isPause) {
                view. invalidate();

            }
        }
    }
}
