/*
 * Covers the visible area in black with a right triangle anchored at the top-left corner, as an
 * exit effect. Its legs run along the top and down the left edge, each twice the view size times
 * elapsed/duration. The triangle is clipped to the visible area. Redraws continue until the time
 * is used up, then completion is signalled.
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
 * 左上角覆盖 偏向
 */
public class LeftTopCoverBiasOut extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View view, long duration, long delay, AniListener listener, Canvas canvas, long pauseTime, int playType) {
        super.effectOut(view, duration, delay, listener, canvas, pauseTime, playType);
        float width = view.getWidth();
        float height = view.getHeight();
        final int scrollY = view.getScrollY();

        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);

        // The last sampled time is reused while paused.
        if (!isPause) {
            this.pauseTime = System.currentTimeMillis();
        }

        if (this.pauseTime - this.getStart() >= this.delay) {
            long time = this.pauseTime - this.getStart() - this.delay;
            if (time < this.duration) {
            } else {
                // Once clamped, the triangle is large enough to cover the whole view.
                time = this.duration;
                ((IsDrawInterface) view).setOutDraw(false);
                if(listener != null){
                    listener.onFinish();
                }
            }

            canvas.save();

            Path path = new Path();

            // The vertices are the top-left corner, (2·w·p, 0) and (0, 2·h·p), offset by scrollY.
            // For 200×100 at p 0.25 they are (0, 0), (100, 0) and (0, 50). At p 0.5 the slanted
            // edge joins the top-right and bottom-left corners.
            path.moveTo(0, scrollY);
            path.lineTo((width * time / this.duration * 2), scrollY);
            path.lineTo(0, (height * time / this.duration * 2) + scrollY);
            path.close();
            // The clip trims legs that outgrow the view; the bottom-right corner is covered
            // exactly at p 1.
            canvas.clipRect(0, scrollY, width, scrollY + height, Region.Op.INTERSECT);


            canvas.drawPath(path, paint);

            canvas.restore();
            if (!isPause) {
                view.invalidate();
            }
        }
    }
}
