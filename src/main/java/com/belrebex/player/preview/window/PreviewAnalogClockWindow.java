/*
 * Shows an AnalogClock view for an AnalogClockWindow entity and can play an in-animation on it.
 * The in-animation lasts speed milliseconds. play() resets the timing; pause() adds the elapsed
 * play time to startTimer and keeps it in playSpeed; resume() restarts the animation from that
 * offset while it is still unfinished. Every lifecycle method forwards to the clock view and then
 * to onWindowListener.
 */
package com.belrebex.player.preview.window;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.belrebex.player.anim.AnimUtils;
import com.belrebex.player.anim.AnimationController;
import com.belrebex.player.entity.window.AnalogClockWindow;
import com.belrebex.player.http.play.view.AnalogClock;
import com.belrebex.player.preview.PreviewProgram;
import com.belrebex.player.preview.PreviewState;

public class PreviewAnalogClockWindow extends BasePreviewWindow<AnalogClockWindow> {

    private AnalogClock mAnalogClock;
    int sfx = 0;
    private AnimationController animationController = new AnimationController();

    private long animInStart = 0;
    private long startTimer = 0;

    private int speed = 0;
    private int playSpeed = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public PreviewAnalogClockWindow(Context context, AnalogClockWindow window) {
        super(context, window);
        sfx = window.getInAnim();
        // A code of 9999 is replaced with AnimUtils.getRandom(5,2), and codes 2 to 5 are then
        // shifted to 26 to 29.
        if(sfx == 9999) {
            sfx = AnimUtils.getRandom(5,2);
        }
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
        // Converts the configured seconds to milliseconds, so a speed of 3 gives 3000, matching
        // the System.currentTimeMillis arithmetic in pause().
        speed = window.getSpeedIn() * 1000;
        initView();
    }

    private void initView() {
        mAnalogClock = new AnalogClock(mContext, mWindow, PreviewProgram.rateX);
        addView(mAnalogClock);
    }

    private void initAnim() {
        // The controller animation runs only when AnimUtils.whichAnim(sfx) is 0. It waits for the
        // next layout so the clock has its size, and the listener removes itself so it fires only
        // once.
        if (AnimUtils.whichAnim(sfx) == 0) {
            mAnalogClock.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mAnalogClock.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (mAnalogClock != null) {
                        animationController.animIn(sfx, mAnalogClock, speed, 0, null,0);
                    }
                }
            });
        }
    }


    @Override
    public void play() {
        super.play();
        initAnim();
        // Resetting both counters makes each play() start the in-animation from its beginning.
        playSpeed = 0;
        startTimer = 0;
        animInStart = System.currentTimeMillis();
        if(mAnalogClock != null) {
            mAnalogClock.start();
        }
        if(null != onWindowListener)
            onWindowListener.onPlay();
    }

    @Override
    public void stop() {
        playState = PreviewState.STOP;
        if(mAnalogClock != null)
            mAnalogClock.stop();
        if(null != onWindowListener)
            onWindowListener.onStop();
        Log.i("PlayProgram","AnalogClock stop");
    }

    @Override
    public void resume() {
        playState = PreviewState.PLAY;
        if(mAnalogClock != null)
            mAnalogClock.resume();
        animInStart = System.currentTimeMillis();
        animationController.onResume();
        mAnalogClock.setVisibility(VISIBLE);
        // Restarts the in-animation from the saved offset only while the accumulated time is below
        // the duration; with speed 3000 and a pause after 1200 ms, playSpeed is 1200 and the
        // animation resumes from there.
        if(startTimer < speed && AnimUtils.whichAnim(sfx) == 0)
            animationController.animIn(sfx, mAnalogClock, speed, 0, null, playSpeed);

        if(null != onWindowListener)
            onWindowListener.onResume();
    }

    @Override
    public void pause() {
        playState = PreviewState.PAUSE;
        // Adds the time since the last play() or resume() to the running total.
        startTimer += (System.currentTimeMillis() - animInStart);
        // Once startTimer reaches speed, playSpeed keeps its last value and resume() no longer
        // restarts the animation; with speed 3000, pausing at a total of 3200 ms leaves it
        // unchanged.
        if (startTimer < speed) {
            if(AnimUtils.whichAnim(sfx) == 0) {
                animationController.pause();
                animationController.animIn(sfx, mAnalogClock, speed, 0, null, playSpeed);
                animationController.setPause(false);
            }
            playSpeed = (int)startTimer;
        }
        if(mAnalogClock != null)
            mAnalogClock.pause();
        if(null != onWindowListener)
            onWindowListener.onPause();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Ensures the teardown below runs only once; later calls return right after detaching.
        if(playState == PreviewState.FINISH) return;
        playState = PreviewState.FINISH;

        if(mAnalogClock != null)
            removeView(mAnalogClock);
        stop();
        // stop() sets the state to STOP, so FINISH is set again for the guard above to hold on the
        // next call.
        playState = PreviewState.FINISH;
        if (null != onWindowListener)
            onWindowListener.onFinish(this);
    }
}
