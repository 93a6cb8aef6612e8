/*
 * Covers the view with a 9 × 9 grid and, per frame, paints four black strips in each cell that
 * shrink toward the cell's sides, so a window opens at the centre of every cell and widens until
 * nothing is hidden.
 */
package com.belrebex.player.anim.impl.in;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsIn;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 小块马赛克
 */
public class MosaicInSmall extends AbstractSpecialEffectsIn  {

	@Override
	public void effectIn(View v, long duration, long delay, AniListener aniListener, Canvas canvas,long endTime, int frameRate) {
		super.effectIn(v, duration, delay, aniListener, canvas,endTime,frameRate);
		float width = v.getWidth();
		float height = v.getHeight();
		int y = v.getScrollY();
		float rectWidth = width/9;
		float rectHeight = height/9;
		paint.setColor(Color.BLACK);
		canvas.translate(0, 0);
		if(!this.isPause){
			this.pauseTime = System.currentTimeMillis();
		}
		if(this.pauseTime-this.getStart()>=this.delay){
			long elapsed = this.pauseTime-this.getStart()-this.delay;
			if(elapsed>=this.duration){
				elapsed = this.duration;
				((IsDrawInterface)v).setInDraw(false);
				if(aniListener!=null)aniListener.onFinish();
			}
			canvas.save();
			RectF sun,ryn,run,pun;
			for (int i = 0; i < 9; i++) {
				for (int j = 0; j < 9; j++) {
					// For p = elapsed/duration the open window in each cell is rectWidth·p wide
					// and rectHeight·p high, centred in the cell: pun ends at (rectWidth/2)(1−p)
					// and run begins at (rectWidth/2)(1+p). A 900-wide view gives 100-wide cells;
					// at p = 0.25 the left strip covers 0..37.5 and the right 62.5..100, a 25-wide
					// opening.
					sun = new RectF(i*rectWidth, j*rectHeight+y, (i+1)*rectWidth, j*rectHeight+(rectHeight/2)*(1-elapsed/(float)this.duration)+y);
					ryn = new RectF(i*rectWidth, j*rectHeight+(rectHeight/2)*((this.duration+elapsed)/(float)this.duration)+y
							, (i+1)*rectWidth, (j+1)*rectHeight+y);
					run = new RectF((rectWidth/2)*((this.duration+elapsed)/(float)this.duration)+i*rectWidth, j*rectHeight+y, (i+1)*rectWidth, (j+1)*rectHeight+y);
					pun = new RectF(i*rectWidth, j*rectHeight+y, (rectWidth/2)*(1-elapsed/(float)this.duration)+i*rectWidth, (j+1)*rectHeight+y);
					canvas.drawRect(sun, paint);
					canvas.drawRect(ryn, paint);
					canvas.drawRect(run, paint);
					canvas.drawRect(pun, paint);
				}
			}
			canvas.restore();
			if(!this.isPause)v.invalidate();
		}
	}

}
