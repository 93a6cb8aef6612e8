/*
 * Paints one frame in which a triangle anchored at the bottom-right corner grows and the rest of
 * the view is painted black, uncovering content behind a diagonal edge that moves toward the
 * top-left.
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

//右下角覆盖 斜线
public class RightBelowCoverBiasIn extends AbstractSpecialEffectsIn  {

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
			// The legs are twice the elapsed fraction of height and width, so at halfway they
			// reach the top-right and bottom-left corners, and at the end the hypotenuse passes
			// through the top-left corner, leaving no black.
			path.moveTo(width,height-height*elapsed/this.duration*2+y);
			path.lineTo(width,height+y);
			path.lineTo(width-elapsed*width/this.duration*2,height+y);  
			path.close();
			// The triangle is subtracted from the clip so the fill below skips the uncovered part;
			// restore() removes the clip again.
			canvas.clipPath(path, Region.Op.DIFFERENCE);
			canvas.drawRect(0,0+y, width, height+y, paint);
			canvas.restore();
			if(!this.isPause)v.invalidate();
		}
	}

}
