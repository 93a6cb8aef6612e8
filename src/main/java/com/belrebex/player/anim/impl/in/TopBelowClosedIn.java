/*
 * Draws one frame of an entry effect: a black band covers the visible window and shrinks from top
 * and bottom toward the middle line. This uncovers the view from both edges inward. Elapsed time
 * comes from the inherited start, delay and duration, and stays frozen while paused. Reaching the
 * duration clears the view's in-drawing flag and notifies the listener.
 */
package com.belrebex.player.anim.impl.in;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsIn;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

public class TopBelowClosedIn extends AbstractSpecialEffectsIn {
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
            // Clamping makes the final frame a zero-height band, so nothing is left covered.
            if (cur >= duration) {
                cur = duration;
                ((IsDrawInterface) (view)).setInDraw(false);
                if (aniListener != null) {
                    aniListener.onFinish();
                }
            }
            canvas.save();
            // The top edge moves down by fraction * vh/2 and the bottom edge up by the same
            // amount. With vh = 200 at halfway, the band covers scrollY+50..scrollY+150.
            canvas.drawRect(new RectF(0, scrollY + cur / (float) duration * (vh / 2), vw, scrollY + (vh - (vh / 2)
                    * (cur / (float) duration))), paint);
            canvas.restore();
            if (!isPause) {
                view. invalidate();

            }
        }
    }
}
