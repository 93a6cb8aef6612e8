/*
 * Shows an analog clock view inside a timed window, with an optional entry effect. The constructor
 * picks an effect code and its duration in milliseconds, then adds the clock. play shows the
 * window, starts the clock and, for effects that AnimationController runs, starts the effect once
 * the clock has been laid out. pause and resume add up how long the effect has run and pass that
 * time back into animIn when it is restarted. destroy detaches the window, stops it and reports
 * finish only once.
 */
package com.belrebex.player.http.play.window;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.belrebex.player.anim.AnimUtils;
import com.belrebex.player.anim.AnimationController;
import com.belrebex.player.entity.window.AnalogClockWindow;
import com.belrebex.player.http.play.PlayProgram;
import com.belrebex.player.http.play.PlayState;
import com.belrebex.player.http.play.view.AnalogClock;

public class PlayAnalogClockWindow extends BasePlayWindow<AnalogClockWindow> {

    private AnalogClock mAnalogClock;
    int sfx = 0;
    private AnimationController animationController = new AnimationController();
    private long animInStart = 0;
    private long startTimer = 0;
    private int speed = 0;
    private int playSpeed = 0;

    public PlayAnalogClockWindow(Context context, AnalogClockWindow window) {
        super(context, window);
        // 随机特效
        sfx = window.getInAnim();
        // Code 9999 asks for a random effect from AnimUtils.getRandom(5, 2); the result then goes
        // through the same mapping as any other code.
        if (sfx == 9999) {
            sfx = AnimUtils.getRandom(5, 2);
        }
        // Codes 2 to 5 are mapped to 26 to 29; every other code is kept as it is.
        switch (sfx) {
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
        // The entry speed is given in seconds and kept in milliseconds, e.g. 3 becomes 3000.
        speed = window.getSpeedIn() * 1000;
        // 初始化view
        initView();
    }

    private void initView() {
        mAnalogClock = new AnalogClock(mContext, mWindow, PlayProgram.rateX);
        addView(mAnalogClock);
    }

    private void initAnim() {
        // Effects where whichAnim returns 0 are run by the controller on the clock view. It waits
        // for a global layout so the view has its size, and the listener removes itself so the
        // effect starts once per play.
        if (AnimUtils.whichAnim(sfx) == 0) {
            mAnalogClock.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mAnalogClock.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (mAnalogClock != null) {
                        animationController.animIn(sfx, mAnalogClock, speed, 0, null, 0);
                    }
                }
            });
        }
    }

    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void play() {
        super.play();
        initAnim();
        // A new play starts the effect progress from zero; animInStart marks when the current
        // running stretch began.
        playSpeed = 0;
        startTimer = 0;
        animInStart = System.currentTimeMillis();
        if (mAnalogClock != null){
            mAnalogClock.start();
        }
        if (onWindowListener != null) {
            onWindowListener.onPlay();
        }
    }

    @Override
    public void stop() {
        playState = PlayState.STOP;
        if (mAnalogClock != null){
            mAnalogClock.stop();
        }
        if (onWindowListener != null) {
            onWindowListener.onStop();
        }
        Log.i("PlayProgram","AnalogClock stop");
    }

    @Override
    public void resume() {
        playState = PlayState.PLAY;
        if (mAnalogClock != null){
            mAnalogClock.resume();
        }
        // A new running stretch starts here; startTimer still holds the time run before the pause.
        animInStart = System.currentTimeMillis();
        animationController.onResume();
        mAnalogClock.setVisibility(View.VISIBLE);
        // The effect is restarted only if less than its full duration had run, with playSpeed
        // carrying the time already run.
        if (startTimer < speed && AnimUtils.whichAnim(sfx) == 0) {
            animationController.animIn(sfx, mAnalogClock, speed, 0, null, playSpeed);
        }
        if (onWindowListener != null) {
            onWindowListener.onResume();
        }
    }

    @Override
    public void pause() {
        playState = PlayState.PAUSE;
        // Adds the time since the last play or resume. Example: with speed 3000, a pause after
        // 1200 ms gives startTimer 1200 and playSpeed 1200; another 1000 ms before the next pause
        // gives 2200.
        startTimer += System.currentTimeMillis() - animInStart;
        if (startTimer < speed) {
            if (AnimUtils.whichAnim(sfx) == 0) {
                animationController.pause();
                animationController.animIn(sfx, mAnalogClock, speed, 0, null, playSpeed);
                animationController.setPause(false);
            }
            playSpeed = (int) startTimer;
        }
        if (mAnalogClock != null){
            mAnalogClock.pause();
        }
        if (onWindowListener != null) {
            onWindowListener.onPause();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // super.destroy has already removed the view; a second call stops here, so onFinish fires
        // once.
        if (playState == PlayState.FINISH) {
            return;
        }
        playState = PlayState.FINISH;
        if (mAnalogClock != null) {
            removeView(mAnalogClock);
        }
        // stop sets STOP and fires onStop, which is why the state is set to FINISH again
        // afterwards.
        stop();
        playState = PlayState.FINISH;
        if (onWindowListener != null) {
            onWindowListener.onFinish(this);
        }
    }
}
