/*
 * Grows a black rectangle from the view's top-right corner toward the bottom-left as an out
 * effect. Its width is w times, and its height h times, the elapsed fraction of the duration. At
 * full duration it covers the view, out drawing is turned off and the listener notified.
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
 * 右上角直线
 */
public class RightTopCoverStraightOut extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View v, long delayValue, long durationValue, AniListener listener, Canvas canvas, long pauseValue, int index) {
        super.effectOut(v, delayValue, durationValue, listener, canvas, pauseValue, index);
        float w = v.getWidth();
        float h = v.getHeight();
        int y = v.getScrollY();

        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);
        if (!isPause) {
            pauseTime = System.currentTimeMillis();
        }
        // Nothing is drawn until the delay has passed since the start.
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
            path.moveTo(w - (w * time / duration), y); // 左上
            path.lineTo(w, y); // 右上
            // With w 600, h 400 and half the duration gone, the rectangle spans x 300 to 600 and y
            // to y + 200.
            path.lineTo(w, y + h * time / duration);
            path.lineTo((w - (w * time / duration)), y + h * time / duration);
            path.close();

            canvas.drawPath(path, paint);
            canvas.restore();
            if (!isPause) {
                v.invalidate();
            }
        }
    }
}
