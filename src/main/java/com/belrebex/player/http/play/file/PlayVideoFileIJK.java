/*
 * Plays one video file in an IjkVideoView and decides when it ends. init builds the view and sets
 * the path. On prepare it seeks to the media start time, applies the volume, starts playback and
 * releases the previous item pf, so the old content stays until the video is ready. play schedules
 * nextFinish after duration ms, and the video's own end can also call it. nextFinish releases the
 * player and reports to finish_listener. pause and resumePlay keep elapsed time in startTimer so
 * the rest of the duration can be rescheduled.
 */
package com.belrebex.player.http.play.file;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrebex.player.anim.AnimUtils;
import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.http.play.window.PlayFileWindow;

import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.example.application.Settings;
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.utils.OnVideoFinishListener;

public class PlayVideoFileIJK extends PlayFile<FileItemStyle> {

    /**
     * Milliseconds from end minus start time; it limits playback even when the video runs longer.
     */
    private int duration = 0;
    private IjkVideoView mVideoView;
    private Timer timer = null;
    private long startTimer = 0;
    private long animInStart = 0;
    private float volume;
    /**
     * Previous item; its nextFinish is called once this video is prepared.
     */
    private PlayFile playFile;

    public PlayVideoFileIJK(Context context, PlayFileWindow win, FileItemStyle item, PlayFile pf, float volume) {
        super(context, win, item);
        playFile = pf;
        speed = file.getAnim().getSpeedIn();

        sfx = file.getAnim().getInAnim();
        if(sfx == 9999){
            sfx = AnimUtils.getRandom(5,2);
        }
        this.duration = file.getEndTime() - file.getStartTime();
        switch (sfx){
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
        if(mVideoView!=null)
            mVideoView.start();
        Log.i("PlayVideoFileIJK", "ijk play");
        animInStart = System.currentTimeMillis();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            // Posted to mHandler so the teardown in nextFinish runs on that handler's thread, not
            // the Timer thread.
            @Override
            public void run() {
                if (mHandler!=null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            nextFinish();
                        }
                    });
                }
            }
        }, duration);
    }

    @Override
    public void nextPageExit(int next_index,int next_img_index) {
    }

    private void cancelTimer(){
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void pause() {
        cancelTimer();
        // Sums playing time across pauses, e.g. two 3000 ms stretches give 6000, which resumePlay
        // subtracts from duration.
        startTimer += (System.currentTimeMillis() - animInStart);
        if(mVideoView!=null)
            mVideoView.pause();
    }

    @Override
    public void stop() {
        Log.i("PlayProgram", "VideoFile stop");
        cancelTimer();
        if(mVideoView!=null) {
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.stopBackgroundPlay();
        }
    }

    @Override
    public void init() {
        Settings.setPlayer(1);
        // Any positive volume becomes 1 and anything else 0, so the player starts either at full
        // level or muted.
        if(volume>0)
            volume = 1;
        else
            volume = 0;
        mVideoView=new IjkVideoView(window.getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoView.setAspectRatioIndex(3);

        // The end of the video calls the same teardown as the timer; nextFinish's null check lets
        // only the first caller act.
        mVideoView.setFinishListener(new OnVideoFinishListener() {
            @Override
            public void onVideoFinishListener(int result) {
                nextFinish();
            }
        });

        mVideoView.setVideoPath(file.getSrc());
        window.addView(mVideoView);

        mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                Log.i("PlayVideoFileIJK", "ijk onPrepared volume : " + volume);
                if(mVideoView != null) {
                    // Starts from the media item's own start time when one is set.
                    if(file != null && file.getMedia() != null)
                        mVideoView.seekTo(file.getMedia().getStartTime());
                    mVideoView.setVolume(volume);
                }
                if(mVideoView!=null)
                    mVideoView.start();
                if(playFile!=null)
                    playFile.nextFinish();
            }
        });
    }

    @Override
    public void resumePlay(){
        if(mVideoView==null)
            return;
        mVideoView.start();
        cancelTimer();
        animInStart = System.currentTimeMillis();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mHandler!=null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            nextFinish();
                        }
                    });
                }
            }
        }, Math.max(0, duration - startTimer));
    }

    @Override
    public void onResume() {
    }

    /**
     * Removes and releases the player once (its timer, its end and its successor all call this),
     * then reports this file to finish_listener.
     */
    @Override
    public void nextFinish() {
        if(mVideoView==null)
            return;
        cancelTimer();
        window.removeView(mVideoView);
        mVideoView.stopPlayback();
        mVideoView.release(true);
        mVideoView.stopBackgroundPlay();
        mVideoView = null;
        // Reported only after the player is released, so the listener never sees a live view.
        if(finish_listener!=null)
            finish_listener.onFinish(this);
    }

    /**
     * Unlike init, this passes the value to a live player as given, without clamping; if it is
     * called before init, init still clamps it.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        if(mVideoView != null) {
            mVideoView.setVolume(volume);
            Log.i("Volume", "ijk setVolume : "+volume);
        }
    }
}
