/*
 * Grows a full-width black band outward from the view's vertical middle until it covers the whole
 * height at full duration. It runs as an out effect that starts after the delay and freezes while
 * paused. When done, it turns off the view's out drawing and notifies the listener.
 */
package com.belrebex.player.anim.impl.out;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsOut;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 俩边推开
 */
public class TopBelowOpenOut extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View v, long delayValue, long durationValue, AniListener listener,
                          Canvas canvas, long pauseValue, int index) {
        super.effectOut(v, delayValue, durationValue, listener, canvas, pauseValue, index);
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
            // The top edge moves from h / 2 up to 0 and the bottom edge from h / 2 down to h, both
            // offset by y. With h 600 at a third of the duration, the band spans y + 200 to y +
            // 400.
            RectF rectF = new RectF(
                    0, y + (h / 2) * (1 - (float) time / duration),
                    w, y + (h / 2) * (1 + (float) time / duration)
            );
            canvas.drawRect(rectF, paint);
            canvas.restore();
            if (!isPause) {
                v.invalidate();
            }
        }
    }
}
