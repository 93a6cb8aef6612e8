/*
 * Shows a clock view inside a program window and passes the window's lifecycle on to it. The
 * constructor creates the clock and adds it as a child, and play() starts it. pause(), resume()
 * and stop() set the shared playState, pass the same call to the clock, and then tell
 * onWindowListener. destroy() runs its teardown once: it removes the clock view, stops the clock
 * and reports onFinish with this window.
 */
package com.belrebex.player.http.play.window;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belrebex.player.entity.window.DigitalClockWindow;
import com.belrebex.player.http.play.PlayProgram;
import com.belrebex.player.http.play.PlayState;
import com.belrebex.player.http.play.view.DigitalClock;

import java.util.Timer;

public class PlayDigitalClockWindow extends BasePlayWindow<DigitalClockWindow> {
    private DigitalClock digitalClock;
    private Timer timer = null;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public PlayDigitalClockWindow(Context context, DigitalClockWindow digitalClock) {
        super(context, digitalClock);
        // The clock is built from the window entity and PlayProgram.rateX, and added straight away
        // so it exists before init() or play() run.
        this.digitalClock = new DigitalClock(mContext,digitalClock, PlayProgram.rateX);
        addView(this.digitalClock);
    }

    @Override
    public void play() {
        super.play();
        if (digitalClock != null) {
            digitalClock.start();
        }
        if (onWindowListener != null){
            onWindowListener.onPlay();
        }
    }

    @Override
    public void stop() {
        playState = PlayState.STOP;
        Log.i("PlayProgram", "DigitalClock stop");
        if (digitalClock != null) {
            digitalClock.stop();
        }
        if (onWindowListener != null){
            onWindowListener.onStop();
        }
    }

    @Override
    public void resume() {
        playState = PlayState.PLAY;
        if (digitalClock != null) {
            digitalClock.resume();
        }
        if (onWindowListener != null){
            onWindowListener.onResume();
        }
    }

    @Override
    public void pause() {
        playState = PlayState.PAUSE;
        if (digitalClock != null) {
            digitalClock.pause();
        }
        if (onWindowListener != null){
            onWindowListener.onPause();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (playState == PlayState.FINISH){
            return;
        }
        playState = PlayState.FINISH;
        if (digitalClock != null) {
            removeView(digitalClock);
        }
        stop();

        if (onWindowListener != null){
            onWindowListener.onFinish(this);
        }
        // stop() has just set STOP, so FINISH is restored here; this keeps the guard above
        // working, and a second destroy() returns instead of firing onFinish again.
        playState = PlayState.FINISH;
    }
}
