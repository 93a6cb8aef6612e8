/*
 * Paints one frame of a black mask that shrinks from the left edge toward the right, revealing the
 * view from left to right; unless paused, each frame invalidates the view to ask for the next one.
 */
package com.belrebex.player.anim.impl.in;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsIn;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 左侧覆盖
 */
public class LeftCoverIn extends AbstractSpecialEffectsIn {

	@Override
	public void effectIn(View v, long duration, long delay, AniListener aniListener, Canvas canvas,
			long endTime, int frameRate) {
		super.effectIn(v, duration, delay, aniListener, canvas, endTime,frameRate);
		float width = v.getWidth();
		float height = v.getHeight();
		int y = v.getScrollY();
		paint.setColor(Color.BLACK);
		canvas.translate(0, 0);
		// While paused, pauseTime keeps its last value, so elapsed and the mask stay frozen on the
		// same frame.
		if(!this.isPause){
			this.pauseTime = System.currentTimeMillis();
		}
		if(this.pauseTime-this.getStart()>=this.delay){
			long elapsed = this.pauseTime-this.getStart()-this.delay;
			// Capping elapsed at duration leaves the mask at zero width; setInDraw(false) is then
			// called on the view and the listener, if any, gets onFinish.
			if(elapsed>=this.duration){
				elapsed = this.duration;
				((IsDrawInterface)v).setInDraw(false);
				if(aniListener!=null)aniListener.onFinish();
			}
			canvas.save();
			Path path = new Path();
			// Left edge = width × elapsed/duration; width 400, duration 1000 and elapsed 250 give
			// x = 100, so 100..400 stays black.
			path.moveTo(width*elapsed/this.duration, 0+y);
			path.lineTo(width, 0+y);
			path.lineTo(width, height+y);
			path.lineTo(width*elapsed/this.duration, height+y);
			canvas.drawPath(path, paint);
			canvas.restore();
			if(!this.isPause)v.invalidate();
		}
	}

}
