/*
 * Draws one frame of an exit effect in which black closes in from the four corners, leaving a
 * plus-shaped visible area that shrinks toward the centre. The cross is a centre rectangle inset
 * by half the progress on each side, with four arms as long as that rectangle is wide or tall.
 * Timing uses the inherited start, delay and duration, frozen while paused. At the end the view's
 * out-drawing flag is cleared and the listener is notified.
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

public class AroundToCenterCrossOut extends AbstractSpecialEffectsOut {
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
            // Clamping makes the centre rectangle and the arm lengths all zero on the last frame,
            // so the window is fully black.
            if (cur >= duration) {
                cur = duration;
                ((IsDrawInterface) (view)).setOutDraw(false);
                if (aniListener != null){
                    aniListener.onFinish();
                }
            }
            canvas.save();
            // The arms reach past the window before halfway, and this clip trims them to it.
            canvas.clipRect(0, scrollY, vw, scrollY + vh);
            // The arm lengths, vw*(1-p) and vh*(1-p) for progress p, equal the centre rectangle's
            // width and height.
            float horizonalW = vw - cur * vw / duration;
            float verticalH = vh - cur * vh / duration;
            // cross-shaped uncovered area around the shrinking center rectangle
            Path path = new Path();
            // The outline runs clockwise from the top arm's top-left corner through each arm and
            // back. For a 400x200 view at halfway, the centre spans x 100..300 and y
            // scrollY+50..scrollY+150. Its arms just reach the window edges, leaving four black
            // corner blocks; after halfway the arms stop short of the edges.
            path.moveTo(cur * vw / duration / 2, cur * vh / duration / 2 - verticalH + scrollY);
            path.lineTo(vw - cur * vw / duration / 2, cur * vh / duration / 2 - verticalH + scrollY);
            path.lineTo(vw - cur * vw / duration / 2, cur * vh / duration / 2 + scrollY);
            path.lineTo(vw - cur * vw / duration / 2 + horizonalW, cur * vh / duration / 2 + scrollY);
            path.lineTo(vw - cur * vw / duration / 2 + horizonalW, vh - (cur * vh / duration / 2) + scrollY);
            path.lineTo(vw - cur * vw / duration / 2, vh - (cur * vh / duration / 2) + scrollY);
            path.lineTo(vw - cur * vw / duration / 2, vh - (cur * vh / duration / 2) + verticalH + scrollY);
            path.lineTo(cur * vw / duration / 2, vh - (cur * vh / duration / 2) + verticalH + scrollY);
            path.lineTo(cur * vw / duration / 2, vh - (cur * vh / duration / 2) + scrollY);
            path.lineTo(cur * vw / duration / 2 - horizonalW, vh - (cur * vh / duration / 2) + scrollY);
            path.lineTo(cur * vw / duration / 2 - horizonalW, cur * vh / duration / 2 + scrollY);
            path.lineTo(cur * vw / duration / 2, cur * vh / duration / 2 + scrollY);
            path.close();
            // DIFFERENCE subtracts the cross, so black fills everything around it.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(0, scrollY, vw, scrollY + vh, paint);
            canvas.restore();
            if (!isPause) {
                view.invalidate();
            }
        }
    }
}
