/*
 * Paints one frame of two black panels that slide outward from the centre, opening a growing gap
 * in the middle through which the view shows.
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
 * 左右开怀
 */
public class LeftRightOpenIn extends AbstractSpecialEffectsIn {

	@Override
	public void effectIn(View v, long duration, long delay, AniListener aniListener, Canvas canvas, long endTime,int frameRate) {
		super.effectIn(v, duration, delay, aniListener, canvas,endTime,frameRate);
		float width = v.getWidth();
		float height = v.getHeight();
		int y = v.getScrollY();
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
			// The right panel starts at width/2 plus half the width times the fraction, and the
			// left panel ends at the mirror point; width 400 at halfway gives 0..100 and 300..400,
			// a 200-wide opening.
			RectF right = new RectF(elapsed/(float)this.duration*(width/2)+width/2,0+y,width,height+y);
			RectF left = new RectF(0,0+y,width/2-width/2*(elapsed/(float)this.duration),height+y);
			canvas.drawRect(right, paint);
			canvas.drawRect(left, paint);
			canvas.restore();
			// Invalidating only when not paused keeps frames coming while running and stops the
			// redraw loop while paused.
			if(!this.isPause)v.invalidate();
		}
	}

}
