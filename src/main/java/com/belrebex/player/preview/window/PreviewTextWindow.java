/*
 * Shows a text window in preview by handing its properties, stay time, animations and speeds to a
 * PreviewTextFile, and plays the text again each time that file reports a view capture finish
 * while playState is still PLAY. stop, pause and resume set playState first, pass the call to the
 * current file and then notify onWindowListener, while destroy tears the file down once and
 * reports onFinish.
 */
package com.belrebex.player.preview.window;

import android.content.Context;

import com.belrebex.player.entity.window.TextWindow;
import com.belrebex.player.http.play.listener.OnViewCapFinishListener;
import com.belrebex.player.preview.PreviewState;
import com.belrebex.player.preview.file.PreviewTextFile;

public class PreviewTextWindow extends BasePreviewWindow<TextWindow>{
    private PreviewTextFile playTextFile;
    private TextWindow textWindow;
    /**
     * This callback makes the text loop: it replays only while playState is PLAY, so a pause or
     * stop between passes ends the loop.
     */
    OnViewCapFinishListener onViewCapFinishListener = new OnViewCapFinishListener() {
        @Override
        public void onFinish() {
            if (playState == PreviewState.PLAY) {
                playFile();
            }
        }
    };
    public PreviewTextWindow(Context context, TextWindow window) {
        super(context, window);
        textWindow = window;
    }

    @Override
    public void play() {
        super.play();
        playFile();
        if(onWindowListener!=null)onWindowListener.onPlay();
    }

    /**
     * Each call builds a new PreviewTextFile and replaces the field; with no window or no
     * properties there is nothing to show, so the window destroys itself.
     */
    private void playFile(){

        if (textWindow != null && textWindow.getProperties() != null) {
            playTextFile = new PreviewTextFile(this, textWindow.getProperties(), textWindow.getStay(), textWindow.getInAnim(), textWindow.getOutAnim(), textWindow.getSpeedIn(), textWindow.getSpeedOut());
            playTextFile.init(this);
            playTextFile.play();
            playTextFile.setOnViewCapFinishListener(onViewCapFinishListener);
        }else{
            destroy();
        }
    }

    @Override
    public void stop() {
        playState = PreviewState.STOP;
        if(playTextFile!=null)playTextFile.stop();
        if(onWindowListener!=null)onWindowListener.onStop();
    }

    @Override
    public void resume() {
        playState = PreviewState.PLAY;
        if(playTextFile!=null)playTextFile.resume();
        if(onWindowListener!=null)onWindowListener.onResume();
    }

    @Override
    public void pause() {
        playState = PreviewState.PAUSE;
        if(playTextFile!=null)playTextFile.pause();
        if(onWindowListener!=null)onWindowListener.onPause();
    }

    @Override
    public void destroy() {
        super.destroy();
        // super.destroy still runs on repeat calls, but this guard lets the file teardown and
        // onFinish happen only once.
        if(playState==PreviewState.FINISH)return;
        playState = PreviewState.FINISH;
        if(playTextFile!=null){playTextFile.destroy();playTextFile=null;}
        if(onWindowListener!=null)onWindowListener.onFinish(this);
    }
}
