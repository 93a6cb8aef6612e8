/*
 * Draws a black circle over the view that shrinks toward the centre, uncovering the view from the
 * corners inward. Each call turns elapsed play time into progress using the inherited start,
 * delay, duration and pauseTime state. It then draws one frame of the mask at that progress and,
 * while playing, calls invalidate so the next frame follows.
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
 * 四周向中间圆形遮盖
 */
public class AroundToCenterCricleIn extends AbstractSpecialEffectsIn {

    @Override
    public void effectIn(View view, long start, long duration, AniListener listener, Canvas canvas, long pauseTime, int delay) {
        super.effectIn(view, start, duration, listener, canvas, pauseTime, delay);
        float vw = view.getWidth();
        float vh = view.getHeight();

        paint.setColor(Color.BLACK);

        canvas.translate(0, 0);
        if (!isPause) {//当播放中暂停时要启动缓存
            this.pauseTime = System.currentTimeMillis();//当前时间
        }

        // Elapsed time counts from start plus delay. Until the delay has passed, this method draws
        // nothing and requests no redraw.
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

            // cr is progress times half the view's diagonal, and ad is the full half diagonal, so
            // the radius ad - cr falls linearly to 0. For a 400 by 300 view, ad = 250; at half the
            // duration cr = 125, giving a radius of 125.
            float cr = (float) Math.sqrt(vw * rangeTime / this.duration / 2 * vw * rangeTime / this.duration / 2 + vh * rangeTime / this.duration / 2 * vh * rangeTime / this.duration / 2);
            float ad = (float) Math.sqrt(vw / 2 * vw / 2 + vh / 2 * vh / 2);
            canvas.clipRect(0F, view.getScrollY(), vw, view.getScrollY() + vh, Region.Op.INTERSECT);
            canvas.drawCircle(vw / 2, (float) view.getScrollY() + vh / 2, ad - cr, paint);//绘制自身

            canvas.restore();

            if (!isPause) {//没停止则继续绘制
                view.invalidate();
            }

        }

    }

}
