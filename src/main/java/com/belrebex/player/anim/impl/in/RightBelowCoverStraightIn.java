/*
 * Paints one frame that blacks out the view except for a rectangle growing from the bottom-right
 * corner until it covers the whole view.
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

//右下角覆盖直线
public class RightBelowCoverStraightIn extends AbstractSpecialEffectsIn  {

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
			Path path = new Path();
			// The path is the rectangle from (width − width·p, height − height·p) to the
			// bottom-right corner, p being elapsed/duration; with scroll 0, width 400 and height
			// 300 at p = 0.5 uncover x 200..400 and y 150..300.
			path.moveTo(width-width*elapsed/this.duration,height-height*elapsed/this.duration+y);
			path.lineTo(width,height-height*elapsed/this.duration+y);
			path.lineTo(width,height+y);
			path.lineTo(width-width*elapsed/this.duration,height+y);  
			path.close();
			// Subtracting the path from the clip limits the full-view fill to the part still
			// covered; restore() undoes both clips afterwards.
			canvas.clipPath(path, Region.Op.DIFFERENCE);
			canvas.drawRect(0,0+y, width, height+y, paint);
			canvas.restore();
			if(!this.isPause)v.invalidate();
		}
	}

}
