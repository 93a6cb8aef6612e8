/*
 * Preview window that builds one WeatherView, scaled by PreviewProgram.rateX, in its constructor
 * and starts it on play. stop, pause and resume only update playState and notify onWindowListener;
 * the view itself is touched only by play and destroy.
 */
package com.belrebex.player.preview.window;

import android.content.Context;
import android.util.Log;

import com.belrebex.player.entity.window.WeatherWindow;
import com.belrebex.player.http.play.view.WeatherView;
import com.belrebex.player.preview.PreviewProgram;
import com.belrebex.player.preview.PreviewState;

public class PreviewWeatherWindow extends BasePreviewWindow<WeatherWindow>{
    private WeatherView weatherView;
    public PreviewWeatherWindow(Context context, WeatherWindow window) {
        super(context, window);
        weatherView = new WeatherView(mContext, window, PreviewProgram.rateX);
        this.addView(weatherView);
    }

    @Override
    public void play() {
        super.play();
        if(weatherView != null){
            weatherView.start();
        }
        if(onWindowListener!=null)onWindowListener.onPlay();
    }

    @Override
    public void stop() {
        playState = PreviewState.STOP;
        Log.i("PlayProgram", "WeatherWindow stop");
        if(onWindowListener!=null)onWindowListener.onStop();
    }

    @Override
    public void resume() {
        playState = PreviewState.PLAY;
        if(onWindowListener!=null)onWindowListener.onResume();
    }

    @Override
    public void pause() {
        playState = PreviewState.PAUSE;
        if(onWindowListener!=null)onWindowListener.onPause();
    }

    @Override
    public void destroy() {
        super.destroy();
        if(playState==PreviewState.FINISH)return;
        playState = PreviewState.FINISH;
        if(weatherView!=null)removeView(weatherView);
        // stop sets playState to STOP and fires onStop, so listeners see onStop before onFinish;
        // the next line restores FINISH so that a later destroy returns at the guard.
        stop();
        playState = PreviewState.FINISH;
        if(onWindowListener!=null)onWindowListener.onFinish(this);
    }
}
