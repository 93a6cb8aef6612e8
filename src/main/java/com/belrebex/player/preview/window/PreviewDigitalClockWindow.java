/*
 * Wraps a DigitalClock view scaled by the preview's horizontal rate. play, pause, resume and stop
 * forward to that view and report each step to the window listener. destroy removes the clock
 * view, stops it through stop(), and reports the finish once.
 */
package com.belrebex.player.preview.window;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belrebex.player.entity.window.DigitalClockWindow;
import com.belrebex.player.http.play.view.DigitalClock;
import com.belrebex.player.preview.PreviewProgram;
import com.belrebex.player.preview.PreviewState;

import java.util.Timer;

/**
 * description:  数字时钟
 */
public class PreviewDigitalClockWindow extends BasePreviewWindow<DigitalClockWindow> {
	private DigitalClock digitalClock;
	private Timer timer = null;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	public PreviewDigitalClockWindow(Context context, DigitalClockWindow properties) {
		super(context, properties);
		// The clock is built and added in the constructor, so it is already in the layout before
		// play.
		digitalClock = new DigitalClock(mContext, properties, PreviewProgram.rateX);
		addView(digitalClock);
	}

	@Override
	public void play() {
		super.play();
		if (digitalClock != null) {
			digitalClock.start();
		}
		if (onWindowListener != null) {
			onWindowListener.onPlay();
		}
	}


	@Override
	public void stop() {
		playState = PreviewState.STOP;
		Log.i("PlayProgram", "DigitalClock stop");
		if (digitalClock != null) {
			digitalClock.stop();
		}
		if (onWindowListener != null) {
			onWindowListener.onStop();
		}
	}

	@Override
	public void resume() {
		playState = PreviewState.PLAY;
		if (digitalClock != null) {
			digitalClock.resume();
		}
		if (onWindowListener != null) {
			onWindowListener.onResume();
		}
	}

	@Override
	public void pause() {
		playState = PreviewState.PAUSE;
		if (digitalClock != null) {
			digitalClock.pause();
		}
		if (onWindowListener != null) {
			onWindowListener.onPause();
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// Returning here makes repeated destroy calls do nothing after super.destroy().
		if (playState == PreviewState.FINISH) {
			return;
		}
		playState = PreviewState.FINISH;
		if (digitalClock != null) {
			removeView(digitalClock);
		}
		// stop() sets playState to STOP and fires onStop, so the listener sees onStop before
		// onFinish, and the state is STOP while onFinish runs.
		stop();
		if (onWindowListener != null) {
			onWindowListener.onFinish(this);
		}
		// Restores FINISH after stop() overwrote it, so a later destroy takes the early return.
		playState = PreviewState.FINISH;
	}
}
