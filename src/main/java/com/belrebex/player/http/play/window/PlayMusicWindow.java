/*
 * Plays a window's list of music items in sequence, on a timeline that starts at play() and leaves
 * out paused time. init() sorts the items, and play() resets the position and starts the first due
 * item. onRunTime() looks for the next due item while the window plays. When an item ends, its
 * callback releases it and either starts the next item or, once index reaches count, destroys the
 * window. Besides onWindowListener, onMediaVolumeListener is told the current item's first mode
 * after play() and is told when the window finishes.
 */
package com.belrebex.player.http.play.window;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.belrebex.player.entity.style.MusicItemStyle;
import com.belrebex.player.entity.window.MusicWindow;
import com.belrebex.player.http.play.PlayState;
import com.belrebex.player.http.play.file.PlayMusicFile;
import com.belrebex.player.http.play.listener.OnFilePlayListener;
import com.belrebex.player.http.play.listener.OnMediaVolumeListener;
import com.belrebex.player.utils.KLog;

public class PlayMusicWindow extends BasePlayWindow<MusicWindow> {
    /**
     * This is null between items, because the end callback releases and clears it before looking
     * up the next one.
     */
    private PlayMusicFile currentPlay;
    int count = 0;
    int index = 0;

    private long playStartTime;
    private long pauseTime;
    private float volume = 1f;
    private OnMediaVolumeListener onMediaVolumeListener;
    public PlayMusicWindow(Context context, MusicWindow musicWindow, OnMediaVolumeListener onMediaVolumeListener) {
        super(context, musicWindow);
        // count is read here and again on every play(); stop() zeroes it.
        count = musicWindow.getProperties().getChildren().size();
        this.onMediaVolumeListener = onMediaVolumeListener;
    }

    public void setOnMediaVolumeListener(OnMediaVolumeListener onMediaVolumeListener) {
        this.onMediaVolumeListener = onMediaVolumeListener;
    }

    @Override
    public void init(FrameLayout root) {
        super.init(root);
        if (mWindow != null){
            mWindow.sortFileList();
        }
    }

    @Override
    public void play() {
        super.play();
        playStartTime = System.currentTimeMillis();
        index = 0;
        count = mWindow.getProperties().getChildren().size();
        if (currentPlay != null){
            currentPlay.play();
        }else {
            if (count > 0){
                KLog.i("play");
                playStartTimeFile();
            }
        }
        if (onWindowListener != null){
            onWindowListener.onPlay();
        }
        if (onMediaVolumeListener!=null && currentPlay != null){
            // This is reached only when this play() started or kept an item; with no due item
            // nothing is reported.
            onMediaVolumeListener.onMediaVolume(this,currentPlay.getStyle().getFirstMode());
        }
    }

    public int getFirstMode(){
        if (currentPlay != null){
            return currentPlay.getStyle().getFirstMode();
        }
        // Returns 0 when no item is playing.
        return 0;
    }

    private void playStartTimeFile() {
        long nowTime = System.currentTimeMillis();
        // A null result starts nothing; since currentPlay stays null, onRunTime() tries again on
        // the next tick.
        MusicItemStyle musicItemStyle = mWindow.getProperties().getNowItemStyle(index, nowTime - playStartTime);
        if (musicItemStyle != null){
            index++;
            playFile(musicItemStyle);
        }
    }

    @Override
    public void onRunTime(int timeOffset) {
        super.onRunTime(timeOffset);
        // Each tick while playing can start a new item, which replaces currentPlay even if the
        // previous item is still running.
        if (playState == PlayState.PLAY){
            playStartTimeFile();
        }
    }

    private void playFile(MusicItemStyle musicItemStyle){
        currentPlay = new PlayMusicFile(mContext,this,musicItemStyle);

        // Here onFilePlay acts as the end signal. The finished player is released and cleared,
        // then index decides between destroy() and the next item; index was advanced when the item
        // started. Example: with count 2 and the second item running, index is 2, so its end
        // destroys the window.
        currentPlay.setOnPlayListener(new OnFilePlayListener() {
            @Override
            public void onFilePlay() {
                if (currentPlay != null){
                    currentPlay.release();
                }
                currentPlay = null;
                if (index >= count){
                    destroy();
                }else{//继续播放
                    playStartTimeFile();
                }
            }
        });
        // The stored volume is applied at init, so each item starts at the window's current level.
        currentPlay.init(volume);
        currentPlay.play();
    }

    @Override
    public void stop() {
        Log.i("PlayProgram", "playFileWindow stop "+"index:"+index);
        playState = PlayState.STOP;
        index = 0;
        // With count zeroed, an end callback arriving after stop() finds index >= count and
        // destroys the window.
        count = 0;
        if (currentPlay != null){
            currentPlay.stop();
        }
        if (onWindowListener != null){
            onWindowListener.onStop();
        }
    }

    @Override
    public void resume() {
        if (playState == PlayState.PAUSE) {
            // The pause length is added to the start, so paused time never counts toward the
            // elapsed time used to pick items.
            playStartTime += System.currentTimeMillis() - pauseTime;
        }
        playState = PlayState.PLAY;
        if (currentPlay != null){
            currentPlay.resume();
        }
        if (onWindowListener != null){
            onWindowListener.onResume();
        }
    }

    @Override
    public void pause() {
        if (playState != PlayState.PAUSE) {
            // Only the first of repeated pause() calls records the time, so a resume shifts by the
            // whole pause.
            pauseTime = System.currentTimeMillis();
        }
        playState = PlayState.PAUSE;
        if (currentPlay != null){
            currentPlay.pause();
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
        if (currentPlay != null){
            // The player is stopped before it is released, and the FINISH guard above means both
            // listeners hear of the finish only once.
            currentPlay.stop();
            currentPlay.release();
        }
        currentPlay = null;
        if (onWindowListener != null){
            onWindowListener.onFinish(this);
        }
        if (onMediaVolumeListener != null){
            onMediaVolumeListener.onMediaFinish(this);
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (currentPlay != null){
            currentPlay.setVolume(volume);
        }
    }

    @Override
    protected boolean isWaitFinish() {
        return mWindow.getProperties().getChildren().size() > 0;
    }
}
