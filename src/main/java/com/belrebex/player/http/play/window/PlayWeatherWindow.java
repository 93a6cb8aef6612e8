/*
 * Shows a weather view inside a program window. The constructor builds the view and adds it, and
 * play() starts it. pause(), resume() and stop() only set playState and notify onWindowListener.
 * destroy() removes the view, runs stop() and reports onFinish once.
 */
package com.belrebex.player.http.play.window;

import android.content.Context;
import android.util.Log;

import com.belrebex.player.entity.window.WeatherWindow;
import com.belrebex.player.http.play.PlayProgram;
import com.belrebex.player.http.play.PlayState;
import com.belrebex.player.http.play.view.WeatherView;

public class PlayWeatherWindow extends BasePlayWindow<WeatherWindow>  {
    private WeatherView weatherView;

    public PlayWeatherWindow(Context context, WeatherWindow weatherWindow) {
        super(context, weatherWindow);
        // Built from the window entity and PlayProgram.rateX, and added before init() or play()
        // run.
        this.weatherView = new WeatherView(mContext,weatherWindow, PlayProgram.rateX);
        addView(this.weatherView);
    }

    @Override
    public void play() {
        super.play();
        if (weatherView != null) {
            weatherView.start();
        }
        if (onWindowListener != null){
            onWindowListener.onPlay();
        }
    }

    @Override
    public void stop() {
        playState = PlayState.STOP;
        Log.i("PlayProgram", "WeatherWindow stop");
        if (onWindowListener != null){
            onWindowListener.onStop();
        }
    }

    @Override
    public void resume() {
        playState = PlayState.PLAY;
        //继续播放
        if (onWindowListener != null){
            onWindowListener.onResume();
        }
    }

    @Override
    public void pause() {
        playState = PlayState.PAUSE;
        //暂停播放
        if (onWindowListener != null){
            onWindowListener.onPause();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if ( playState == PlayState.FINISH){
            return;
        }
        playState = PlayState.FINISH;
        //完全销毁
        if (weatherView != null) {
            removeView(weatherView);
        }
        stop();
        // stop() has just set STOP, so FINISH is restored to make a later destroy() return at the
        // guard above.
        playState = PlayState.FINISH;

        if (onWindowListener != null){
            onWindowListener.onFinish(this);
        }
    }
}
