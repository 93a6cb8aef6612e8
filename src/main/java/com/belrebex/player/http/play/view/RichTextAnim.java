/*
 * Text view base class that draws an entry or exit special effect over its text; RichTextView and
 * TextViewPlayText extend it. textAnimIn and textAnimOut, reached through animIn and animOut, get
 * an effect from factory for the given code. They record speed, play speed, listener and the
 * current time, raise the matching draw flag and invalidate. Each onDraw then passes this view,
 * the canvas and those values to whichever effects are flagged, so both can draw in one frame when
 * both flags are up. pause and resume forward the paused state to whichever effect objects exist.
 */
package com.belrebex.player.http.play.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.IsDrawInterface;
import com.belrebex.player.anim.SpecialEffectsIn;
import com.belrebex.player.anim.SpecialEffectsOut;
import com.belrebex.player.anim.ViewAnimationInterface;

public class RichTextAnim extends AppCompatTextView implements ViewAnimationInterface,IsDrawInterface{
	private long speed = 0;
	private int sfx = 0;
	private AniListener listener;
	private int exit = 0;
	private long exitspeed = 0;
	private int playSpeed = 0;
	private int playExitSpeed = 0;
    private SpecialEffectsIn  specialIn;
    private SpecialEffectsOut specialOut;
    private boolean isInDraw = false;
    private boolean isOutDraw = false;
	public RichTextAnim(Context context) {
		super(context);
		this.context = context;
	}

	public RichTextAnim(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public RichTextAnim(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);
		this.context = context;
	}
	protected Context context;
	/**
	 * Millisecond time of the latest textAnimIn or textAnimOut call, shared by both effects.
	 * listener is likewise replaced by whichever of the two calls came last.
	 */
	long start = 0;
	@Override
	protected void onDraw(Canvas canvas) {
		// Text is drawn before the effects so they paint over it; 0 is passed where the effect
		// takes a delay.
		super.onDraw(canvas);
		if(isInDraw){
			specialIn.effectIn(this, speed, 0, listener, canvas,start,playSpeed);
		}
		if(isOutDraw){
			specialOut.effectOut(this, exitspeed, 0, listener, canvas,start,playExitSpeed);
		}

	}

	public void textAnimIn(int sfx,long speed,long delay, AniListener listener, int playSpeed) {
		this.sfx = sfx;
		this.speed = speed;
		this.listener = listener;
		start = System.currentTimeMillis();
		this.isInDraw = true;
		specialIn = factory.effectIn(sfx);
		this.playSpeed  = playSpeed;
        invalidate();
	}

	public void textAnimOut(int exit,long exitspeed,long delay, AniListener listener, int playExitSpeed) {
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
	public void resume(){
		if(specialIn!=null){
			specialIn.isPause(false);
		}
		if(specialOut!=null){
			specialOut.isPause(false);
		}
	}

	@Override
	public void animOut(int exit, long exitspeed, long delay, AniListener listener, int playExitSpeed) {
		textAnimOut(exit,exitspeed,delay,listener,playExitSpeed);
	}

	@Override
	public void animIn(int sfx, long speed, long delay, AniListener listener, int playSpeed) {
       textAnimIn(sfx,speed,delay,listener,playSpeed);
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
		this.isOutDraw =isOutDraw;
	}
}
