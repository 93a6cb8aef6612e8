/*
 * Covers the view with black in a 9 by 9 grid, each cell closing in from its four edges as the out
 * effect runs. Each frame measures the time elapsed past the start and the delay, clamps it to the
 * duration and draws the cell strips for that fraction. It then asks for another frame unless
 * paused. Reaching the duration turns off the view's out drawing and notifies the listener.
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
 * 9x9 网格 小矩形
 */
public class MosaicOutSmall extends AbstractSpecialEffectsOut {

    @Override
    public void effectOut(View v, long delayValue, long durationValue, AniListener listener,
            Canvas canvas, long pauseValue, int index) {
        super.effectOut(v, delayValue, durationValue, listener, canvas, pauseValue, index);
        float w = v.getWidth();
        float h = v.getHeight();
        int y = v.getScrollY();

        float splitHeight = h/9;
        float splitWidth = w/9;

        paint.setColor(Color.BLACK);
        canvas.translate(0, 0);
        // While paused, pauseTime keeps its last value, so the same frame is redrawn instead of
        // advancing.
        if (!isPause) {
            pauseTime = System.currentTimeMillis();
        }
        if (pauseTime - getStart() >= delay) {
            long time = pauseTime - getStart() - delay;
            if (time < duration == false) {
                time = duration;
                ((IsDrawInterface) v).setOutDraw(false);
                if (listener != null) {
                    listener.onFinish();
                }
            }
            canvas.save();
            for (int i = 0; i < 9; i++){
                // j is advanced inside the body
                for (int j = 0; j < 9; ){
                	        // The top strip grows down from the cell's top edge to half the cell
                	        // height. In a 900 by 900 view each cell is 100 by 100, so at half the
                	        // duration this strip is 25 px tall.
                	        RectF rf1 = new RectF(i*splitWidth, y+j*splitHeight,
                        (i+1)*splitWidth,
                        y+j*splitHeight + (splitHeight/2)*((float)time/duration)
                    );
                    // j moves to the next row here, so rf1 used the old row while rf2 to rf4 use j
                    // - 1 as the cell top and j as its bottom.
                    j = j + 1;
                    RectF rf2 = new RectF(i*splitWidth, y+j*splitHeight - (splitHeight/2)*((float) time/duration),
                        (i+1)*splitWidth, y+j*splitHeight
                    );
                    RectF rf3 = new RectF((i+1)*splitWidth - (splitWidth/2)*((float)time/duration), y+(j-1)*splitHeight, 
                        (i+1)*splitWidth, y+j*splitHeight);
                    RectF rf4 = new RectF(i*splitWidth, y+(j-1)*splitHeight, 
                    	i*splitWidth + (splitWidth/2)*((float)time/duration), y+j*splitHeight);
                    canvas.drawRect(rf1, paint); // 上 
                    canvas.drawRect(rf2, paint); // 下 
                    canvas.drawRect(rf3, paint); // 右
                    canvas.drawRect(rf4, paint); // 左
                }
            }
            canvas.restore();
            if (!isPause) {
                v.invalidate();
            }
        }
    }
}
