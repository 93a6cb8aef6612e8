/*
 * Covers the view in black except for a rectangular hole centred on the view that grows until it
 * fills the view. Each call clips to the visible area, subtracts the hole from the clip, fills the
 * area and, while playing, invalidates for the next frame. On the frame that reaches the duration,
 * it clears the in-draw flag and calls onFinish.
 */
package com.belrebex.player.anim.impl.in;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Region;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsIn;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 中间向四周矩形遮盖
 */
public class CenterToAroundRectIn extends AbstractSpecialEffectsIn {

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

        if ((this.pauseTime - this.getStart()) >= this.delay) {//播放的时间大于等于时延时的时长时才进入显示

            // Progress p is this elapsed time divided by duration, capped at 1 by the clamp on the
            // next lines.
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


            canvas.clipRect(0F, sy, vw, sy + vh);

            // The hole's four corners lie vw*p/2 and vh*p/2 from the centre, shifted by sy into
            // the visible area. For 400 by 300 at p = 0.5 the hole spans 100..300 by 75..225; at p
            // = 1 it is the whole view.
            Path path = new Path();
            path.moveTo(vw / 2 - vw * rangeTime / this.duration / 2, vh / 2 - vh * rangeTime / this.duration / 2 + sy);
            path.lineTo(vw / 2 + vw * rangeTime / this.duration / 2, vh / 2 - vh * rangeTime / this.duration / 2 + sy);
            path.lineTo(vw / 2 + vw * rangeTime / this.duration / 2, vh / 2 + vh * rangeTime / this.duration / 2 + sy);
            path.lineTo(vw / 2 - vw * rangeTime / this.duration / 2, vh / 2 + vh * rangeTime / this.duration / 2 + sy);
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(0, sy, vw, sy + vh, paint);

            canvas.restore();

            if (!isPause) {//没停止则继续绘制
                view.invalidate();
            }

        }

    }

}
