/*
 * Draws one frame of an exit effect: a black disc grows from the centre of the visible window
 * until its radius equals the half-diagonal and the corners are covered. Timing uses the inherited
 * start, delay and duration, frozen while paused. At the end the view's out-drawing flag is
 * cleared and the listener is notified.
 */
package com.belrebex.player.anim.impl.out;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Region;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsOut;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

public class CenterToAroundCricleOut extends AbstractSpecialEffectsOut {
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
            // The flag and listener are handled before the clamp, but the clamp still runs in the
            // same frame, so the last circle uses cur = duration.
            if (cur >= duration) {
                ((IsDrawInterface) (view)).setOutDraw(false);
                if (aniListener != null) {
                    aniListener.onFinish();
                }
                cur = duration;
            }
            // The radius is progress times the half-diagonal. On a 600x800 view at halfway, innerR
            // is 250 while the corners lie 500 away.
            float innerWidth = cur * vw / duration / 2;
            float innerHeight = cur * vh / duration / 2;
            float innerR = (float) Math.sqrt(innerWidth * innerWidth + innerHeight * innerHeight);
            canvas.save();
            // Intersecting with the window keeps the disc inside the visible area. At full radius
            // it fills the window exactly.
            canvas.clipRect(0, scrollY, vw, scrollY + vh, Region.Op.INTERSECT);
            canvas.drawCircle(vw / 2, scrollY + vh / 2, innerR, paint);
            canvas.restore();
            if (!isPause) {
                view.invalidate();
            }
        }
    }
}
