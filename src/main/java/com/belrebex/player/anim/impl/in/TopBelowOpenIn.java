/*
 * Draws one frame of an entry effect in which two black rectangles cover the upper and lower
 * halves of the visible window. Each rectangle retreats toward its outer edge, so the view opens
 * from the middle line outward. Elapsed time comes from the inherited start, delay and duration,
 * and stays frozen while paused. Reaching the duration clears the view's in-drawing flag and
 * notifies the listener.
 */
package com.belrebex.player.anim.impl.in;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsIn;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

public class TopBelowOpenIn extends AbstractSpecialEffectsIn {
    @Override
    public void effectIn(View view, long s, long e, AniListener aniListener, Canvas canvas, long pauseT, int dPhase) {
        super.effectIn(view, s, e, aniListener, canvas, pauseT, dPhase);
        float vw = view.getWidth();
        float vh = view.getHeight();
        int scrollY = view.getScrollY();
        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);
        if (!isPause) {
            pauseTime = System.currentTimeMillis();
        }
        if ((pauseTime - getStart()) >= delay) {
            long cur = pauseTime - getStart() - delay;
            // At the clamp both rectangles collapse to zero height on their outer edges.
            if (cur >= duration) {
                cur = duration;
                ((IsDrawInterface) (view)).setInDraw(false);
                if (aniListener != null) {
                    aniListener.onFinish();
                }
            }
            canvas.save();

            // The lower rectangle's top edge moves from the middle down to the bottom. With vh =
            // 200 at halfway, it covers scrollY+150..scrollY+200.
            RectF rectLower = new RectF(0, scrollY + (vh / 2) + (cur / (float) duration) * (vh / 2), vw,
                    scrollY + vh);
            // The upper rectangle's bottom edge moves from the middle up to the top. With vh = 200
            // at halfway, it covers scrollY..scrollY+50.
            RectF rectUpper = new RectF(0, scrollY, vw, scrollY + ((vh / 2) - ((cur / (float) duration)
                    * (vh / 2))));
            canvas.drawRect(rectLower, paint);
            canvas.drawRect(rectUpper, paint);
            canvas.restore();
            if (!isPause) {
                view. invalidate();

            }
        }
    }
}
