/*
 * Plays a background music item through a MediaPlayer and tells an OnFilePreviewListener when the
 * item's scheduled duration has passed. Call init(volume) first to build and prepare the player,
 * then play() to start it and schedule a one-shot Timer. pause() adds the played time to
 * startTimer, so a later play or resume schedules only what is left of the duration. The audio
 * loops on its own: on completion it seeks back to the media start time and restarts. The item
 * therefore ends when the timer fires, not when the audio ends.
 */
package com.belrebex.player.preview.file;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.belrebex.player.entity.style.MusicItemStyle;
import com.belrebex.player.preview.listener.OnFilePreviewListener;
import com.belrebex.player.preview.window.PreviewMusicWindow;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class PreviewMusicFile {

    /**
     * Null before init() and after release(); every method checks it before use.
     */
    private MediaPlayer mMediaPlayer;

    private Context mContext;

    private MusicItemStyle file;

    private PreviewMusicWindow playBgMusic;

    /**
     * Non-null only while a countdown is pending; resume() uses null to decide whether to schedule
     * again.
     */
    private Timer timer = null;

    /**
     * Milliseconds of the duration already played across pauses; play() leaves it unchanged.
     */
    private long startTimer = 0;

    /**
     * Wall-clock time when the current playing span began; pause() measures from it.
     */
    private long animInStart = 0;

    private OnFilePreviewListener onPlayListener;

    protected Handler mHandler = null;

    /**
     * Used directly as a Timer delay, so it is in milliseconds; for example start 2000 and end
     * 12000 gives 10000.
     */
    private int duration;


    public PreviewMusicFile(Context context, PreviewMusicWindow playBgMusic, MusicItemStyle file) {
        this.mContext = context;
        this.playBgMusic = playBgMusic;
        this.file = file;
        this.mHandler = new Handler(Looper.getMainLooper());
        duration = this.file.getEndTime() - this.file.getStartTime();

    }

    public void setOnPlayListener(OnFilePreviewListener listener) {
        this.onPlayListener = listener;
    }

    /**
     * An IOException from setDataSource or prepare is only printed, and the caller gets no failure
     * signal.
     */
    public void init(final float volume) {
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(mContext, Uri.parse(file.getSrc()));
            mMediaPlayer.prepare();
            // Loops the track: it seeks to the media start time, applies the volume given to init
            // and starts again.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mMediaPlayer != null) {
                        if (file != null && file.getMedia() != null) {
                            mMediaPlayer.seekTo(file.getMedia().getStartTime());
                        }
                        // Uses the volume captured at init, so a value set through setVolume is
                        // replaced on each loop.
                        mMediaPlayer.setVolume(volume, volume);
                        mMediaPlayer.start();
                    }
                }
            });

            // Runs the same seek, volume and start sequence as the completion handler.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mMediaPlayer != null) {
                        if (file != null && file.getMedia() != null) {
                            mMediaPlayer.seekTo(file.getMedia().getStartTime());
                        }
                        mMediaPlayer.setVolume(volume, volume);
                        mMediaPlayer.start();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void play() {

        // Skips start() while already playing, so a repeated play() does not disturb the audio.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
        animInStart = System.currentTimeMillis();
        // Fires once the rest of duration not yet played has elapsed. The callback is reposted to
        // mHandler so the listener runs on the main thread.
        cancelTimer();
        timer = new Timer();
        // The delay is the unplayed rest of duration; for example duration 10000 paused after 4000
        // gives 6000, and Math.max keeps it at 0 once startTimer has passed duration.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(mHandler!=null){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // cancelTimer nulls timer, so a pause or stop between the timer firing
                            // and this runnable running suppresses the callback.
                            if(onPlayListener != null && timer != null){
                                onPlayListener.onFilePlay();
                            }
                        }
                    });
                }
            }
        }, Math.max(0, duration - startTimer));
    }

    /**
     * Idempotent: a second call finds timer null and does nothing.
     */
    private void cancelTimer(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    public void pause() {
        cancelTimer();
        // Example: play at 1000 and pause at 5000 adds 4000 ms to startTimer.
        startTimer += (System.currentTimeMillis() - animInStart);
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }

    }

    /**
     * Keeps the player and startTimer; release() is what frees the MediaPlayer.
     */
    public void stop() {
        cancelTimer();
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    /**
     * Schedules again only when no countdown is pending, that is after pause or stop; a pending
     * timer is left alone.
     */
    public void resume() {
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
        if (timer == null) {
            play();
        }
    }

    /**
     * Cancels the countdown and frees the player; afterwards every player call in this class is
     * skipped until init runs again.
     */
    public void release() {
        cancelTimer();
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void setVolume(float volume) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public MusicItemStyle getStyle() {
        return file;
    }

}
