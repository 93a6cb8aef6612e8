/*
 * Builds and drives a preview of one program inside a FrameLayout. init scales the program's
 * design size to the container and sorts the program's windows. It then turns each visible window
 * into a preview window chosen by its type string. play, pause, resume, stop and destroy pass on
 * to every built window. A shared listener collects each window's finish; only when every built
 * window has finished is the program destroyed and the outer listener told, once. playState lets
 * init, play, stop and destroy ignore repeated calls.
 */
package com.belrebex.player.preview;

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
import com.belrebex.player.preview.listener.OnFilePreviewListener;
import com.belrebex.player.preview.listener.OnPreviewWindowListener;
import com.belrebex.player.preview.window.BasePreviewWindow;
import com.belrebex.player.preview.window.PreviewAnalogClockWindow;
import com.belrebex.player.preview.window.PreviewBackgroundWindow;
import com.belrebex.player.preview.window.PreviewCountSingleWindow;
import com.belrebex.player.preview.window.PreviewDazzleTextWindow;
import com.belrebex.player.preview.window.PreviewDigitalClockWindow;
import com.belrebex.player.preview.window.PreviewFileWindow;
import com.belrebex.player.preview.window.PreviewMusicWindow;
import com.belrebex.player.preview.window.PreviewNetVideoWindow;
import com.belrebex.player.preview.window.PreviewTextWindow;
import com.belrebex.player.preview.window.PreviewWeatherWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreviewProgram extends BasePreview implements OnFilePreviewListener {


    /**
     * Scale from program design pixels to container pixels; for example, a 1920-wide program in a
     * 960-wide container gives rateX 0.5. The fields are static, so the latest init of any
     * PreviewProgram sets them for every reader, such as PreviewDazzleText's font sizing. They
     * stay 1 until some container has a measured size.
     */
    public static float rateX = 1;
    public static float rateY = 1;

    private Program mProgram;
    /**
     * Static, so one main-thread handler serves every instance, and destroy empties its whole
     * queue.
     */
    protected static Handler mHandler = new Handler(Looper.getMainLooper());
    private FrameLayout frameLayout;

    /**
     * Starts UNKNOWN; init, play, stop and destroy compare against it to return early on a
     * repeated call.
     */
    protected PreviewState playState = PreviewState.UNKNOWN;

    //正在预览的窗口
    private List<BasePreviewWindow> playWindowList = new ArrayList<>();

    //节目开始播放的时间点
    protected long runTime = 0;


    /**
     * destroy empties the container stored here, while init measures and fills whichever container
     * is passed to init.
     */
    public PreviewProgram(Context context, Program program, FrameLayout frameLayout) {
        super(context);
        this.frameLayout = frameLayout;
        this.mProgram = program;
    }

    /**
     * Attached to every preview window in play; only onFinish does anything.
     */
    OnPreviewWindowListener onWindowListener = new OnPreviewWindowListener() {
        @Override
        public void onPlay() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onFinish(BasePreviewWindow win) {
            Log.i("PlayProgram", "program onFinish : " + win.toString());
            win.setIsFinishWindow(true);
            // Any built window still unfinished ends the call here; with three windows, the first
            // two finish calls return and only the third goes on.
            for (BasePreviewWindow window : playWindowList) {
                if (!window.getIsFinishWindow()) {
                    return;
                }
            }
            //防止多次回调，确保只调用一次回调
            if (playState == PreviewState.FINISH) {
                return;
            }
            // destroy sets FINISH before the outer listener hears onFinish, so any later finish
            // from a window stops at the check above.
            destroy();
            if (onPreviewListener != null) {
                onPreviewListener.onFinish();
            }
        }
    };

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public Program getProgram() {
        return mProgram;
    }

    public void setProgram(Program program) {
        this.mProgram = program;
    }



    /**
     * 初始化窗口
     * */
    @Override
    public void init(FrameLayout  container) {
        // Ratios are recomputed only for a measured container; one with width or height 0 leaves
        // the previous static values in place.
        if (container != null && container.getWidth() > 0 && container.getHeight() > 0) {
            //对比尺寸计算比例
            rateX = (float) (container.getWidth()) / (float) (mProgram.getW());
            rateY = (float) (container.getHeight()) / (float) (mProgram.getH());
        }
        // A second init returns here after the ratios were refreshed, so windows are not built
        // twice.
        if (playState == PreviewState.INIT) {
            return;
        }
        playState = PreviewState.INIT;
        if (mProgram != null && mProgram.getWindows() != null && mProgram.getWindows().size() > 0) {
            //窗口排序
            Collections.sort(mProgram.getWindows());
            // The sort just before this reorders the program's own window list in place; clearing
            // keeps a re-init from keeping windows from a previous build.
            playWindowList.clear();
            for (BaseWindow win : mProgram.getWindows()) {
                // Windows with isLook false never become preview windows, so they take no part in
                // the all-finished check either.
                if (!win.isLook()) {
                    continue;
                }

                BasePreviewWindow window = null;
                // The type string picks both the preview class and the cast; a type not listed
                // leaves window null, and that window is left out.
                switch (win.getType()) {
                    case "background":
                        // The background is stretched to the full program size, whatever size it
                        // had stored.
                        win.setWidth(mProgram.getW());
                        win.setHeight(mProgram.getH());
                        window = new PreviewBackgroundWindow(mContext, (BackgroundWindow) win);
                        break;
                    case "text":
                        window = new PreviewTextWindow(mContext, (TextWindow) win);
                        break;
                    case "media":
                        window = new PreviewNetVideoWindow(mContext, (NetVideoWindow) win);
                        break;
                    case "music":
                        window = new PreviewMusicWindow(mContext, (MusicWindow) win);
                        break;
                    case "file":
                        window = new PreviewFileWindow(mContext, (FileWindow) win);
                        break;
                    case "timing":
                        window = new PreviewCountSingleWindow(mContext, (CountdownWindow) win);
                        break;
                    case "digitalClock":
                        window = new PreviewDigitalClockWindow(mContext, (DigitalClockWindow) win);
                        break;
                    case "analogTime":
                        window = new PreviewAnalogClockWindow(mContext, (AnalogClockWindow) win);
                        Log.e("WindowInfoDeserializer", "init: "+win.getWindow_name() );
                        break;
                    case "dazzleText":
                        window = new PreviewDazzleTextWindow(mContext, (DazzleTextWindow)win);
                        break;
                    case "weather":
                        window = new PreviewWeatherWindow(mContext, (WeatherWindow)win);
                        break;
                    default:
                        break;
                }
                if (window != null) {
                    window.initSize(container.getWidth(), container.getHeight());
                    window.init(container);
                    playWindowList.add(window);
                }
            }
        }
        // onInit fires on each first init, even when the program had no windows to build.
        if (onPreviewListener != null) {
            onPreviewListener.onInit();
        }
    }

    @Override
    public void play() {
        if (playState == PreviewState.PLAY) {
            return;
        }
        playState = PreviewState.PLAY;
        // Wall-clock time at which this play began.
        runTime = System.currentTimeMillis();
        // With no built windows nothing could ever finish, so the program destroys itself at once;
        // neither onPlay nor the outer onFinish is sent in that case.
        if (playWindowList != null && playWindowList.size() > 0) {
            //遍历所有的窗口同时播放
            for (BasePreviewWindow win : playWindowList) {
                win.countPlay();
                // The listener is attached before play, so a finish reported from inside play
                // still reaches onFinish.
                win.setOnPlayListener(onWindowListener);
                win.play();
            }
            if (onPreviewListener != null) {
                onPreviewListener.onPlay();
            }
        } else {
            destroy();
        }
    }

    @Override
    public void stop() {
        Log.i("PlayProgram", "program stop playState : " + playState);
        // Windows are stopped but kept in the list, and the container is not cleared, unlike in
        // destroy.
        if (playState == PreviewState.STOP) {
            return;
        }
        playState = PreviewState.STOP;
        if (playWindowList != null && playWindowList.size() > 0) {
            for (BasePreviewWindow window : playWindowList) {
                window.stop();
            }
        }
        if (onPreviewListener != null) {
            onPreviewListener.onStop();
        }
    }

    @Override
    public void resume() {
        // No state guard: each call sets PLAY and notifies the listener and every window, whatever
        // the prior state.
        playState = PreviewState.PLAY;
        if (onPreviewListener != null) {
            onPreviewListener.onResume();
        }
        for (BasePreviewWindow window: playWindowList) {
            window.resume();
        }
    }

    @Override
    public void pause() {
        // Also unguarded; the outer listener hears onPause before the windows pause, the reverse
        // of play's order.
        playState = PreviewState.PAUSE;
        if (onPreviewListener != null) {
            onPreviewListener.onPause();
        }
        for (BasePreviewWindow window: playWindowList) {
            window.pause();
        }
    }

    @Override
    public void destroy() {
        // The FINISH guard makes destroy run once; onFinish and an empty play both rely on this.
        if (playState == PreviewState.FINISH) {
            return;
        }
        playState = PreviewState.FINISH;
        if (playWindowList != null && playWindowList.size() > 0) {
            for (BasePreviewWindow window : playWindowList) {
                window.destroy();
            }
        }
        if (frameLayout != null) {
            // Removes every child of the constructor's container, not only the views these windows
            // added.
            frameLayout.removeAllViews();
        }

        if (mHandler != null) {
            // Drops every pending callback and message on the shared static handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onFilePlay() {

    }

    public String getProgramUUID() {
        // Returns an empty string when no program is set, so callers get a non-null id.
        if (mProgram != null) {
            return mProgram.getUuid();
        }
        return "";
    }

}
