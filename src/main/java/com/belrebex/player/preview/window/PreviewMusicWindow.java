/*
 * Plays the music window's items in sequence, each through its own PreviewMusicFile. play resets
 * index, rereads count, and starts the checked item or the first child. When a file reports that
 * it has ended, its listener releases it. If index has reached count, the window is destroyed;
 * otherwise getNowItemStyle picks the next item from index and the time elapsed since play.
 * setVolume stores the level for later files and applies it to the current one.
 */
package com.belrebex.player.preview.window;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.belrebex.player.entity.style.MusicItemStyle;
import com.belrebex.player.entity.window.MusicWindow;
import com.belrebex.player.preview.PreviewState;
import com.belrebex.player.preview.file.PreviewMusicFile;
import com.belrebex.player.preview.listener.OnFilePreviewListener;
import com.belrebex.player.utils.KLog;

/**
 * description:  音乐播放窗口
 */
public class PreviewMusicWindow extends BasePreviewWindow<MusicWindow> {


	/**
	 * Item count, refreshed on each play; stop sets it to 0.
	 */
	int count = 0;
	/**
	 * Counts the files started after the first; the file started by play() does not increment it.
	 */
	int index = 0;
	private long playStartTime;
	private PreviewMusicFile currentPlay;
	private float volume = 1f;

	public PreviewMusicWindow(Context context, MusicWindow musicWindow) {
		super(context, musicWindow);
		count = musicWindow.getProperties().getChildren().size();
	}


	@Override
	public void init(FrameLayout rootView) {
		super.init(rootView);
		if (mWindow != null) {
			mWindow.sortFileList();
		}
	}

	@Override
	public void play() {
		super.play();
		playStartTime = System.currentTimeMillis();
		this.index = 0;
		// The count is reread because stop may have set it to 0.
		count = mWindow.getProperties().getChildren().size();
		if (currentPlay != null) {
			currentPlay.play();
		} else {
			if (count > 0) {
				MusicItemStyle nowFileItem = mWindow.getCheckFileItem();
				KLog.i("play");
				if (nowFileItem != null) {
					playFile(nowFileItem);
				} else {
					playFile(mWindow.getProperties().getChildren().get(0));
				}
			}
		}
		if (onWindowListener != null) {
			onWindowListener.onPlay();
		}
	}

	/**
	 * Returns 0 when no file is playing.
	 */
	public int getFirstMode() {
		if (currentPlay != null) {
			return currentPlay.getStyle().getFirstMode();
		}
		return 0;
	}


	private void playStartTimeFile() {
		// If no style comes back, nothing new starts and the window stays open with no current
		// file.
		MusicItemStyle playStyle = mWindow.getProperties().getNowItemStyle(index, System.currentTimeMillis() - playStartTime);
		if (playStyle != null) {
			index++;
			playFile(playStyle);
		}
	}

	private void playFile(MusicItemStyle musicItemStyle) {
		currentPlay = new PreviewMusicFile(mContext, this, musicItemStyle);
		currentPlay.setOnPlayListener(new OnFilePreviewListener() {
			@Override
			public void onFilePlay() {
				if (currentPlay != null) {
					currentPlay.release();
				}
				currentPlay = null;
				// For example, with count 2 the file started by play() leaves index at 0, so two
				// more items are requested (index 1, then 2) before the next end destroys the
				// window.
				if (index >= count) {
					destroy();
				} else {
					playStartTimeFile();
				}
			}
		});
		// Each file starts at the window's stored volume, so a level set earlier carries over.
		currentPlay.init(volume);
		currentPlay.play();
	}

	@Override
	public void stop() {
		Log.i("PlayProgram", "playFileWindow stop index:" + index);
		// With count set to 0, the next file end destroys the window until play() reads count
		// again.
		playState = PreviewState.STOP;
		index = 0;
		count = 0;
		if (currentPlay != null) {
			currentPlay.stop();
		}
		if (onWindowListener != null) {
			onWindowListener.onStop();
		}

	}

	@Override
	public void resume() {
		playState = PreviewState.PLAY;
		if (currentPlay != null) {
			currentPlay.resume();
		}
		if (onWindowListener != null) {
			onWindowListener.onResume();
		}
	}

	@Override
	public void pause() {
		playState = PreviewState.PAUSE;
		if (currentPlay != null) {
			currentPlay.pause();
		}
		if (onWindowListener != null) {
			onWindowListener.onPause();
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// A second destroy returns after super.destroy(), so the file is stopped and released only
		// once.
		if (playState == PreviewState.FINISH) {
			return;
		}
		playState = PreviewState.FINISH;
		if (currentPlay != null) {
			currentPlay.stop();
			currentPlay.release();
		}
		currentPlay = null;
		if (onWindowListener != null) {
			onWindowListener.onFinish(this);
		}
	}

	public void setVolume(float volume) {
		this.volume = volume;
		if (currentPlay != null) {
			currentPlay.setVolume(volume);
		}
	}
}
