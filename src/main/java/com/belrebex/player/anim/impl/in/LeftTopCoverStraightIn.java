/*
 * Paints one frame that blacks out the view except for a rectangle growing from the top-left
 * corner, which reaches full size when the duration ends.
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
 * 左上角覆盖 直线
 */
public class LeftTopCoverStraightIn extends AbstractSpecialEffectsIn  {

	@Override
	public void effectIn(View v, long duration, long delay, AniListener aniListener, Canvas canvas,long endTime, int frameRate) {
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
			canvas.clipRect(0, 0+y, width, height+y);
			// The cut-out spans width × fraction by height × fraction; with scroll 0, width 400
			// and height 300 at a quarter of the duration leave a 100 × 75 area uncovered at the
			// corner.
			canvas.clipRect(0, 0, 
					width*elapsed/this.duration, 
					height*elapsed/this.duration+y, Region.Op.DIFFERENCE);
			canvas.drawRect(0,0+y, width, height+y, paint);
			// restore() removes both clips, so later drawing on this canvas is not limited by
			// them.
			canvas.restore();
			if(!this.isPause)v.invalidate();
		}
	}

}
