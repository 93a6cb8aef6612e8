/*
 * Plays an animated text window by handing its properties, stay time, entry animation, speed and
 * window width to a PreviewDazzleText that draws into this view. play builds and starts that
 * player. pause, resume and stop forward to the player and report each step to the window
 * listener. When the player reports that its run has finished while the window is still playing,
 * the window destroys itself, which releases the player and reports the finish.
 */
package com.belrebex.player.preview.window;

import android.content.Context;

import com.belrebex.player.entity.window.DazzleTextWindow;
import com.belrebex.player.http.play.listener.OnViewCapFinishListener;
import com.belrebex.player.preview.PreviewState;
import com.belrebex.player.preview.file.PreviewDazzleText;

/**
 * description:  字幕动画播放窗口
 */
public class PreviewDazzleTextWindow extends BasePreviewWindow<DazzleTextWindow> {

	private DazzleTextWindow textWindow;
	private PreviewDazzleText playTextFile;

	public PreviewDazzleTextWindow(Context context,  DazzleTextWindow textWindow) {
		super(context, textWindow);
		this.textWindow = textWindow;
	}

	@Override
	public void play() {
		super.play();
		playFile();
		if (onWindowListener != null) {
			onWindowListener.onPlay();
		}
	}

	private void playFile() {
		// Without window data or properties there is nothing to draw, so the window ends at once.
		if (textWindow != null && textWindow.getProperties() != null) {
			playTextFile = new PreviewDazzleText(this, textWindow.getProperties(), textWindow.getStay(), textWindow.getInAnim(), textWindow.getSpeedIn(), getWindowWidth());
			playTextFile.init(this);
			playTextFile.play();
			playTextFile.setOnViewCapFinishListener(onViewCapFinishListener);
		} else {
			destroy();
		}
	}

	@Override
	public void stop() {
		playState = PreviewState.STOP;
		if (playTextFile != null) {
			playTextFile.stop();
		}
		if (onWindowListener != null) {
			onWindowListener.onStop();
		}
	}


	@Override
	public void resume() {
		playState = PreviewState.PLAY;
		if (playTextFile != null) {
			playTextFile.resume();
		}
		if (onWindowListener != null) {
			onWindowListener.onResume();
		}
	}

	@Override
	public void pause() {
		playState = PreviewState.PAUSE;
		if (playTextFile != null) {
			playTextFile.pause();
		}
		if (onWindowListener != null) {
			onWindowListener.onPause();
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// A second destroy returns after super.destroy(), so the player is released and onFinish
		// is reported only once.
		if (playState == PreviewState.FINISH) {
			return;
		}
		playState = PreviewState.FINISH;
		if (playTextFile != null) {
			playTextFile.destroy();
			playTextFile = null;
		}
		if (onWindowListener != null) {
			onWindowListener.onFinish(this);
		}
	}

	/**
	 * Acts only in PLAY, so a finish that arrives while paused or stopped does not end the window.
	 */
	OnViewCapFinishListener onViewCapFinishListener = new OnViewCapFinishListener() {
		@Override
		public void onFinish() {
			// The check uses the window's own playState, which pause, resume and stop set before
			// calling the player.
			if (playState == PreviewState.PLAY) {
				destroy();
			}
		}
	};

}
