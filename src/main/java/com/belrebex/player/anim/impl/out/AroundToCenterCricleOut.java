/*
 * Draws one frame of an exit effect in which a circle centred on the visible window shrinks to
 * nothing, with everything outside it painted black. The radius starts at the half-diagonal, so at
 * time zero the circle reaches the window corners and nothing is covered. The radius then falls
 * linearly with elapsed time. Timing uses the inherited start, delay and duration, frozen while
 * paused. At the end the view's out-drawing flag is cleared and the listener is notified.
 */
package com.belrebex.player.anim.impl.out;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Region;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsOut;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

public class AroundToCenterCricleOut extends AbstractSpecialEffectsOut {
    @Override
    public void effectOut(View view, long s, long e, AniListener aniListener, Canvas canvas, long pauseT, int dPhase) {
        super.effectOut(view, s, e, aniListener, canvas, pauseT, dPhase);
        float vw = view.getWidth();
        float vh = view.getHeight();
        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);
        if (!isPause){
            pauseTime = System.currentTimeMillis();
        }
        if ((pauseTime-getStart()) >= delay) {
            long cur = pauseTime-getStart()-delay;
            if (cur >= duration) {
                cur = duration;
                ((IsDrawInterface) (view)).setOutDraw(false);
                if (aniListener != null){
                    aniListener.onFinish();
                }
            }
            // innerWidth and innerHeight are half the view size scaled by progress, so innerR
            // grows from 0 to halfDiagonal. On a 600x800 view at halfway they are 150 and 200,
            // innerR is 250, halfDiagonal is 500, and the circle radius is 250.
            float innerWidth = cur * vw / duration / 2;
            float innerHeight = cur * vh / duration / 2;
            float innerR = (float) Math.sqrt(innerWidth * innerWidth + innerHeight * innerHeight);
            float halfDiagonal = (float) Math.sqrt((vw / 2) * (vw / 2) + (vh / 2) * (vh / 2));
            canvas.save();
            Path path = new Path();
            // This clip keeps the black fill inside the visible window, even though the rectangle
            // below is drawn from y = 0.
            canvas.clipRect(0, view.getScrollY(), vw, view.getScrollY() + vh);
            // visible circle shrinks from the half diagonal towards the center
            path.addCircle(vw / 2, view.getScrollY() + vh / 2, halfDiagonal - innerR, Path.Direction.CCW);
            // DIFFERENCE subtracts the circle, so only the ring outside it is painted.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(0, 0, vw, view.getScrollY() + vh, paint);
            canvas.restore();
            if (!isPause){
                view. invalidate();
            }
        }
    }
}
