/*
 * Slides a full-height black rectangle in from the right edge toward the left as an out effect,
 * its width proportional to the time elapsed past the delay. At full duration it covers the view,
 * out drawing is turned off and the listener is called.
 */
package com.belrebex.player.anim.impl.out;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsOut;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 水平向左 进去
 */
public class RightCoverOut extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View v, long delayValue, long durationValue, AniListener listener,
                          Canvas canvas, long pauseValue, int index) {
        super.effectOut(v, delayValue, durationValue, listener, canvas, pauseValue, index);
        float w = v.getWidth();
        float h = v.getHeight();
        int y = v.getScrollY();
        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);

        // Only a running effect reads the clock; when paused, the stored time is kept so the cover
        // stays where it was.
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
            // The left edge moves from w to 0 as time goes from zero to the duration.
            path.moveTo((w - (w * time / duration)), y); // 左上
            path.lineTo(w, y); // 右上
            path.lineTo(w, y + h); // 右下
            path.lineTo((w - (w * time / duration)), y + h);
            path.close();

            canvas.drawPath(path, paint);
            canvas.restore();
            // Requesting another frame is what keeps the animation going; a paused effect stops
            // asking.
            if (!isPause) {
                v.invalidate();
            }
        }
    }
}
