/*
 * Draws a black rectangle over the view that shrinks toward the centre, uncovering the view from
 * all four edges. Each call draws one frame from the elapsed time and invalidates for the next
 * frame while playing.
 */
package com.belrebex.player.anim.impl.in;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Region;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsIn;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 四周向中间矩形遮盖
 */
public class AroundToCenterRectIn extends AbstractSpecialEffectsIn {

    @Override
    public void effectIn(View view, long start, long duration, AniListener listener, Canvas canvas, long pauseTime, int delay) {
        super.effectIn(view, start, duration, listener, canvas, pauseTime, delay);
        int sy = view.getScrollY();
        float vw = view.getWidth();
        float vh = view.getHeight();

        paint.setColor(Color.BLACK);

        canvas.translate(0, 0);

        // The frame time advances to now only while playing. When paused, the stored pauseTime is
        // reused, so the mask stays frozen.
        if (!isPause) {//当播放中暂停时要启动缓存
            this.pauseTime = System.currentTimeMillis();//当前时间
        }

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

            canvas.clipRect(0F, sy, vw, sy + vh, Region.Op.INTERSECT);
            // Each side moves in by half the view size times progress, using float arithmetic
            // because vw and vh are floats. For 400 by 300 at half the duration the rectangle
            // spans 100..300 by 75..225 (plus sy); at the end it has zero size.
            canvas.drawRect(vw * rangeTime / this.duration / 2, sy + vh * rangeTime / this.duration / 2, vw - vw * rangeTime / this.duration / 2, sy + (vh - vh * rangeTime / this.duration / 2), paint);

            canvas.restore();

            if (!isPause) {//没停止则继续绘制
                view.invalidate();
            }

        }


    }


}
