/*
 * Draws a black cross over the view that shrinks into the centre, uncovering the view from the
 * edges inward. Each call turns elapsed time into progress, builds the cross outline for that
 * progress, clips to the visible area and fills the outline. While playing, it invalidates so the
 * next frame follows. On the frame that reaches the duration, it clears the in-draw flag and calls
 * onFinish.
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
 * 四周向中间十字形遮盖
 */
public class AroundToCenterCrossIn extends AbstractSpecialEffectsIn {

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
            // Capping at duration makes the last frame draw the cross fully collapsed. Duration
            // must be positive because it divides every coordinate below.
            rangeTime = isContinue ? rangeTime : this.duration;
            if (!isContinue) {
                ((IsDrawInterface) view).setInDraw(false);
                if (listener != null) {
                    listener.onFinish();
                }
            }

            canvas.save();
            // offvw and offvh are the view size times the remaining fraction. They give both the
            // size of the cross's centre square and the length of each arm.
            float offvw = vw - vw * rangeTime / this.duration;
            float offvh = vh - vh * rangeTime / this.duration;

            // With p = rangeTime / duration, twelve vertices trace the outline clockwise from the
            // top arm's top-left corner. The centre square runs from (vw*p/2, vh*p/2) to (vw -
            // vw*p/2, vh - vh*p/2). For 400 by 300 at p = 0.5 it spans 100..300 by 75..225, and
            // the top arm starts at y = -75. The arms reach the view edges until p = 2/3.
            Path path = new Path();
            path.moveTo(0 + vw * rangeTime / this.duration / 2, 0 + vh * rangeTime / this.duration / 2 - offvh + sy);
            path.lineTo(vw - vw * rangeTime / this.duration / 2, 0 + vh * rangeTime / this.duration / 2 - offvh + sy);
            path.lineTo(vw - vw * rangeTime / this.duration / 2, 0 + vh * rangeTime / this.duration / 2 + sy);
            path.lineTo(vw - vw * rangeTime / this.duration / 2 + offvw, 0 + vh * rangeTime / this.duration / 2 + sy);
            path.lineTo(vw - vw * rangeTime / this.duration / 2 + offvw, vh - vh * rangeTime / this.duration / 2 + sy);
            path.lineTo(vw - vw * rangeTime / this.duration / 2, vh - vh * rangeTime / this.duration / 2 + sy);
            path.lineTo(vw - vw * rangeTime / this.duration / 2, vh - vh * rangeTime / this.duration / 2 + offvh + sy);
            path.lineTo(0 + vw * rangeTime / this.duration / 2, vh - vh * rangeTime / this.duration / 2 + offvh + sy);
            path.lineTo(0 + vw * rangeTime / this.duration / 2, vh - vh * rangeTime / this.duration / 2 + sy);
            path.lineTo(0 + vw * rangeTime / this.duration / 2 - offvw, vh - vh * rangeTime / this.duration / 2 + sy);
            path.lineTo(0 + vw * rangeTime / this.duration / 2 - offvw, 0 + vh * rangeTime / this.duration / 2 + sy);
            path.lineTo(0 + vw * rangeTime / this.duration / 2, 0 + vh * rangeTime / this.duration / 2 + sy);
            path.close();

            canvas.clipRect(0F, sy, vw, sy + vh, Region.Op.INTERSECT);
            canvas.drawPath(path, paint);


            canvas.restore();

            if (!isPause) {//没停止则继续绘制
                view.invalidate();
            }
        }

    }

}
