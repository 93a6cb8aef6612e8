/*
 * Covers the visible area in black by closing each cell of a 7×7 grid from its four edges toward
 * its centre, as an exit effect. Progress p = elapsed/duration sets how far each strip reaches, up
 * to half the cell. Redraws continue until the time is up; then the view's out-draw flag is
 * cleared and the listener is notified.
 */
package com.belrebex.player.anim.impl.out;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsOut;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 马赛克滚出（中）
 */
public class MosaicOutMiddle extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View view, long duration, long delay, AniListener listener, Canvas canvas, long pauseTime, int playType) {
        super.effectOut(view, duration, delay, listener, canvas, pauseTime, playType);
        float width = view.getWidth();
        float height = view.getHeight();
        final int scrollY = view.getScrollY();

        // Cells are a seventh of the view each way; a 700×350 view gives 100×50 cells, finer than
        // the 5×5 variant on the same view.
        float size_y = height / 7;
        float size_x = width / 7;

        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);

        // A paused effect keeps redrawing the grid at its last progress.
        if (!isPause) {
            this.pauseTime = System.currentTimeMillis();
        }

        if (this.pauseTime - this.getStart() >= this.delay) {
            long time = this.pauseTime - this.getStart() - this.delay;
            if (time < this.duration) {
            } else {
                // After clamping, every strip reaches half its cell and the view is fully black.
                time = this.duration;
                ((IsDrawInterface)view).setOutDraw(false);
                if(listener != null){
                    listener.onFinish();
                }
            }
            canvas.save();

            // All 49 cells are visited, with four RectF objects created per cell, so each frame
            // allocates 196 rectangles.
            for (int x = 0; x < 7; x++) {
                for (int y = 0; y < 7; y++) {
                    // The top strip grows down from the cell top and rectMiddle grows up from the
                    // cell bottom, each by (size_y/2)·p. The side strips grow inward by
                    // (size_x/2)·p. For 100×50 cells at p 0.25, that is 6.25 vertically and 12.5
                    // horizontally, leaving a 75×37.5 hole.
                    RectF rectTop = new RectF(x * size_x, scrollY + y * size_y, (x + 1) * size_x, (y * size_y) + (float) time / this.duration * (size_y / 2) + scrollY);
                    RectF rectMiddle = new RectF(x * size_x, (y + 1) * size_y - (size_y / 2) * ((float) time / this.duration) + scrollY, (x + 1) * size_x, scrollY + (y + 1) * size_y);
                    RectF rectRight = new RectF((x + 1) * size_x - (float) time / this.duration * (size_x / 2), scrollY + y * size_y, (x + 1) * size_x, scrollY + (y + 1) * size_y);
                    RectF rectLeft = new RectF(x * size_x, scrollY + y * size_y, (size_x / 2) * ((float) time / this.duration) + x * size_x, scrollY + (y + 1) * size_y);

                    // Drawing order does not matter, since all strips share the black paint.
                    canvas.drawRect(rectTop, paint);
                    canvas.drawRect(rectMiddle, paint);
                    canvas.drawRect(rectRight, paint);
                    canvas.drawRect(rectLeft, paint);
                }
            }

            canvas.restore();
            // Invalidating keeps the cells closing frame by frame; a paused effect stops asking.
            if (!isPause) {
                view.invalidate();
            }
        }
    }
}
