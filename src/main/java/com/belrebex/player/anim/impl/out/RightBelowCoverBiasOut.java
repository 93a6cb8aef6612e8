/*
 * Draws a growing black right triangle anchored at the view's bottom-right corner as an out
 * effect. It is timed from the start plus the delay and clamped to the duration, after which the
 * view's out drawing is turned off and the listener is told.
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

/**
 * 右下角插入 斜线
 */
public class RightBelowCoverBiasOut extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View v, long delayValue, long durationValue, AniListener listener, Canvas canvas, long pauseValue, int pos) {
        super.effectOut(v, delayValue, durationValue, listener, canvas, pauseValue, pos);
        float w = v.getWidth();
        float h = v.getHeight();
        int y = v.getScrollY();
        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);

        if (!isPause) {
            pauseTime = System.currentTimeMillis();
        }
        if (pauseTime - getStart() >= delay) {
            long time = pauseTime - getStart() - delay;
            if (time < duration == false) {
                time = duration;
                ((IsDrawInterface)v).setOutDraw(false);
                if (listener != null) {
                    listener.onFinish();
                }
            }

            canvas.save();
            Path path = new Path();
            // Both legs grow at twice the elapsed fraction, so at half the duration they span the
            // full height and width. At full duration the slanted edge passes through the top-left
            // corner of the visible area, leaving the whole view covered.
            path.moveTo(w, y + (h - (h * time / duration * 2))); // 上右
            path.lineTo(w, y + h); // 下右
            path.lineTo(w - (w * time / duration * 2), y + h);
            path.close();

            // The clip keeps the oversized triangle within the visible scrolled area.
            canvas.clipRect(0, y, w, y + h, Region.Op.INTERSECT);
            canvas.drawPath(path, paint);

            canvas.restore();
            if (!isPause) {
                v.invalidate();
            }
        }
    }
}
