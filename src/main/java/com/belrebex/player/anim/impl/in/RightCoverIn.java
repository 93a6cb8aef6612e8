/*
 * Paints one frame of a black mask anchored at the left edge whose right edge retreats leftward,
 * revealing the view from right to left.
 */
package com.belrebex.player.anim.impl.in;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.belrebex.player.anim.AbstractSpecialEffectsIn;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;

/**
 * 右侧覆盖
 */
public class RightCoverIn extends AbstractSpecialEffectsIn  {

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
			// Once elapsed reaches duration it is capped, setInDraw(false) is called on the view,
			// and the listener, if any, gets onFinish.
			if(elapsed>=this.duration){
				elapsed = this.duration;
				((IsDrawInterface)v).setInDraw(false);
				if(aniListener!=null)aniListener.onFinish();
			}
			canvas.save();
			canvas.drawRect(
					0,0+y,
					width-elapsed*width/this.duration,
					height+y, paint);
			canvas.restore();
			if(!this.isPause)v.invalidate();
		}
	}

}
