/*
 * Streams a video from the window's URL through an IjkVideoView that fills the window. init builds
 * the view and registers two callbacks. The finish callback seeks to 0 and starts again, so the
 * video loops. The prepared callback applies the stored volume and starts playback only when the
 * window is in PLAY. init ends with playState set to INIT, so preparing before play() does not
 * start playback. play, resume and pause drive the view directly. stop and destroy both stop and
 * release the player and remove all views, but only destroy drops the reference.
 */
package com.belrebex.player.preview.window;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.belrebex.player.entity.window.NetVideoWindow;
import com.belrebex.player.preview.PreviewState;

import tv.danmaku.ijk.media.example.application.Settings;
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.utils.OnVideoFinishListener;

/**
 * description: 网络视频
 */
public class PreviewNetVideoWindow extends BasePreviewWindow<NetVideoWindow> {
	private IjkVideoView mVideoView;
	/**
	 * Kept so that a level set before preparation is applied in onPrepared.
	 */
	private float volume = 1f;

	public PreviewNetVideoWindow(Context context, NetVideoWindow properties) {
		super(context, properties);
	}

	@Override
	public void init(FrameLayout rootView) {
		super.init(rootView);
		Settings.setPlayer(1);
		mVideoView = new IjkVideoView(getContext());
		mVideoView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		mVideoView.setAspectRatioIndex(1);
		mVideoView.setFinishListener(new OnVideoFinishListener() {
			@Override
			public void onVideoFinishListener(int finishType) {
				Log.i("NetVideoWindow", "onVideoFinishListener");
				// Every finish, whatever its finishType, restarts from the beginning, so this
				// window never ends on its own.
				mVideoView.seekTo(0);
				mVideoView.start();
			}
		});
		mVideoView.setVideoPath(mWindow.getProperties().getUrl());
		mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(IMediaPlayer iMediaPlayer) {
				Log.i("NetVideoWindow", " onPrepared " + iMediaPlayer);
				mVideoView.setVolume(volume);
				// Preparation can finish after play(); starting here covers that order, and the
				// check keeps a paused or stopped window silent.
				if (playState == PreviewState.PLAY) {
					mVideoView.start();
				}
			}
		});
		addView(mVideoView);
		// Set after super.init(), so this window's state is INIT whatever the base class assigned.
		playState = PreviewState.INIT;
	}

	public void setVolume(float volume) {
		this.volume = volume;
		if (mVideoView != null) {
			mVideoView.setVolume(volume);
			Log.i("Volume", "net setVolume : " + volume);
		}
	}

	@Override
	public void play() {
		super.play();
		if (mVideoView != null) {
			mVideoView.start();
		}
		if (onWindowListener != null) {
			onWindowListener.onPlay();
		}
	}

	@Override
	public void stop() {
		playState = PreviewState.STOP;
		if (mVideoView != null) {
			mVideoView.stopPlayback();
			mVideoView.release(true);
			mVideoView.stopBackgroundPlay();
		}
		// The view is released and detached, but mVideoView is kept.
		removeAllViews();
		if (onWindowListener != null) {
			onWindowListener.onStop();
		}
	}

	@Override
	public void resume() {
		playState = PreviewState.PLAY;
		if (mVideoView != null) {
			mVideoView.start();
		}
		if (onWindowListener != null) {
			onWindowListener.onResume();
		}
	}

	@Override
	public void pause() {
		playState = PreviewState.PAUSE;
		if (mVideoView != null) {
			mVideoView.pause();
		}
		if (onWindowListener != null) {
			onWindowListener.onPause();
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// A second destroy returns after super.destroy(), so release and onFinish happen only
		// once.
		if (playState == PreviewState.FINISH) {
			return;
		}
		playState = PreviewState.FINISH;
		if (mVideoView != null) {
			mVideoView.stopPlayback();
			mVideoView.release(true);
			mVideoView.stopBackgroundPlay();
		}
		removeAllViews();
		if (mVideoView != null) {
			mVideoView = null;
		}
		if (onWindowListener != null) {
			onWindowListener.onFinish(this);
		}
	}
}
