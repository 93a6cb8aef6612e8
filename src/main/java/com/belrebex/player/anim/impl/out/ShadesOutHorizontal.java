/*
 * Closes the view like blinds by splitting the width into seven columns and growing a black bar in
 * each from its left edge. All bars grow in step with elapsed time over the duration until the
 * columns are filled. Then the view's out drawing is turned off and the listener called.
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
public class ShadesOutHorizontal extends AbstractSpecialEffectsOut {
    /**
     * Number of columns; the column width is the view width divided by this.
     */
    private final int leafNum = 7;

    @Override
    public void effectOut(View v, long delayValue, long durationValue, AniListener listener,
                          Canvas canvas, long pauseValue, int index) {
        super.effectOut(v, delayValue, durationValue, listener, canvas, pauseValue, index);
        float w = v.getWidth();
        float h = v.getHeight();
        int y = v.getScrollY();
        float splitWidth = w/leafNum;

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
                // In a 700 px wide view each column is 100 px, so at 30 percent of the duration
                // each bar is 30 px wide.
                RectF rectF = new RectF(
                        i*splitWidth, y,
                        i*splitWidth + splitWidth * time/duration, y + h);
                canvas.drawRect(rectF, paint);
            }
            canvas.restore();
            if (!isPause) {
                v.invalidate();
            }
        }
    }

}
