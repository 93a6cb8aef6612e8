/*
 * Draws one frame of an exit effect in which a black frame closes in from all four edges. The
 * visible area is a centred rectangle that shrinks to nothing. Timing uses the inherited start,
 * delay and duration, frozen while paused. At the end the view's out-drawing flag is cleared and
 * the listener is notified.
 */
package com.belrebex.player.anim.impl.out;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Region;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsOut;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

public class AroundToCenterRectOut extends AbstractSpecialEffectsOut {
    @Override
    public void effectOut(View view, long s, long e, AniListener aniListener, Canvas canvas, long pauseT, int dPhase) {
        super.effectOut(view, s, e, aniListener, canvas, pauseT, dPhase);
        float vw = view.getWidth();
        float vh = view.getHeight();
        int scrollY = view.getScrollY();
        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);
        if (!isPause){
            pauseTime = System.currentTimeMillis();
        }
        if ((pauseTime - getStart()) >= delay) {
            long cur = pauseTime - getStart()-delay;
            if (cur >= duration) {
                cur = duration;
                ((IsDrawInterface) (view)).setOutDraw(false);
                if (aniListener != null){
                    aniListener.onFinish();
                }
            }
            canvas.save();
            canvas.clipRect(0,scrollY,vw,scrollY+vh);
            // Each side is inset by half the progress and subtracted from the window clip above.
            // On a 400x200 view at halfway, x 100..300 and y scrollY+50..scrollY+150 stay
            // uncovered; at the end the hole has zero size.
            canvas.clipRect(cur*vw/duration/2,scrollY+cur*vh/duration/2,vw-cur*vw/duration/2,scrollY+vh-cur*vh/duration/2, Region.Op.DIFFERENCE);
            canvas.drawRect(0,scrollY,vw,scrollY+vh,paint);
            canvas.restore();
            if (!isPause){
                view.invalidate();
            }
        }
    }
}
