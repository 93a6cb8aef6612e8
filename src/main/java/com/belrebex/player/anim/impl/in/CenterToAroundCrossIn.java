/*
 * Covers the view in black except for a cross-shaped hole that grows from the centre until it
 * uncovers the whole view. Each call clips to the scrolled visible area, subtracts the cross from
 * the clip and fills the area. On the frame that reaches the duration, it clears the in-draw flag
 * and calls onFinish. While playing, it invalidates so the next frame follows.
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
 * 中间向四周十字形遮盖
 */
public class CenterToAroundCrossIn extends AbstractSpecialEffectsIn {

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

            // offvw and offvh are the full view size times progress. They give both the size of
            // the cross's centre square and the length of each arm.
            float offvw = vw * rangeTime / this.duration;
            float offvh = vh * rangeTime / this.duration;

            // With p = rangeTime / duration, the outline goes clockwise through twelve corners,
            // starting at the top arm's top-left corner. For 400 by 300 at p = 0.25, the centre
            // square is 150..250 by 112.5..187.5, the top arm spans y 37.5..112.5, and the right
            // arm spans x 250..350. The arm tips reach the edges at p = 1/3; at p = 1 the centre
            // square alone fills the view.
            Path path = new Path();
            path.moveTo(vw / 2 - vw * rangeTime / this.duration / 2, vh / 2 - vh * rangeTime / this.duration / 2 - offvh + sy);
            path.lineTo(vw / 2 + vw * rangeTime / this.duration / 2, vh / 2 - vh * rangeTime / this.duration / 2 - offvh + sy);
            path.lineTo(vw / 2 + vw * rangeTime / this.duration / 2, vh / 2 - vh * rangeTime / this.duration / 2 + sy);
            path.lineTo(vw / 2 + vw * rangeTime / this.duration / 2 + offvw, vh / 2 - vh * rangeTime / this.duration / 2 + sy);
            path.lineTo(vw / 2 + vw * rangeTime / this.duration / 2 + offvw, vh / 2 - vh * rangeTime / this.duration / 2 + offvh + sy);
            path.lineTo(vw / 2 + vw * rangeTime / this.duration / 2, vh / 2 - vh * rangeTime / this.duration / 2 + offvh + sy);
            path.lineTo(vw / 2 + vw * rangeTime / this.duration / 2, vh / 2 + vh * rangeTime / this.duration / 2 + offvh + sy);
            path.lineTo(vw / 2 - vw * rangeTime / this.duration / 2, vh / 2 + vh * rangeTime / this.duration / 2 + offvh + sy);
            path.lineTo(vw / 2 - vw * rangeTime / this.duration / 2, vh / 2 + vh * rangeTime / this.duration / 2 + sy);
            path.lineTo(vw / 2 - vw * rangeTime / this.duration / 2 - offvw, vh / 2 + vh * rangeTime / this.duration / 2 + sy);
            path.lineTo(vw / 2 - vw * rangeTime / this.duration / 2 - offvw, vh / 2 - vh * rangeTime / this.duration / 2 + sy);
            path.lineTo(vw / 2 - vw * rangeTime / this.duration / 2, vh / 2 - vh * rangeTime / this.duration / 2 + sy);
            path.close();
            // Subtracting the cross from the clip makes the full-area fill paint only around it.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(0, sy, vw, sy + vh, paint);

            canvas.restore();

            if (!isPause) {//没停止则继续绘制
                view.invalidate();
            }

        }

    }
}
