/*
 * Plays the picture and video items listed in a file window, one PreviewFile at a time. init sorts
 * the item list. play restarts the existing player, or else starts the checked item, falling back
 * to the first child. playFile chooses a PreviewPicFile or a PreviewVideoFileIJK by the item's
 * type string, always passing null as the next file. pause, resume, stop and destroy forward to
 * the current player and report to the window listener.
 */
package com.belrebex.player.preview.window;

import android.content.Context;
import android.widget.FrameLayout;

import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.entity.window.FileWindow;
import com.belrebex.player.preview.PreviewState;
import com.belrebex.player.preview.file.PreviewFile;
import com.belrebex.player.preview.file.PreviewPicFile;
import com.belrebex.player.preview.file.PreviewVideoFileIJK;
import com.belrebex.player.utils.KLog;

/**
 * description:  图片视频文件播放窗口
 */
public class PreviewFileWindow extends BasePreviewWindow<FileWindow> {


	private FileWindow fileWindow;
	/**
	 * Number of items, read once at construction; when it is zero, play starts nothing.
	 */
	int count = 0;
	private long playStartTime;
	private PreviewFile currentPlay;
	private float volume = 1f;

	public PreviewFileWindow(Context context, FileWindow fileWindow) {
		super(context, fileWindow);
		this.fileWindow = fileWindow;
		count = fileWindow.getProperties().getChildren().size();
	}

	@Override
	public void init(FrameLayout rootView) {
		super.init(rootView);
		if (fileWindow != null) {
			fileWindow.sortFileList();
		}
	}

	@Override
	public void play() {
		super.play();
		playStartTime = System.currentTimeMillis();
		// A second play() restarts the existing player instead of building another one.
		if (currentPlay != null) {
			currentPlay.play();
		} else {
			if (count > 0) {
				FileItemStyle nowFileItem = fileWindow.getCheckFileItem();
				KLog.i("play");
				if (nowFileItem != null) {
					playFile(nowFileItem, null);
				} else {
					playFile(fileWindow.getProperties().getChildren().get(0), null);
				}
			}
		}
		if (onWindowListener != null) {
			onWindowListener.onPlay();
		}
	}

	private void playFile(FileItemStyle properties, PreviewFile nextFile) {
		// Called only while currentPlay is null, so for any type other than "picture" or "video"
		// it stays null and nothing plays.
		switch (properties.getType()) {
			case "picture":
				currentPlay = new PreviewPicFile(mContext, this, properties, nextFile);
				break;
			case "video":
				// Video starts at the stored volume, which stays at 1 because nothing in this
				// window changes it.
				currentPlay = new PreviewVideoFileIJK(mContext, this, properties, nextFile, volume);
				break;
			default:
				break;
		}
		if (currentPlay != null) {
			currentPlay.init();
			currentPlay.play();
		}
	}

	@Override
	public void stop() {
		playState = PreviewState.STOP;
		// After a stop, play() can still restart the kept player, but once destroy clears it, this
		// zero count makes play start nothing.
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
			currentPlay.resumePlay();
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
		// A second destroy returns after super.destroy(), so onFinish fires once.
		if (playState == PreviewState.FINISH) {
			return;
		}
		playState = PreviewState.FINISH;
		if (currentPlay != null) {
			currentPlay.stop();
		}
		currentPlay = null;
		if (onWindowListener != null) {
			onWindowListener.onFinish(this);
		}
	}
}
