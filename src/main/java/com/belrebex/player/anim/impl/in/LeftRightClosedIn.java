/*
 * Paints one frame of a black band centred on the view that narrows from both sides toward the
 * middle, so content is revealed from the left and right edges inward.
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
 * 左右闭合进入
 */
public class LeftRightClosedIn extends AbstractSpecialEffectsIn {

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
		// Nothing is drawn until the inherited delay has passed since getStart(); the inherited
		// duration and delay fields are used here, not the parameters.
		if(this.pauseTime-this.getStart()>=this.delay){
			long elapsed = this.pauseTime-this.getStart()-this.delay;
			if(elapsed>=this.duration){
				elapsed = this.duration;
				((IsDrawInterface)v).setInDraw(false);
				if(aniListener!=null)aniListener.onFinish();
			}
			canvas.save();
			// Each side moves in by half the width times elapsed/duration; width 400 at halfway
			// gives a band from 100 to 300, and at the end both edges meet at 200, leaving nothing
			// black.
			canvas.drawRect(
					new RectF(width/2*(elapsed/(float)this.duration),
							0+y
							,width-width/2*(elapsed/(float)this.duration)
							,height+y)
							, paint);
			canvas.restore();
			if(!this.isPause)v.invalidate();
		}
	}

}
