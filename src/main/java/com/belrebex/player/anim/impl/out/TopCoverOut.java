/*
 * Lowers a black curtain from the top of the visible area as an out effect, its height being the
 * view height times the elapsed fraction of the duration. At full duration the view is covered,
 * its out drawing is turned off and the listener is called.
 */
package com.belrebex.player.anim.impl.out;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsOut;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 从上到下
 */
public class TopCoverOut extends AbstractSpecialEffectsOut {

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
            // With h 500 and 40 percent of the duration gone, the rectangle reaches y + 200.
            canvas.drawRect(0, y, w, y + h * time/duration, paint);
            canvas.restore();
            if (!isPause) {
                v.invalidate();
            }
        }
    }
}
