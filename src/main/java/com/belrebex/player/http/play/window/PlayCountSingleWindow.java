/*
 * Shows a one-line countdown or count-up text that updates once per second. The constructor fixes
 * the mode and the reference time: a countdown target endCount or a count-up origin startCount,
 * each either read as an absolute millisecond value or taken relative to when the window is built.
 * play and resume start a java.util.Timer whose background task only posts a message to the
 * handler, so the text is changed on the looper thread the handler was created on. pause, stop and
 * destroy cancel the timer, and start does nothing while a timer exists.
 */
package com.belrebex.player.http.play.window;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.TextView;

import com.belrebex.player.entity.ColorUtils;
import com.belrebex.player.entity.window.CountdownWindow;
import com.belrebex.player.http.play.PlayProgram;
import com.belrebex.player.http.play.PlayState;
import com.belrebex.player.utils.Utils;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 单行文本倒计时、正计时的播放
 */
public class PlayCountSingleWindow extends BasePlayWindow<CountdownWindow> {

    // 倒计时
    private TextView textCountView;
    /**
     * Count-up origin in milliseconds; set only in count-up mode.
     */
    private long startCount;
    /**
     * Countdown target in milliseconds; set only in countdown mode.
     */
    private long endCount;
    private Timer timer;
    /**
     * true for countdown; isAbsolute chooses whether the configured time is an absolute value or
     * relative to construction.
     */
    private boolean isCheck;
    private boolean isAbsolute;

    public PlayCountSingleWindow(Context context, CountdownWindow window) {
        super(context, window);

        textCountView = new TextView(context);
        textCountView.setTextColor(ColorUtils.stringToHex(window.getProperties().getColor()));
        // The font size is scaled by rateX and converted from pixels to sp, because setTextSize
        // takes sp.
        textCountView.setTextSize(Utils.px2sp(getContext(), window.getProperties().getFontSize() * PlayProgram.rateX));
        textCountView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textCountView.setGravity(Gravity.CENTER);
        addView(textCountView);

        // Any timing type other than "downTime" means counting up.
        isCheck = window.getProperties().getTimingType().equals("downTime"); // 倒计时（true）、正计时（false））
        if (isCheck) {
            isAbsolute = "absolute".equals(window.getProperties().getDownTimeDisplayText()); // 判断时间是绝对时间、相对时间
            if (isAbsolute) {
                // Compared later with System.currentTimeMillis, so it must be in the same
                // milliseconds; text that is not a number makes the constructor throw
                // NumberFormatException.
                endCount = Long.parseLong(mWindow.getProperties().getEnd_count()); // 获取结束时间
            } else {
                // Relative seconds counted from construction, not from play. Example: 90 gives now
                // + 90000.
                endCount = mWindow.getProperties().getEndCountNum() * 1000 + System.currentTimeMillis(); // 获取结束时间
            }
        } else {
            isAbsolute = "absolute".equals(window.getProperties().getUpTimeDisplayText()); // 判断时间是绝对时间、相对时间
            if (isAbsolute) {
                startCount = Long.parseLong(mWindow.getProperties().getStart_count()); // 获取开始时间
            } else {
                // A relative count-up starts at construction time.
                startCount = System.currentTimeMillis(); // 获取开始时间
            }
        }
    }

    @Override
    public void play() {
        super.play();
        start();
    }

    @Override
    public void resume() {
        playState = PlayState.PLAY;
        // Elapsed time comes from the wall clock, so time spent paused still counts once the timer
        // restarts.
        start();
    }

    @Override
    public void pause() {
        playState = PlayState.PAUSE;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void start() {
        // The null check prevents two timers; the first tick runs at once (delay 0) and then every
        // 1000 ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (isCheck) {
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }, 0, 1000);
        }
    }

    @Override
    public void stop() {
        playState = PlayState.STOP;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (playState == PlayState.FINISH) {
            return;
        }
        playState = PlayState.FINISH;
        removeAllViews();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (onWindowListener != null) {
            onWindowListener.onFinish(this);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    countDown();
                    break;
                case 1:
                    positiveTiming();
                    break;
            }
        }
    };

    // 计时
    private void countDown() {
        long currentTimeMillis = System.currentTimeMillis();
        long spaceTime = endCount - currentTimeMillis;
        // Once the target is reached, the finish text is shown on every tick; the timer keeps
        // running.
        if (spaceTime > 0) {
            textCountView.setText(mWindow.getProperties().getDownTimeConstent() + getCountTime(spaceTime));
        } else {
            textCountView.setText(mWindow.getProperties().getDownTimeText());
        }
    }

    private void positiveTiming() {
        long currentTimeMillis = System.currentTimeMillis();
        long spaceTime = currentTimeMillis - startCount;
        // A relative count-up ends after getStartCountNum seconds, e.g. 60 gives 60000 ms: the
        // timer is cancelled and the end text is shown.
        if (!isAbsolute && spaceTime >= mWindow.getProperties().getStartCountNum() * 1000) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            textCountView.setText(mWindow.getProperties().getUpTimeText());
            return;
        }
        // An absolute origin still in the future gives a value of 0 or less and shows the end
        // text.
        if (spaceTime > 0) {
            textCountView.setText(mWindow.getProperties().getUpTimeConstent() + getCountTime(spaceTime));
        } else {
            textCountView.setText(mWindow.getProperties().getUpTimeText());
        }
    }

    /**
     * Splits the milliseconds into days, hours, minutes and seconds, each padded to two digits by
     * "00". Example: 90061000 ms gives 01天01小时01分钟01秒; a day count over 99 prints more digits.
     */
    private String getCountTime(long ms) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        StringBuffer sb = new StringBuffer();
        long day = ms / (24 * 60 * 60 * 1000);
        long hour = (ms % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minute = (ms % (60 * 60 * 1000)) / (60 * 1000);
        long second = (ms % (60 * 1000)) / 1000;
        sb.append(decimalFormat.format(day)).append("天").append(decimalFormat.format(hour)).append("小时")
                .append(decimalFormat.format(minute)).append("分钟").append(decimalFormat.format(second)).append("秒");
        return sb.toString();
    }
}
