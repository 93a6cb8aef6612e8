/*
 * Shows the window's text through a PlayTextFile and repeats it for as long as the window plays.
 * play() builds and starts a text player. Its cap-finish callback builds a fresh player each time
 * a pass ends while playState is still PLAY. pause(), resume() and stop() go to the current
 * player, and destroy() tears it down once and reports onFinish.
 */
package com.belrebex.player.http.play.window;

import android.content.Context;

import com.belrebex.player.entity.window.TextWindow;
import com.belrebex.player.http.play.PlayState;
import com.belrebex.player.http.play.file.PlayTextFile;
import com.belrebex.player.http.play.listener.OnViewCapFinishListener;

public class PlayTextWindow extends BasePlayWindow<TextWindow> {
    private PlayTextFile playTextFile;
    private TextWindow textWindow;
    public PlayTextWindow(Context context, TextWindow textWindow) {
        super(context, textWindow);
        this.textWindow = textWindow;
    }

    @Override
    public void play() {
        super.play();
        playFile();
        if (onWindowListener != null){
            onWindowListener.onPlay();
        }
    }

    /**
     * The state check means a pass that ends after pause, stop or destroy does not start another
     * one.
     */
    OnViewCapFinishListener onViewCapFinishListener = new OnViewCapFinishListener() {
        @Override
        public void onFinish() {
            if (playState == PlayState.PLAY)
                playFile();
        }
    };

    private void playFile() {
        // Without properties there is nothing to show, so the window finishes at once.
        if (textWindow == null || textWindow.getProperties() == null){
            destroy();
            return;
        }
        // A new player is made for every pass, carrying the stay time, the in and out animations
        // and their speeds from the window entity; the previous reference is dropped.
        playTextFile = new PlayTextFile(this,textWindow.getProperties(),textWindow.getStay(),textWindow.getInAnim(),
                        textWindow.getOutAnim(),textWindow.getSpeedIn(),textWindow.getSpeedOut());
        playTextFile.init(this);
        playTextFile.play();
        // The listener is attached after play() has started the pass.
        playTextFile.setOnViewCapFinishListener(onViewCapFinishListener);
    }

    @Override
    public void stop() {
        playState = PlayState.STOP;
        if (playTextFile != null){
            playTextFile.stop();
        }
        if (onWindowListener != null){
            onWindowListener.onStop();
        }
    }

    @Override
    public void resume() {
        playState = PlayState.PLAY;
        if (playTextFile != null){
            playTextFile.resume();
        }
        if (onWindowListener != null){
            onWindowListener.onResume();
        }
    }

    @Override
    public void pause() {
        playState = PlayState.PAUSE;
        if (playTextFile != null){
            playTextFile.pause();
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
        if (playTextFile != null){
            playTextFile.destroy();
            playTextFile = null;
        }
        if (onWindowListener != null){
            onWindowListener.onFinish(this);
        }
    }
}
