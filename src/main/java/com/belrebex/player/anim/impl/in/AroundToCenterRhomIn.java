/*
 * Draws a black diamond over the view that shrinks into the centre, uncovering the view from the
 * corners inward, one frame per call until the duration is reached.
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
 * 四周向中间菱形遮盖
 */
public class AroundToCenterRhomIn extends AbstractSpecialEffectsIn {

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
            // On the final frame the view is cast to IsDrawInterface to clear its in-draw flag
            // before onFinish is called, so the view must implement that interface.
            if (!isContinue) {
                ((IsDrawInterface) view).setInDraw(false);
                if (listener != null) {
                    listener.onFinish();
                }
            }

            canvas.save();

            // The four vertices are the top, left, bottom and right of a diamond centred on the
            // view, with half-diagonals vw*(1-p) and vh*(1-p), where p = rangeTime / duration. At
            // p = 0 its edges pass through the view corners, so it covers everything. For 400 by
            // 300 at p = 0.5 the vertices touch the edge midpoints, and at p = 1 the diamond is a
            // single point.
            Path path = new Path();
            path.moveTo(vw / 2, vh * rangeTime / this.duration - vh / 2 + sy);
            path.lineTo(vw * rangeTime / this.duration - vw / 2, vh / 2 + sy);
            path.lineTo(vw / 2, vh / 2 * 3 - vh * rangeTime / this.duration + sy);
            path.lineTo(vw / 2 * 3 - vw * rangeTime / this.duration, vh / 2 + sy);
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
