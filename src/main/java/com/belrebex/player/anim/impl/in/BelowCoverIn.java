/*
 * Draws a black rectangle down from the top of the visible area whose bottom edge rises at a
 * constant rate, uncovering the view from the bottom up, one frame per call.
 */
package com.belrebex.player.anim.impl.in;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsIn;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 下往上覆盖进入--（匀速）
 */
public class BelowCoverIn extends AbstractSpecialEffectsIn {

    @Override
    public void effectIn(View view, long start, long duration, AniListener listener, Canvas canvas, long pauseTime, int delay) {
        super.effectIn(view, start, duration, listener, canvas, pauseTime, delay);
        float vw = view.getWidth();
        float vh = view.getHeight();
        int sy = view.getScrollY();

        paint.setColor(Color.BLACK);

        canvas.translate(0, 0);
        if (!isPause) {//当播放中暂停时要启动缓存
            this.pauseTime = System.currentTimeMillis();//当前时间
        }

        // Until start plus delay has passed, nothing is drawn and no redraw is requested here.
        if ((this.pauseTime - this.getStart()) >= this.delay) {//播放的时间大于等于时延时的时长时才进入显示

            long rangeTime = (this.pauseTime - this.getStart() - this.delay);//播放时间

            boolean isContinue = rangeTime < this.duration;//是否继续标识
            rangeTime = isContinue ? rangeTime : this.duration;
            if (!isContinue) {
                ((IsDrawInterface) view).setInDraw(false);
                if (listener != null) {
                    listener.onFinish();
                }
            }

            canvas.save();

            // The rectangle's height is vh times the remaining fraction. For vh = 300 at a quarter
            // of the duration it ends at sy + 225, leaving the bottom 75 pixels uncovered.
            canvas.drawRect(0, sy, vw, sy + (vh - vh  * rangeTime / this.duration), paint);

            canvas.restore();

            if (!isPause) {//没停止则继续绘制
                view.invalidate();
            }
        }

    }

}
