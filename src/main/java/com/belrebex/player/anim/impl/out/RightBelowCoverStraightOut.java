/*
 * Grows a black rectangle out of the view's bottom-right corner as an out effect. Its width and
 * height scale with elapsed time over the duration, and the scroll offset keeps it on the visible
 * area. At full duration the view's out drawing is switched off and the listener notified.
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
 * 右下角插入 直线
 */
public class RightBelowCoverStraightOut extends AbstractSpecialEffectsOut {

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
            // Elapsed time is at least zero here because of the delay check. It is clamped at the
            // duration so the fraction stays within 0 to 1.
            if (time < duration == false) {
                time = duration;
                ((IsDrawInterface) v).setOutDraw(false);
                if (listener != null) {
                    listener.onFinish();
                }
            }
            canvas.save();
            Path path = new Path();
            // With w 400, h 800 and a quarter of the duration gone, the top-left corner is at 300,
            // y + 600.
            path.moveTo((w - (w * time / duration)), y + (h - (h * time / duration))); // 上左
            path.lineTo(w, y + (h - (h * time / duration))); // 上右
            path.lineTo(w, y + h); // 下右
            path.lineTo((w - (w * time / duration)), y + h);
            path.close();

            canvas.drawPath(path, paint);
            canvas.restore();
            if (!isPause) {
                v.invalidate();
            }
        }
    }
}
