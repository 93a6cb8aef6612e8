/*
 * Wraps an IjkVideoView that plays one video item inside a PreviewFileWindow and drives it through
 * the PreviewFile lifecycle. The constructor only reads the animation settings and the volume.
 * init() builds the view, attaches it to the window and starts playback from the prepared
 * callback, so play(), pause() and setVolume() have no view to act on until init() has run. stop()
 * and nextFinish() share the same player teardown, and nextFinish() also detaches the view from
 * the window.
 */
package com.belrebex.player.preview.file;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.belrebex.player.anim.AnimUtils;
import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.preview.window.PreviewFileWindow;

import tv.danmaku.ijk.media.example.application.Settings;
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.utils.OnVideoFinishListener;

public class PreviewVideoFileIJK extends PreviewFile<FileItemStyle> {

    private IjkVideoView mVideoView;
    private long startTimer = 0L;
    private long animInStart = 0L;
    private float volume;
    private PreviewFile playFile;

    public PreviewVideoFileIJK(Context context, PreviewFileWindow window, FileItemStyle file, PreviewFile playFile, float volume) {
        super(context, window, file);
        this.playFile = playFile;
        this.speed = file.getAnim().getSpeedIn();
        this.sfx = file.getAnim().getInAnim();
        // An in-animation code of 9999 is replaced by a value from AnimUtils.getRandom(5,2) before
        // the remapping below.
        if(sfx == 9999) {
            sfx = AnimUtils.getRandom(5,2);
        }
        // Codes 2 to 5 are shifted to 26 to 29, so 3 becomes 27; any other code is kept as it is.
        switch (sfx) {
            case 2:
                sfx = 26;
                break;
            case 3:
                sfx = 27;
                break;
            case 4:
                sfx = 28;
                break;
            case 5:
                sfx = 29;
                break;
        }
        this.volume = volume;
    }

    @Override
    public void play() {
        if(mVideoView != null) {
            mVideoView.start();
        }
        Log.i("PlayVideoFileIJK", "ijk play");
        // Marks the start of a playing stretch; pause() adds the time elapsed since this mark to
        // startTimer.
        animInStart = System.currentTimeMillis();
    }

    @Override
    public void pause() {
        startTimer  += System.currentTimeMillis() - animInStart;
        if(mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void nextPageExit(int direction , int pos) {

    }

    @Override
    public void stop() {
        Log.i("PlayProgram", "VideoFile stop");
        if(mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.stopBackgroundPlay();
        }
    }

    @Override
    public void init() {
        Settings.setPlayer(1);
        // Any positive volume is forced to full and anything else to mute, so an incoming 0.4
        // becomes 1.0f, while 0 or a negative value becomes 0.
        if(this.volume > 0) {
            this.volume = 1.0f;
        } else {
            this.volume = 0;
        }
        mVideoView = new IjkVideoView(window.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        mVideoView.setLayoutParams(layoutParams);

        mVideoView.setAspectRatioIndex(3);
        // When the video ends, the view is seeked back to the media's start time and the stored
        // volume is applied again.
        mVideoView.setFinishListener(new OnVideoFinishListener() {
            @Override
            public void onVideoFinishListener(int michType) {
                if(mVideoView != null) {
                    if(file != null && file.getMedia() != null)
                        mVideoView.seekTo(file.getMedia().getStartTime());
                    mVideoView.setVolume(volume);
                }

            }
        });
        mVideoView.setVideoPath(file.getSrc());
        window.addView(mVideoView);
        // Playback starts only once the player is prepared, after seeking to the configured start
        // time and setting the volume, so both are in place before start().
        mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                Log.i("PlayVideoFileIJK", "ijk onPrepared volume : " + volume);
                if(mVideoView != null) {
                    if(file != null && file.getMedia() != null)
                        mVideoView.seekTo(file.getMedia().getStartTime());
                    mVideoView.setVolume(volume);
                }
                if(mVideoView != null) {
                    mVideoView.start();
                }
            }
        });

    }

    @Override
    public void nextFinish() {
        // The view is detached from the window before the player is stopped and released.
        window.removeView(mVideoView);
        if(mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.stopBackgroundPlay();
        }
    }

    public void setVolume(float volume) {
        // Unlike init(), this stores and applies the value as given, without forcing it to 0 or 1.
        this.volume = volume;
        if(mVideoView != null) {
            mVideoView.setVolume(this.volume);
            Log.i("Volume", "ijk setVolume : " + this.volume);
        }
    }

    @Override
    public void onResume() { }

    @Override
    public void resumePlay() {
        // Restarts the view without touching animInStart or startTimer, unlike play().
        if(mVideoView != null) {
            mVideoView.start();
        }
    }
}
