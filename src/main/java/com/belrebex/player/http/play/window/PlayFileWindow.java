/*
 * Plays a window's list of picture and video items one after another, on a timeline measured from
 * play(). init() sorts the items, and play() resets the position and starts the first due item.
 * onRunTime() checks for a due item on every tick while the window plays. When an item finishes,
 * its callback either starts the next due item or, after the last one, destroys the window. index
 * counts the items already handed out and count holds the total. Pauses move the timeline start
 * forward, so paused time is not counted, and onFileFinishListener hears of every item dispatch.
 */
package com.belrebex.player.http.play.window;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.entity.window.FileWindow;
import com.belrebex.player.http.play.PlayState;
import com.belrebex.player.http.play.file.PlayFile;
import com.belrebex.player.http.play.file.PlayPicFile;
import com.belrebex.player.http.play.file.PlayVideoFileIJK;
import com.belrebex.player.http.play.listener.OnFilePlayListener;
import com.belrebex.player.http.play.listener.OnPlayFileFinishListener;
import com.belrebex.player.utils.KLog;

public class PlayFileWindow extends BasePlayWindow<FileWindow> {
    /**
     * The item now playing; it stays set after it finishes until a successor replaces it or
     * destroy() clears it.
     */
    private PlayFile currentPlay;
    int count = 0;
    int index = 0;
    private FileWindow fileWindow;
    /**
     * Timeline origin in epoch milliseconds; elapsed time is the current time minus this value.
     */
    private long playStartTime;
    private long pauseTime;
    private float volume = 1f;
    private OnFilePlayListener onFileFinishListener;
    public PlayFileWindow(Context context, FileWindow baseWindow,OnFilePlayListener onFileFinishListener) {
        super(context, baseWindow);
        this.fileWindow = baseWindow;
        // count is read here and again on every play(), so a play() after stop() (which zeroes
        // it) runs the whole sequence again.
        count = baseWindow.getProperties().getChildren().size();
        this.onFileFinishListener = onFileFinishListener;
    }

    @Override
    public void init(FrameLayout root) {
        super.init(root);
        if (this.fileWindow != null){
            this.fileWindow.sortFileList();
        }
    }

    @Override
    public void play() {
        super.play();
        playStartTime = System.currentTimeMillis();
        index = 0;
        count = fileWindow.getProperties().getChildren().size();
        if (currentPlay != null){
            currentPlay.play();
        }else {
            if (count > 0){
                KLog.i("play");
                playStartTimeFile(null);
            }
        }
        if (onWindowListener != null){
            onWindowListener.onPlay();
        }
    }

    private void playStartTimeFile(PlayFile playFile) {
        long nowTime = System.currentTimeMillis();
        // The item is looked up by position and by elapsed milliseconds. When the properties
        // return null for this moment nothing starts, and the lookup runs again on a later tick.
        FileItemStyle fileItemStyle = fileWindow.getProperties().getNowItemStyle(index, nowTime - playStartTime);
        if (fileItemStyle != null){
            // index moves past the item before it plays. With three items, index is already 3 when
            // the last one starts, so that item's finish callback destroys the window.
            index++;
            playFile(fileItemStyle,playFile);
        }
    }

    @Override
    public void onRunTime(int timeOffset) {
        super.onRunTime(timeOffset);
        // This runs on each tick only while the window plays, so a new item can start here while
        // the previous one is still running, if the properties report it as due.
        if (playState == PlayState.PLAY){
            playStartTimeFile(currentPlay);
        }
    }

    private OnPlayFileFinishListener finishListener = new OnPlayFileFinishListener() {
        @Override
        public void onFinish(PlayFile playFile) {
            KLog.i("onFinish : "+playFile);
            // A late report from an item already replaced is ignored; the current item stays set
            // until its successor clears it.
            if (playFile != currentPlay){
                return;
            }
            if (index >= count){
                destroy();
            }else{//继续播放
                playStartTimeFile(playFile);
            }
        }
    };

    private void playFile(FileItemStyle fileItemStyle, PlayFile playFile){
        String type = fileItemStyle.getType();
        PlayFile next = null;
        switch (type){
            case "video":
                // The item being left is passed to the new player along with the stored volume.
                next = new PlayVideoFileIJK(mContext,this,fileItemStyle,playFile,volume);
                break;
            case "picture":
                next = new PlayPicFile(mContext,this,fileItemStyle,playFile);
                break;
        }
        // Other types create no player: the item counts as finished at once and the next one is
        // tried.
        if (next != null){
            currentPlay = next;
            // The shared listener is attached after currentPlay points at this player, so the
            // identity check in the finish handler matches its reports.
            currentPlay.setFinishListener(finishListener);
            currentPlay.init();
            currentPlay.play();
        }else{
            finishListener.onFinish(playFile);
        }
        // This fires after every dispatch, including types that created no player.
        if (onFileFinishListener != null)
            onFileFinishListener.onFilePlay();
    }

    @Override
    public void stop() {
        playState = PlayState.STOP;
        Log.i("PlayProgram", "playFileWindow stop "+"index:"+index);
        // With count zeroed, a finish callback arriving after stop() sees index >= count and
        // destroys the window.
        index = 0;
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
            // Example: start at 1000, pause at 5000, resume at 8000 gives a new start of 4000, so
            // elapsed time is again 4000 ms, as it was at the pause.
            playStartTime += System.currentTimeMillis() - pauseTime;
        }
        playState = PlayState.PLAY;
        if (currentPlay != null){
            currentPlay.resumePlay();
        }
        if (onWindowListener != null){
            onWindowListener.onResume();
        }
    }

    @Override
    public void pause() {
        // Only the first of repeated pause() calls records the time, so the shift on resume covers
        // the whole pause.
        if (playState != PlayState.PAUSE) {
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
        // A second call returns here; destroy() can be reached from the finish callback after the
        // last item as well as from outside.
        if (playState == PlayState.FINISH)
            return;
        playState = PlayState.FINISH;
        if (currentPlay != null){
            currentPlay.stop();
        }
        currentPlay = null;
        if (onWindowListener != null){
            onWindowListener.onFinish(this);
        }
    }

    @Override
    protected boolean isWaitFinish() {
        return mWindow.getProperties().getChildren().size() > 0;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        // The value is stored for video players created later and applied at once only to a video
        // item, since picture players take no volume.
        if (currentPlay != null && currentPlay instanceof PlayVideoFileIJK){
            ((PlayVideoFileIJK)currentPlay).setVolume(volume);
        }
    }

    public boolean isPlayVideo(){
        if (currentPlay!= null && currentPlay instanceof PlayVideoFileIJK){
            return true;
        }
        return false;
    }
}
