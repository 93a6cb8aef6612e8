/*
 * Covers the view in black except for a circular hole that grows from the centre until it reaches
 * the corners. Each call clips to the visible area, removes the circle from the clip and fills the
 * whole area. While playing, it then invalidates so the next frame follows.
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
 * 中间向四周圆形遮盖
 */
public class CenterToAroundCricleIn extends AbstractSpecialEffectsIn {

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

            // The radius is progress times half the view's diagonal, so at the end the circle
            // reaches the corners. For 400 by 300 at half the duration it is 0.5 * 250 = 125.
            float cr = (float) Math.sqrt(vw * rangeTime / this.duration / 2 * vw * rangeTime / this.duration / 2 + vh * rangeTime / this.duration / 2 * vh * rangeTime / this.duration / 2);

            canvas.save();

            canvas.clipRect(0F, sy, vw, sy + vh);

            Path path = new Path();
            path.addCircle(vw / 2, vh / 2 + sy, cr, Path.Direction.CCW);
            // DIFFERENCE subtracts the circle from the clip, so the full-area fill below paints
            // only outside the circle. The restore afterwards drops both clips.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(0, sy, vw, sy + vh, paint);

            canvas.restore();

            if (!isPause) {//没停止则继续绘制
                view.invalidate();
            }

        }

    }


}
