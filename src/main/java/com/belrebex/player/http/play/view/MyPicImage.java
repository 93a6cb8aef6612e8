/*
 * Image view that draws an entry or exit special effect on top of its normal drawing. animIn and
 * animOut, through imageAnimIn and imageAnimOut, get an effect object from factory for the given
 * code. They store its speed, play speed, listener and a start time, raise a draw flag and
 * invalidate. Every later onDraw hands the canvas and those stored values to each effect whose
 * flag is up. The effects are paused and resumed through pause and onResume, and the flags stay up
 * until setInDraw or setOutDraw clears them.
 */
package com.belrebex.player.http.play.view;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatImageView;

import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;
import com.belrebex.player.anim.SpecialEffectsIn;
import com.belrebex.player.anim.SpecialEffectsOut;
import com.belrebex.player.anim.ViewAnimationInterface;

public class MyPicImage extends AppCompatImageView 
		implements ViewAnimationInterface,IsDrawInterface {
	private long speed = 0;
	private int sfx = 0;
	private int exit = 0;
	private long exitspeed = 0;
	private boolean isInDraw = false;
	private boolean isOutDraw = false;
	private SpecialEffectsIn specialIn;
	private SpecialEffectsOut specialOut;
	private AniListener listener;
	private int playSpeed = 0;
	private int playExitSpeed = 0;
	private MyPicImage  myPicImage;
	public MyPicImage(Context context) {
		super(context);
		myPicImage = this;
	}
	/**
	 * Wall-clock time in milliseconds of the latest imageAnimIn or imageAnimOut call. Both effects
	 * receive this one value, so starting an exit replaces the start time that an entry still
	 * drawing would see.
	 */
	long start = 0;
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The image is drawn first, so each effect paints over it on the same canvas; 0 is passed
		// where the effect takes a delay.
		super.onDraw(canvas);
		if(isInDraw){
			specialIn.effectIn(myPicImage, speed, 0, listener, canvas,start,playSpeed);
		}
		if(isOutDraw){
			specialOut.effectOut(myPicImage, exitspeed, 0, listener, canvas,start,playExitSpeed);
		}
	}
	public void imageAnimIn(int sfx,long speed,long delay, AniListener listener, int playSpeed) {
		this.sfx = sfx;
		this.speed = speed;
		this.listener = listener;
		start = System.currentTimeMillis();
		this.isInDraw = true;
		specialIn = factory.effectIn(sfx);
		this.playSpeed  = playSpeed;
        invalidate();
	}
	public void imageAnimOut(int exit,long exitspeed,long delay, AniListener listener, int playExitSpeed) {
		this.exit = exit;
		this.exitspeed = exitspeed;
		this.listener = listener;
		start = System.currentTimeMillis();
		this.isOutDraw = true;
		specialOut = factory.effectOut(exit);
		this.playExitSpeed  = playExitSpeed; 
		invalidate();
	}

	public void pause(){
		if(specialIn != null){
            specialIn.isPause(true);
		}
		if(specialOut != null){
            specialOut.isPause(true);
		}
	}
	public void onResume(){
		if(specialIn!=null){
            specialIn.isPause(false);
		}
		if(specialOut!=null){
            specialOut.isPause(false);
		}
	}
	@Override
	public boolean isInDraw() {
		return isInDraw;
	}
	@Override
	public void setInDraw(boolean isInDraw) {
       this.isInDraw = isInDraw;
	}
	@Override
	public boolean isOutDraw() {
		return isOutDraw;
	}
	@Override
	public void setOutDraw(boolean isOutDraw) {
		this.isOutDraw = isOutDraw;
	}

	@Override
	public void animOut(int exit, long exitspeed, long delay, AniListener listener, int playExitSpeed) {
		imageAnimOut(exit,exitspeed,delay,listener,playExitSpeed);

	}
	@Override
	public void animIn(int sfx, long speed, long delay, AniListener listener, int playSpeed) {
		imageAnimIn(sfx,speed,delay,listener,playSpeed);
	}
}
