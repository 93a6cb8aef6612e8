/*
 * Draws one frame of an entry effect that uncovers the view from its top-right corner. A black
 * layer covers the visible window, and a rectangle anchored at that corner, growing in step with
 * elapsed time, is cut out of it. Elapsed time is measured from the inherited start and delay, and
 * it stays frozen while paused. Once it reaches the duration, the view's in-drawing flag is
 * cleared and the listener is told the effect is over.
 */
package com.belrebex.player.anim.impl.in;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Region;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsIn;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

public class RightTopCoverStraightIn extends AbstractSpecialEffectsIn {
    @Override
    public void effectIn(View view, long s, long e, AniListener aniListener, Canvas canvas, long pauseT, int dPhase) {
        super.effectIn(view, s, e, aniListener, canvas, pauseT, dPhase);
        float vw = view.getWidth();
        float vh = view.getHeight();
        int scrollY = view.getScrollY();
        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);
        // While running, pauseTime follows the clock. While paused it keeps its last value, so
        // each redraw repeats the same state.
        if (!isPause) {
            pauseTime = System.currentTimeMillis();
        }
        if ((pauseTime - getStart()) >= delay) {
            long cur = pauseTime - getStart() - delay;
            // Clamping to duration keeps the hole from growing past the view. The view must
            // implement IsDrawInterface or the cast throws.
            if (cur >= duration) {
                cur = duration;
                ((IsDrawInterface) (view)).setInDraw(false);
                if (aniListener != null) {
                    aniListener.onFinish();
                }
            }
            canvas.save();
            canvas.clipRect(0, scrollY, vw, scrollY + vh);
            // uncovered area grows from the top right corner
            Path path = new Path();
            // The hole's left and bottom edges move in proportion to cur/duration. On a 400x200
            // view at halfway, the hole spans x 200..400 and y scrollY..scrollY+100, the top-right
            // quarter.
            path.moveTo(vw - cur * vw / duration, scrollY);
            path.lineTo(vw, scrollY);
            path.lineTo(vw, scrollY + cur * vh / duration);
            path.lineTo(vw - cur * vw / duration, scrollY + cur * vh / duration);
            path.close();

            // DIFFERENCE removes the hole from the window clip, so the black fill lands only
            // outside it.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(0, scrollY, vw, scrollY + vh, paint);
            canvas.restore();
            // Invalidating only while running is what keeps the frames coming; a paused effect is
            // not redrawn on its own.
            if (!isPause) {
                view. invalidate();

            }
        }
    }
}
