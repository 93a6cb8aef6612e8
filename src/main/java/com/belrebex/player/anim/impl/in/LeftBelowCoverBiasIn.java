/*
 * Covers the view in black except for a right triangle anchored at the bottom-left corner, whose
 * long side runs diagonally; the triangle grows until it uncovers the view. Each call clips to the
 * visible area, subtracts the triangle, fills the area and, while playing, invalidates for the
 * next frame.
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
 * 左下角覆盖对角线形式
 */
public class LeftBelowCoverBiasIn extends AbstractSpecialEffectsIn {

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
            canvas.clipRect(0, sy, vw, sy + vh);

            // Each leg is twice the view size times p = rangeTime / duration. At p = 0.5 the
            // diagonal runs from the top-left corner to the bottom-right corner, uncovering the
            // lower-left half. At p = 1 the diagonal passes through the top-right corner (for 400
            // by 300, from (0, -300) to (800, 300)), so the whole view is clear.
            Path path = new Path();
            path.moveTo(0, vh - vh * rangeTime / this.duration * 2 + sy);
            path.lineTo(0, sy + vh);
            path.lineTo(vw * rangeTime / this.duration * 2, sy + vh);
            path.close();

            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(0, sy, vw, sy + vh, paint);

            canvas.restore();

            if (!isPause) {//没停止则继续绘制
                view.invalidate();
            }
        }

    }

}
