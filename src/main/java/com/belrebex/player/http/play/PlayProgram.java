/*
 * Plays one Program inside a FrameLayout by building a play-window object for each visible window
 * entry and driving them together. init scales rateX/rateY from layout size to program size, sorts
 * the windows and builds them; play then starts a one-second tick on the main-thread Handler that
 * passes elapsed run time to every window and to the listener. pause and resume shift runTime so
 * paused spans are not counted, and destroy releases windows, views and queued callbacks. Music
 * windows report through onMediaVolume/onMediaFinish and file windows through onFilePlay, after
 * which volumeDealWith decides which sources are muted. When every window has reported finish, the
 * program destroys itself and calls onFinish; init must run before play.
 */
package com.belrebex.player.http.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.belrebex.player.entity.Program;
import com.belrebex.player.entity.window.AnalogClockWindow;
import com.belrebex.player.entity.window.BackgroundWindow;
import com.belrebex.player.entity.window.BaseWindow;
import com.belrebex.player.entity.window.CountdownWindow;
import com.belrebex.player.entity.window.DazzleTextWindow;
import com.belrebex.player.entity.window.DigitalClockWindow;
import com.belrebex.player.entity.window.FileWindow;
import com.belrebex.player.entity.window.MusicWindow;
import com.belrebex.player.entity.window.NetVideoWindow;
import com.belrebex.player.entity.window.TextWindow;
import com.belrebex.player.entity.window.WeatherWindow;
import com.belrebex.player.http.play.listener.OnFilePlayListener;
import com.belrebex.player.http.play.listener.OnMediaVolumeListener;
import com.belrebex.player.http.play.listener.OnPlayListener;
import com.belrebex.player.http.play.listener.OnWindowListener;
import com.belrebex.player.http.play.window.BasePlayWindow;
import com.belrebex.player.http.play.window.PlayAnalogClockWindow;
import com.belrebex.player.http.play.window.PlayBackgroundWindow;
import com.belrebex.player.http.play.window.PlayCountSingleWindow;
import com.belrebex.player.http.play.window.PlayDazzleTextWindow;
import com.belrebex.player.http.play.window.PlayDigitalClockWindow;
import com.belrebex.player.http.play.window.PlayFileWindow;
import com.belrebex.player.http.play.window.PlayMusicWindow;
import com.belrebex.player.http.play.window.PlayNetVideoWindow;
import com.belrebex.player.http.play.window.PlayTextWindow;
import com.belrebex.player.http.play.window.PlayWeatherWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description : 播放程序
 */

public class PlayProgram extends BasePlay implements OnMediaVolumeListener, OnFilePlayListener {
    /**
     * init, play, stop and destroy return early when already in their target state; pause and
     * resume have no such guard.
     */
    protected PlayState playState = PlayState.UNKNOWN;
    /**
     * Static and bound to the main looper, so timeRunnable runs on the UI thread and one Handler
     * is shared by every PlayProgram.
     */
    protected static Handler mHandler = new Handler(Looper.getMainLooper());
    private FrameLayout frameLayout;
    /**
     * Kept here because the setOnPlayListener override writes this field rather than the private
     * one in BasePlay.
     */
    private OnPlayListener onPlayListener;
    /**
     * Filled by init with the visible windows of a known type, in sorted order.
     */
    private List<BasePlayWindow> playWindowList = new ArrayList<>();
    /**
     * Start time in ms, moved forward by resume; elapsed run time is now minus runTime.
     */
    protected long runTime = 0;
    /**
     * Time of entering PAUSE, recorded only on the first pause call.
     */
    private long pauseTime = 0;
    /**
     * Music windows that have reported a volume mode, each held once in order of first report and
     * removed when it finishes.
     */
    private List<PlayMusicWindow> playMusicWindows = new ArrayList<>();
    /**
     * Layout pixels per program unit, shared by all instances; the last init that sees a measured
     * layout wins, and both stay 1 until then.
     */
    public static float rateX = 1, rateY = 1;

    /**
     * Builds nothing yet; the play windows are created in init.
     */
    public PlayProgram(Context context, Program program, FrameLayout frameLayout) {
        super(context);
        this.frameLayout = frameLayout;
        this.mProgram = program;
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public Program getProgram() {
        return mProgram;
    }

    public void setProgram(Program mProgram) {
        this.mProgram = mProgram;
    }

    private Program mProgram;

    @Override
    public void init(FrameLayout frameLayout) {
        // Scaling needs a measured layout; example: layout 1920x1080 and program 960x540 give
        // rateX = rateY = 2.0, and the float cast keeps fractions such as 1280/1920 ≈ 0.667.
        if (frameLayout != null && frameLayout.getWidth() > 0 && frameLayout.getHeight() > 0) {
            rateX = (float) (frameLayout.getWidth()) / mProgram.getW();
            rateY = (float) (frameLayout.getHeight()) / mProgram.getH();
        }

        // A repeat init while still INIT only refreshes the scale, so windows are not built twice.
        if (playState == PlayState.INIT) {
            return;
        }
        this.playState = PlayState.INIT;
        if (mProgram != null && mProgram.getWindows() != null && mProgram.getWindows().size() > 0) {
            // Sorts the program's own list in place by the windows' natural ordering; play windows
            // are created and initialised in that order.
            Collections.sort(mProgram.getWindows());
            // Cleared so a rebuild does not keep windows from an earlier init.
            playWindowList.clear();
            for (BaseWindow window : mProgram.getWindows()) {
                if (!window.isLook()) {//隐藏的窗口不播放
                    continue;
                }
                BasePlayWindow playWindow = null;
                // Type strings match exactly; an unknown type leaves playWindow null and the
                // window is skipped below.
                switch (window.getType()) {
                    case "background":
                        // A background window is sized to the whole program before it is built.
                        window.setWidth(mProgram.getW());
                        window.setHeight(mProgram.getH());
                        playWindow = new PlayBackgroundWindow(mContext, (BackgroundWindow) window);
                        break;
                    case "timing":
                        playWindow = new PlayCountSingleWindow(mContext, (CountdownWindow) window);
                        break;
                    case "text":
                        playWindow = new PlayTextWindow(mContext, (TextWindow) window);
                        break;
                    case "file":
                        // File and music windows get this object so they can report file plays and
                        // volume modes back.
                        playWindow = new PlayFileWindow(mContext, (FileWindow) window, this);
                        break;
                    case "media":
                        playWindow = new PlayNetVideoWindow(mContext, (NetVideoWindow) window);
                        break;
                    case "music":
                        playWindow = new PlayMusicWindow(mContext, (MusicWindow) window, this);
                        break;
                    case "digitalClock":
                        playWindow = new PlayDigitalClockWindow(mContext, (DigitalClockWindow) window);
                        break;
                    case "analogTime":
                        playWindow = new PlayAnalogClockWindow(mContext, (AnalogClockWindow) window);
                        Log.e("WindowInfoDeserializer", "init:1 " + window.getWindow_name());
                        break;
                    case "weather":
                        playWindow = new PlayWeatherWindow(mContext, (WeatherWindow) window);
                        break;
                    case "dazzleText":
                        playWindow = new PlayDazzleTextWindow(mContext, (DazzleTextWindow) window);
                        break;
                }
                if (null == playWindow)
                    continue;
                // frameLayout here is the method argument, which shadows the field; destroy clears
                // the field's layout.
                playWindow.initSize(frameLayout.getWidth(), frameLayout.getHeight());
                playWindow.init(frameLayout);
                playWindowList.add(playWindow);
            }
        }
        // Called even when no window was built.
        if (onPlayListener != null) {
            onPlayListener.onInit();
        }
    }

    /**
     * With no play windows the program destroys itself at once, ends in FINISH and never calls
     * onPlay.
     */
    @Override
    public void play() {
        if (playState == PlayState.PLAY) {
            return;
        }
        this.playState = PlayState.PLAY;
        runTime = System.currentTimeMillis();
        if (playWindowList == null || playWindowList.size() <= 0) {
            destroy();
            return;
        }
        for (BasePlayWindow window : playWindowList) {
            // Each window counts one play and is given onWindowListener, so its play and finish
            // events reach this program.
            window.countPlay();
            window.setOnPlayListener(onWindowListener);
        }
        if (onPlayListener != null) {
            onPlayListener.onPlay();
        }

        // The first tick comes one second later; timeRunnable then reposts itself while the state
        // stays PLAY.
        mHandler.postDelayed(timeRunnable, 1000);
    }

    @Override
    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    /**
     * The tick is not removed here, but it stops rescheduling on its next run because the state is
     * no longer PLAY.
     */
    @Override
    public void stop() {
        Log.i("PlayProgram", "program stop playState : " + playState);
        if (playState == PlayState.STOP) {
            return;
        }
        this.playState = PlayState.STOP;
        if (playWindowList != null && playWindowList.size() > 0) {
            for (BasePlayWindow window : playWindowList) {
                window.stop();
            }
        }
        if (onPlayListener != null) {
            onPlayListener.onStop();
        }
    }

    @Override
    public void resume() {
        // runTime is moved forward by the paused span, so elapsed time leaves it out.
        if (playState == PlayState.PAUSE) {
            // Example: play at t=0, pause at t=5000, resume at t=8000 moves runTime to 3000, so a
            // tick at t=9000 reports 6000 ms.
            runTime += System.currentTimeMillis() - pauseTime;
        }
        // Sets PLAY from any earlier state and posts a fresh tick.
        playState = PlayState.PLAY;
        if (onPlayListener != null) {
            onPlayListener.onResume();
        }
        for (BasePlayWindow window : playWindowList) {
            window.resume();
        }
        mHandler.postDelayed(timeRunnable, 1000);
    }

    @Override
    public void pause() {
        // Only the first pause records the time, so repeated pause calls do not shorten the span
        // that resume subtracts.
        if (playState != PlayState.PAUSE) {
            pauseTime = System.currentTimeMillis();
        }
        playState = PlayState.PAUSE;
        if (onPlayListener != null) {
            onPlayListener.onPause();
        }
        // Removing the tick keeps elapsed time and onPlayTime frozen while paused.
        mHandler.removeCallbacks(timeRunnable);
        for (BasePlayWindow window : playWindowList) {
            window.pause();
        }
    }

    /**
     * Runs once: a second call returns on FINISH; no listener callback is made here.
     */
    @Override
    public void destroy() {
        if (playState == PlayState.FINISH) {
            return;
        }
        this.playState = PlayState.FINISH;
        if (playWindowList != null && playWindowList.size() > 0) {
            for (BasePlayWindow window : playWindowList) {
                window.destroy();
            }
        }
        if (null != frameLayout) {
            frameLayout.removeAllViews();
        }
        if (null != mHandler) {
            mHandler.removeCallbacks(timeRunnable);
            // Passing null drops every callback and message queued on the shared Handler, not only
            // this program's tick.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Routes window events: a window starting play recomputes volumes, and finish events decide
     * when the whole program ends.
     */
    OnWindowListener onWindowListener = new OnWindowListener() {

        @Override
        public void onPlay() {
            volumeDealWith();
        }

        @Override
        public void onFinish(BasePlayWindow window) {
            Log.i("PlayProgram", "program onFinish : " + window.toString());
            window.setIsFinishWindow(true);
            // Returns while any window is still unfinished, so only the last window to finish
            // reaches destroy.
            for (BasePlayWindow playWindow : playWindowList) {
                if (!playWindow.getIsFinishWindow()) {
                    return;
                }
            }
            // Skips a second onFinish if the program was already destroyed.
            if (playState == PlayState.FINISH) {
                return;
            }
            destroy();
            if (onPlayListener != null) {
                onPlayListener.onFinish();
            }
        }

        @Override
        public void onStop() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {

        }
    };

    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if (playState == PlayState.PLAY) {
                // Reposts before doing the work so the roughly one-second cadence continues.
                mHandler.postDelayed(this, 1000);
                // Milliseconds since runTime with paused spans left out; the int cast holds about
                // 24.8 days. Example: 65432 ms gives onPlayTime(65).
                int time = (int) (System.currentTimeMillis() - runTime);
                if (playWindowList != null && playWindowList.size() > 0) {
                    for (BasePlayWindow window : playWindowList) {
                        window.onRunTime(time);
                    }
                }
                if (onPlayListener != null) {
                    onPlayListener.onPlayTime(time / 1000);
                }
            }
        }
    };

    /**
     * Registers the music window once, then mode 0 gives it full volume and mutes file and net
     * video windows, mode 1 recomputes through volumeDealWith, and other modes only register it.
     */
    @Override
    public void onMediaVolume(PlayMusicWindow musicWindow, int mode) {
        if (!playMusicWindows.contains(musicWindow)) {
            playMusicWindows.add(musicWindow);
        }
        switch (mode) {
            case 0:
                musicWindow.setVolume(1);
                mutePlayWindow(true);
                break;
            case 1:
                volumeDealWith();
                break;
        }
    }

    /**
     * Once the last music window is removed, volumeDealWith unmutes file and video windows.
     */
    @Override
    public void onMediaFinish(PlayMusicWindow musicWindow) {
        playMusicWindows.remove(musicWindow);
        volumeDealWith();
    }

    /**
     * Sets volume 0 or 1 only on file and net video windows; other window kinds are left alone.
     */
    public void mutePlayWindow(boolean mute) {
        for (BasePlayWindow window : playWindowList) {
            if (window instanceof PlayFileWindow) {
                if (mute) {
                    ((PlayFileWindow) window).setVolume(0);
                } else {
                    ((PlayFileWindow) window).setVolume(1);
                }
            }
            if (window instanceof PlayNetVideoWindow) {
                if (mute) {
                    ((PlayNetVideoWindow) window).setVolume(0);
                } else {
                    ((PlayNetVideoWindow) window).setVolume(1);
                }
            }
        }
    }

    /**
     * Walks music windows in registration order by their first mode: the first with mode 0 gets
     * volume 1, mutes videos and ends the walk, leaving later ones unchanged. Those before it get
     * volume 0 while a video plays, else 1. Example: [A mode 1, B mode 0] with a video playing
     * leaves A at 0, B at 1 and videos muted. With no mode-0 window, video volumes are not
     * changed.
     */
    private void volumeDealWith() {
        if (playMusicWindows == null || playMusicWindows.size() <= 0) {
            mutePlayWindow(false);
            return;
        }
        boolean canPlay = isPlayVideoWindow();
        boolean mute = false;
        for (PlayMusicWindow window : playMusicWindows) {
            if (window.getFirstMode() == 0) {
                window.setVolume(1);
                mute = true;
                break;
            } else {
                if (canPlay) {
                    window.setVolume(0);
                } else {
                    window.setVolume(1);
                }
            }
        }
        if (mute) {
            mutePlayWindow(true);
        }
    }

    /**
     * True when a file window reports a playing video or a net video window has not finished.
     */
    public boolean isPlayVideoWindow() {
        for (BasePlayWindow window : playWindowList) {
            if (window instanceof PlayFileWindow) {
                if (((PlayFileWindow) window).isPlayVideo()) {
                    return true;
                }
            }
            if (window instanceof PlayNetVideoWindow) {
                if (!window.getIsFinishWindow()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onFilePlay() {
        volumeDealWith();
    }

    /**
     * Returns an empty string when no program is set.
     */
    public String getProgramUUID(){
        if(null != mProgram){
            return mProgram.getUuid();
        }
        return "";
    }
}
