/*
 * Covers the visible area in black with a diamond that grows from the centre, as an exit effect.
 * Each draw builds a four-point path whose half-diagonals are the view's width and height times
 * elapsed/duration. It clips the path to the visible area and fills it. Redraws continue until the
 * time is used up, then the view and listener are signalled.
 */
package com.belrebex.player.anim.impl.out;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Region;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsOut;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 中心到边缘滚出 菱形
 */
public class CenterToAroundRhomOut extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View view, long duration, long delay, AniListener listener, Canvas canvas, long pauseTime, int playType) {
        super.effectOut(view, duration, delay, listener, canvas, pauseTime, playType);
        float width = view.getWidth();
        float height = view.getHeight();

        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);

        // When paused, the last sampled time is reused, freezing the diamond.
        if (!isPause){
            this.pauseTime = System.currentTimeMillis();
        }

        if (this.pauseTime - this.getStart() >= this.delay) {
            long time = this.pauseTime - this.getStart() - this.delay;
            if (time < this.duration) {
            } else {
                // Clamping keeps the vertex offsets at most one full width and height from the
                // centre.
                time = this.duration;
                ((IsDrawInterface)view).setOutDraw(false);
                if(listener != null){
                    listener.onFinish();
                }
            }
            canvas.save();
            // A new Path is built on each frame with the vertices top, left, bottom, right, all
            // offset from the centre at the scrolled position.
            Path path = new Path();


            // The half-diagonals are width·p and height·p, so a corner of the view lies inside
            // only when (w/2)/(w·p) + (h/2)/(h·p) = 1/p ≤ 1, meaning full cover comes exactly at p
            // 1. At p 0.5 the tips just touch the midpoints of the four edges.
            path.moveTo(width / 2, view.getScrollY() + height / 2 - ((height * time) / duration));
            path.lineTo(width / 2 - ((width * time) / duration), view.getScrollY() + height / 2);
            path.lineTo(width / 2, view.getScrollY() + height / 2 + ((height * time) / duration));
            path.lineTo(width / 2 + ((width * time) / duration), view.getScrollY() + height / 2);
            path.close();

            // The clip cuts off the tips that pass the visible edges once p exceeds 0.5.
            canvas.clipRect(0, view.getScrollY(), width, view.getScrollY() + height, Region.Op.INTERSECT);

            canvas.drawPath(path, paint);

            canvas.restore();
            if(!isPause){
                view.invalidate();
            }
        }
    }
}
