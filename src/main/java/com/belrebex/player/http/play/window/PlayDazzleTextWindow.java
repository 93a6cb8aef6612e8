/*
 * Plays dazzle text inside a timed window. It hands the window's properties, entry effect, speed
 * and width to a PlayDazzleText, then passes stop, pause, resume and destroy on to it. When that
 * player reports its end while this window is playing, the window destroys itself, which releases
 * the player and reports finish once.
 */
package com.belrebex.player.http.play.window;

import android.content.Context;

import com.belrebex.player.entity.window.DazzleTextWindow;
import com.belrebex.player.http.play.PlayState;
import com.belrebex.player.http.play.file.PlayDazzleText;
import com.belrebex.player.http.play.listener.OnViewCapFinishListener;

public class PlayDazzleTextWindow extends BasePlayWindow<DazzleTextWindow> {

    /**
     * The same object as mWindow, kept with its concrete type.
     */
    private DazzleTextWindow textWindow;
    private PlayDazzleText playTextFile;

    public PlayDazzleTextWindow(Context mContext, DazzleTextWindow mWindow) {
        super(mContext, mWindow);
        this.textWindow = mWindow;
    }

    @Override
    public void play() {
        super.play();
        playFile();
        if(onWindowListener != null){
            onWindowListener.onPlay();
        }
    }

    private void playFile() {
        // Without properties there is nothing to play, so the window is destroyed at once and no
        // player is built.
        if (textWindow == null || textWindow.getProperties() == null) {
            destroy();
            return;
        }
        // getWindowWidth is set by initSize, so initSize has to run before play or the player gets
        // width 0.
        playTextFile = new PlayDazzleText(this, textWindow.getProperties(), textWindow.getInAnim(), textWindow.getSpeedIn(), getWindowWidth());
        playTextFile.init(PlayDazzleTextWindow.this);
        playTextFile.play();
        playTextFile.setOnViewCapFinishListener(onViewCapFinishListener);
    }

    // 播放中收到结束回调时销毁窗口
    OnViewCapFinishListener onViewCapFinishListener = new OnViewCapFinishListener() {
        @Override
        public void onFinish() {
            // An end reported while paused or stopped does not destroy the window.
            if(playState == PlayState.PLAY) {
                destroy();
            }
        }
    };

    @Override
    public void stop() {
        playState = PlayState.STOP;
        if(playTextFile != null){
            playTextFile.stop();
        }
        if(onWindowListener != null){
            onWindowListener.onStop();
        }
    }


    @Override
    public void resume() {
        playState = PlayState.PLAY;
        if(playTextFile != null){
            playTextFile.resume();
        }
        if(onWindowListener != null){
            onWindowListener.onResume();
        }
    }

    @Override
    public void pause() {
        playState = PlayState.PAUSE;
        if(playTextFile != null) {
            playTextFile.pause();
        }
        if(onWindowListener != null){
            onWindowListener.onPause();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // A second call stops here; playTextFile is set to null below, so the player is not
        // destroyed twice.
        if(playState == PlayState.FINISH) {
            return;
        }
        playState = PlayState.FINISH;
        if(playTextFile != null) {
            playTextFile.destroy();
            playTextFile = null;
        }
        if(onWindowListener != null){
            onWindowListener.onFinish(this);
        }
    }
}
