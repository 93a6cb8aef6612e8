/*
 * Closes the view with two black bars, one coming down from the top and one rising from the
 * bottom. Each reaches half the height when the elapsed time hits the duration, and that frame
 * also turns off the view's out drawing and calls the listener.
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
 * 两边夹进去
 */
public class TopBelowClosedOut extends AbstractSpecialEffectsOut {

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
            // With h 800 and a quarter of the duration gone, each bar is 100 px tall: the top one
            // from y to y + 100 and the bottom one from y + 700 to y + 800.
            RectF rectUp = new RectF(0, y, w, y + (h / 2) * time/duration);
            RectF rectBelow = new RectF(0, y + h - (h / 2) * ((float) time/duration), w, y + h);
            canvas.drawRect(rectUp, paint);
            canvas.drawRect(rectBelow, paint);
            canvas.restore();
            if (!isPause) {
                v.invalidate();
            }
        }
    }

}
