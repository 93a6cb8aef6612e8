/*
 * Closes the view in horizontal blinds: seven equal bands down the height each fill from their top
 * edge at the same rate, offset by the scroll position. The bands meet at full duration, when the
 * view's out drawing is turned off and the listener is notified.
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
 * 7个小矩形
 */
public class ShadesOutVertical extends AbstractSpecialEffectsOut {
    /**
     * Number of bands; each band is h divided by this tall.
     */
    private final int leafNum = 7;
    @Override
    public void effectOut(View v, long delayValue, long durationValue, AniListener listener,
                          Canvas canvas, long pauseValue, int index) {
        super.effectOut(v, delayValue, durationValue, listener, canvas, pauseValue, index);
        float w = v.getWidth();
        float h = v.getHeight();
        int y = v.getScrollY();
        float splitHeight = h/leafNum;

        paint.setColor(Color.BLACK);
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
            canvas.translate(0, 0);
            canvas.save();
            for (int i = 0; i < leafNum; i++){
                // With h 700 each band is 100 px, so at 60 percent of the duration each bar is 60
                // px tall and starts at y + 100 times i.
                RectF rectF = new RectF(
                        0, y+i*splitHeight,
                        w, 
                        y+i*splitHeight + splitHeight * time/duration
                );
                canvas.drawRect(rectF, paint);
            }
            canvas.restore();
            if (!isPause) {
                v.invalidate();
            }
        }
    }

}
