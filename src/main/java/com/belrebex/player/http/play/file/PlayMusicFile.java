/*
 * Plays one background audio item with MediaPlayer and reports its end through OnFilePlayListener.
 * init prepares the player and attaches its listeners. play starts the audio and a Timer set to
 * the item's end time minus start time; the Timer's task posts onFilePlay to the main thread.
 * pause and resume keep the elapsed time in startTimer, so a resumed timer waits only for the
 * remainder. stop and release cancel the timer, and release also frees the player.
 */
package com.belrebex.player.http.play.file;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.belrebex.player.entity.style.MusicItemStyle;
import com.belrebex.player.http.play.listener.OnFilePlayListener;
import com.belrebex.player.http.play.window.PlayMusicWindow;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class PlayMusicFile {
    private MusicItemStyle file;


    private MediaPlayer mMediaPlayer;
    private OnFilePlayListener onPlayListener;
    /**
     * Length of the slot (end time minus start time), used as the Timer delay in milliseconds;
     * start 5000 and end 65000 give 60000.
     */
    private int duration;

    /**
     * Non-null only while a countdown is armed; the posted task checks it, so a cancelled
     * countdown reports nothing.
     */
    private Timer timer = null;
    /**
     * Summed over pauses, so resume can subtract it from duration.
     */
    private long startTimer = 0; // 开始运行时间

    private long animInStart = 0; // 动画开始时间

    protected Handler mHandler = null;

    private Context mContext;

    private PlayMusicWindow playBgMusic;

    public PlayMusicFile(Context context, PlayMusicWindow playBgMusic, MusicItemStyle file) {
        this.mContext = context;
        this.playBgMusic = playBgMusic;
        this.file = file;
        mHandler = new Handler(Looper.getMainLooper());
        duration = this.file.getEndTime() - this.file.getStartTime();
    }

    public void setOnPlayListener(OnFilePlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    /**
     * Prepares synchronously; an IOException is only logged. The volume given here is applied when
     * onPrepared runs.
     */
    public void init(final float volume) {
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); // 设置音乐流的类型
            mMediaPlayer.setDataSource(mContext, Uri.parse(file.getSrc()));
            mMediaPlayer.prepare();

            mMediaPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (onPlayListener != null) {
                                onPlayListener.onFilePlay();
                            }
                        }
                    });
            mMediaPlayer
                    .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Seeks to the media's own start offset, then starts at the volume
                            // passed to init.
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

    /**
     * The isPlaying check avoids a second start on a running player; the Timer counts the full
     * duration from now.
     */
    public void play() {
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
        animInStart = System.currentTimeMillis();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mHandler != null) {
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            // cancelTimer sets timer to null, so a task already posted when pause,
                            // stop or release ran does not report.
                            if (onPlayListener != null && timer != null) {
                                onPlayListener.onFilePlay();
                            }
                        }
                    });
                }
            }
        }, duration);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void pause() {
        cancelTimer();
        // Adds the time played since the last play or resume.
        startTimer += System.currentTimeMillis() - animInStart;
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();// 暂停播放
        }

    }

    public void stop() {
        cancelTimer();
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();// 停止播放
        }

    }

    /**
     * Re-arms the countdown only if pause or stop cleared it. With duration 60000 and 20000
     * already played, it waits 40000 ms; the floor at 0 makes an overrun fire at once.
     */
    public void resume() {
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();// 继续播放
        }
        if (timer == null) {
            animInStart = System.currentTimeMillis();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mHandler != null) {
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                if (onPlayListener != null && timer != null) {
                                    onPlayListener.onFilePlay();
                                }
                            }
                        });
                    }
                }
            }, Math.max(0, duration - startTimer));
        }
    }

    /**
     * After release the player is null, so play, pause and resume only handle the timer.
     */
    public void release() {
        cancelTimer();
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();// 停止播放
            }
            mMediaPlayer.release();// 释放资源
            mMediaPlayer = null;
        }
    }

    /**
     * No effect before init or after release, while the player is null.
     */
    public void setVolume(float volume) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public MusicItemStyle getStyle(){
        return file;
    }

}
