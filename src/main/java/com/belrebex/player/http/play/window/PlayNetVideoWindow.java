/*
 * Plays one video from the window's URL in an IjkVideoView that fills the window. init() builds
 * the view, sets the path and installs two callbacks. The prepared callback applies the stored
 * volume and starts playback only while the window is in PLAY, and the finish callback destroys
 * the window. play(), pause() and resume() drive the view and set playState. stop() and destroy()
 * both stop and release the player and remove all child views; destroy() runs this at most once
 * and reports onFinish.
 */
package com.belrebex.player.http.play.window;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.belrebex.player.entity.window.NetVideoWindow;
import com.belrebex.player.http.play.PlayState;

import tv.danmaku.ijk.media.example.application.Settings;
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.utils.OnVideoFinishListener;

public class PlayNetVideoWindow extends BasePlayWindow<NetVideoWindow> {
    private IjkVideoView mVideoView;
    /**
     * Kept so the prepared callback can apply the latest value to the player.
     */
    private float volume = 1f;
    public PlayNetVideoWindow(Context context, NetVideoWindow iWindow) {
        super(context, iWindow);
    }

    @Override
    public void init(FrameLayout root) {
        super.init(root);
        // The player setting is chosen before the view is constructed on the next line.
        Settings.setPlayer(1);
        mVideoView = new IjkVideoView(getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mVideoView.setAspectRatioIndex(1);
        mVideoView.setFinishListener(new OnVideoFinishListener() {
            @Override
            public void onVideoFinishListener(int type) {
                Log.i("NetVideoWindow", "onVideoFinishListener");
                destroy();
            }
        });
        NetVideoWindow iWindow = mWindow;
        mVideoView.setVideoPath(iWindow.getProperties().getUrl());
        mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                Log.i("NetVideoWindow", " onPrepared "+iMediaPlayer);
                mVideoView.setVolume(volume);
                // play() may run before preparation ends, and this check starts playback once the
                // player is ready. A window paused or stopped in the meantime stays still.
                if (playState == PlayState.PLAY) {
                    mVideoView.start();
                }
            }
        });
        addView(mVideoView);
        // INIT marks the window as built but not playing, so a preparation that finishes before
        // play() does not start the video.
        playState = PlayState.INIT;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mVideoView != null){
            mVideoView.setVolume(volume);
            Log.i("Volume", "net setVolume : "+volume);
        }
    }

    @Override
    public void play() {
        super.play();
        if (mVideoView != null) {
            mVideoView.start();
        }
        if (onWindowListener != null){
            onWindowListener.onPlay();
        }
    }

    @Override
    public void stop() {
        playState = PlayState.STOP;
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.stopBackgroundPlay();
        }
        removeAllViews();
        if (onWindowListener != null){
            onWindowListener.onStop();
        }
    }

    @Override
    public void resume() {
        playState = PlayState.PLAY;
        if (mVideoView != null) {
            mVideoView.start();
        }

        if (onWindowListener != null){
            onWindowListener.onResume();
        }
    }

    @Override
    public void pause() {
        playState = PlayState.PAUSE;
        if (mVideoView != null){
            mVideoView.pause();
        }
        if (onWindowListener != null){
            onWindowListener.onPause();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (playState == PlayState.FINISH)
            return;
        playState = PlayState.FINISH;
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.stopBackgroundPlay();
        }
        removeAllViews();
        // With the view cleared, later setVolume(), play(), pause() and resume() calls skip it.
        if (mVideoView != null)
            mVideoView = null;

        if (onWindowListener != null){
            onWindowListener.onFinish(this);
        }
    }
}
