/*
 * Covers the view in black except for a diamond-shaped hole that grows from the centre, uncovering
 * the view one frame per call until the duration is reached.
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
 * 中间向四周菱形遮盖
 */
public class CenterToAroundRhomIn extends AbstractSpecialEffectsIn {

    @Override
    public void effectIn(View view, long start, long duration, AniListener listener, Canvas canvas, long pauseTime, int delay) {
        super.effectIn(view, start, duration, listener, canvas, pauseTime, delay);
        float vw = view.getWidth();
        float vh = view.getHeight();
        int sy = view.getScrollY();

        paint.setColor(Color.BLACK);

        canvas.translate(0, 0);
        // While playing, the frame time follows the clock. While paused, the stored pauseTime is
        // reused, so the hole stays the same size.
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

            // The hole's vertices are the top, left, bottom and right points, with half-diagonals
            // vw*p and vh*p, where p = rangeTime / duration. For 400 by 300 at p = 0.5 they touch
            // the edge midpoints while the corners are still black. The corners fall inside the
            // hole only at p = 1.
            Path path = new Path();
            path.moveTo(vw / 2, vh / 2 - vh * rangeTime / this.duration + sy);
            path.lineTo(vw / 2 - vw * rangeTime / this.duration, vh / 2 + sy);
            path.lineTo(vw / 2, vh / 2 + vh * rangeTime / this.duration + sy);
            path.lineTo(vw / 2 + vw * rangeTime / this.duration, vh / 2 + sy);
            path.close();

            // DIFFERENCE removes the diamond from the clip before the fill.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(0, sy, vw, sy + vh, paint);

            canvas.restore();

            if (!isPause) {//没停止则继续绘制
                view.invalidate();
            }
        }


    }

}
