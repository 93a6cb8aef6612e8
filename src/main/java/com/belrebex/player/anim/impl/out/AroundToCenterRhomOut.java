/*
 * Draws one frame of an exit effect in which a rhombus centred on the visible window shrinks to a
 * point, with everything outside it painted black. At time zero the rhombus sides pass through the
 * window corners, so nothing is covered. Its half-diagonals are vw*(1-p) and vh*(1-p) for progress
 * p. Timing uses the inherited start, delay and duration, frozen while paused. At the end the
 * view's out-drawing flag is cleared and the listener is notified.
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

public class AroundToCenterRhomOut extends AbstractSpecialEffectsOut {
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
            long cur = pauseTime - getStart() - delay;
            if (cur >= duration) {
                cur = duration;
                ((IsDrawInterface) (view)).setOutDraw(false);

                if (aniListener != null){
                    aniListener.onFinish();
                }
            }
            canvas.save();
            // The early rhombus reaches beyond the view, and this clip bounds the black fill to
            // the window.
            canvas.clipRect(0, scrollY, vw, scrollY + vh);
            // rhombus that shrinks towards the center
            Path path = new Path();
            // The vertices run top, left, bottom, right. On a 400x200 view at halfway they are
            // (200, scrollY), (0, scrollY+100), (200, scrollY+200) and (400, scrollY+100): an
            // inscribed rhombus with black corner triangles.
            path.moveTo(vw / 2, cur * vh / duration - (vh / 2) + scrollY);
            path.lineTo(cur * vw / duration - (vw / 2), scrollY + (vh / 2));
            path.lineTo(vw / 2, scrollY + 3 * (vh / 2) - cur * vh / duration);
            path.lineTo(3 * (vw / 2) - cur * vw / duration, scrollY + (vh / 2));
            path.close();
            // DIFFERENCE subtracts the rhombus, so only its surroundings are painted.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(0, scrollY, vw, scrollY + vh, paint);
            canvas.restore();
            if (!isPause) {
                view. invalidate();

            }
        }
    }
}
