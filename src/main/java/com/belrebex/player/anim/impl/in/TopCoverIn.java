/*
 * Draws one frame of an entry effect: a black rectangle fills the visible window below a top edge
 * that slides down over time, uncovering the view from the top. Elapsed time comes from the
 * inherited start, delay and duration, and stays frozen while paused. Reaching the duration clears
 * the view's in-drawing flag and notifies the listener.
 */
package com.belrebex.player.anim.impl.in;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsIn;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

public class TopCoverIn extends AbstractSpecialEffectsIn {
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
            // Clamping stops the top edge at the window bottom, so the shape never inverts.
            if (cur >= duration) {
                cur = duration;
                ((IsDrawInterface) (view)).setInDraw(false);
                if (aniListener != null) {
                    aniListener.onFinish();
                }
            }
            canvas.save();
            Path path = new Path();

            // The top edge sits at scrollY + cur * vh / duration. With vh = 400 at a quarter of
            // the duration, it is at scrollY+100 and the lower 300 pixels stay black.
            path.moveTo(0, scrollY + cur * vh / duration);
            path.lineTo(vw, scrollY + cur * vh / duration);
            path.lineTo(vw, scrollY + vh);
            path.lineTo(0, scrollY + vh);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();
            // Redraws are requested only while running, so a pause holds the current frame.
            if (!isPause) {
                view. invalidate();

            }
        }

    }
}
