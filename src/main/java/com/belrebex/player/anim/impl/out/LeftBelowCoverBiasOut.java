/*
 * Covers the visible area in black with a right triangle anchored at the bottom-left corner, as an
 * exit effect. Its legs run up the left edge and along the bottom, each twice the view size times
 * elapsed/duration. The triangle is clipped to the visible area. Redraws are requested until the
 * duration passes, then completion is signalled.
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
 * 左下覆盖 偏向
 */
public class LeftBelowCoverBiasOut extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View view, long duration, long delay, AniListener listener, Canvas canvas, long pauseTime, int playType) {
        super.effectOut(view, duration, delay, listener, canvas, pauseTime, playType);
        float width = view.getWidth();
        float height = view.getHeight();
        final int scrollY = view.getScrollY();


        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);

        // Paused draws reuse the last time, so the triangle holds still.
        if (!isPause) {
            this.pauseTime = System.currentTimeMillis();
        }

        if (this.pauseTime - this.getStart() >= this.delay) {
            long time = this.pauseTime - this.getStart() - this.delay;
            if (time < this.duration) {
            } else {
                // After clamping, every later draw shows the finished triangle.
                time = this.duration;
                ((IsDrawInterface)view).setOutDraw(false);
                if(listener != null){
                    listener.onFinish();
                }
            }
            canvas.save();
            Path path = new Path();

            // The vertices are the top of the left leg, the corner and the end of the bottom leg,
            // with legs 2·h·p and 2·w·p. For 200×100 at p 0.25 they are (0, 50), (0, 100) and
            // (100, 100) below scrollY. At p 0.5 the slanted edge runs from the top-left to the
            // bottom-right corner.
            path.moveTo(0, height - ((height * time) / this.duration * 2) + scrollY);
            path.lineTo(0, height + scrollY);
            path.lineTo((width * time / this.duration * 2), height + scrollY);
            path.close();

            // The legs grow to twice the view size, so the clip trims the overshoot; the top-right
            // corner is reached exactly at p 1.
            canvas.clipRect(0, scrollY, width, scrollY + height, Region.Op.INTERSECT);


            canvas.drawPath(path, paint);

            canvas.restore();

            if(!isPause){
                view.invalidate();
            }
        }
    }
}
