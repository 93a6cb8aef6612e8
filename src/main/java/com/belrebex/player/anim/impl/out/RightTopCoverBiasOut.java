/*
 * Draws a black right triangle from the view's top-right corner that grows until it covers the
 * view. It runs as an out effect timed from the start plus the delay and clamped to the duration,
 * and it ends by switching off the view's out drawing and calling the listener.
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
 * 右上角斜线
 */
public class RightTopCoverBiasOut extends AbstractSpecialEffectsOut {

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
                ((IsDrawInterface) v).setOutDraw(false);
                if (listener != null) {
                    listener.onFinish();
                }
            }
            canvas.save();
            Path path = new Path();
            // Both legs grow at twice the fraction, so at half the duration they reach the left
            // and bottom edges. At full duration the slanted edge passes through the bottom-left
            // corner.
            path.moveTo(w - (2 * w * time / duration), y); // 左上
            path.lineTo(w, y); // 右上
            path.lineTo(w, y + h * time / duration * 2);
            path.close();
            // Clipping limits the overgrown triangle to the visible area.
            canvas.clipRect(0, y, w, y + h, Region.Op.INTERSECT);
            canvas.drawPath(path, paint);
            canvas.restore();
            if (!isPause) {
                v.invalidate();
            }
        }
    }
}
