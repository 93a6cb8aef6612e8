/*
 * Draws one frame of an exit effect: a black rectangle rises from the bottom of the visible window
 * as time passes, covering the view until the whole window is black. Timing uses the inherited
 * start, delay and duration, frozen while paused. At the end the view's out-drawing flag is
 * cleared and the listener is notified.
 */
package com.belrebex.player.anim.impl.out;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsOut;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

public class BelowCoverOut extends AbstractSpecialEffectsOut {
    @Override
    public void effectOut(View view, long s, long e, AniListener aniListener, Canvas canvas, long pauseT, int dPhase) {
        super.effectOut(view, s, e, aniListener, canvas, pauseT, dPhase);
        float vw = view.getWidth();
        float vh = view.getHeight();
        int scrollY = view.getScrollY();
        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);
        if (!isPause) {
            pauseTime = System.currentTimeMillis();
        }
        if ((pauseTime - getStart()) >= delay) {
            long cur = pauseTime - getStart()-delay;
            // Clamping stops the top edge at scrollY, so the final frame covers exactly the
            // window.
            if (cur >= duration) {
                cur = duration;
                ((IsDrawInterface) (view)).setOutDraw(false);
                if (aniListener != null){
                    aniListener.onFinish();
                }
            }
            canvas.save();
            Path path = new Path();
            // The top edge sits at scrollY + vh - cur * vh / duration. With vh = 400 at a quarter
            // of the duration, it is at scrollY+300 and covers the bottom 100 pixels.
            path.moveTo(0,scrollY+vh-cur*vh/duration);
            path.lineTo(vw,scrollY+vh-cur*vh/duration);
            path.lineTo(vw,scrollY+vh);
            path.lineTo(0,scrollY+vh);
            path.close();
            canvas.drawPath(path,paint);
            canvas.restore();
            // Redraws are requested only while running, so a pause holds the current frame.
            if (!isPause) {
                view. invalidate();
            }
        }
    }
}
