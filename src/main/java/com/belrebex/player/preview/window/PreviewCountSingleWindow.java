/*
 * Shows a countdown or count-up timer as text in a centered view that fills the window. The
 * constructor picks the mode from the timing type and fixes either a target end time or a start
 * time in epoch milliseconds. That time is parsed from the window properties when the display text
 * is "absolute", and otherwise computed from the current time. play and resume start a
 * java.util.Timer whose task runs every second on a background thread and posts message 0 or 1 to
 * the handler, which rewrites the text. pause, stop and destroy cancel and drop the timer, so the
 * next start builds a fresh one.
 */
package com.belrebex.player.preview.window;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrebex.player.entity.ColorUtils;
import com.belrebex.player.entity.window.CountdownWindow;
import com.belrebex.player.preview.PreviewProgram;
import com.belrebex.player.preview.PreviewState;
import com.belrebex.player.utils.Utils;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * description:  计时计数器
 */
public class PreviewCountSingleWindow extends BasePreviewWindow<CountdownWindow> {
	private TextView textCountView;
	private Timer timer;

	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread that
	 * constructed the window; this moves the text updates off the timer thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0: {
					countDown();
				}
				break;
				case 1: {
					positiveTiming();
				}
				break;
			}
		}

		;
	};
	/**
	 * Countdown target in epoch milliseconds; read only when isCheck is true.
	 */
	private long endCount;
	/**
	 * Count-up origin in epoch milliseconds; read only when isCheck is false.
	 */
	private long startCount;
	/**
	 * True for the "downTime" timing type (countdown), false for count-up.
	 */
	private boolean isCheck;
	private boolean isAbsolute;

	public PreviewCountSingleWindow(Context context, CountdownWindow properties) {
		super(context, properties);
		textCountView = new TextView(context);
		textCountView.setTextColor(ColorUtils.stringToHex(properties.getProperties().getColor()));
		textCountView.setTextSize(Utils.px2sp(getContext(), properties.getProperties().getFontSize() * PreviewProgram.rateX));
		textCountView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		textCountView.setGravity(Gravity.CENTER);
		addView(textCountView);
		// The mode is fixed here and never changes afterwards.
		isCheck = properties.getProperties().getTimingType().equals("downTime");
		if (isCheck) {
			isAbsolute = "absolute".equals(properties.getProperties().getDownTimeDisplayText());
			if (isAbsolute) {
				endCount = Long.parseLong(mWindow.getProperties().getEnd_count());
			} else {
				// A relative countdown ends getEndCountNum seconds after construction, not after
				// play; for example, 90 puts the end 90000 ms after the window was built.
				endCount = mWindow.getProperties().getEndCountNum() * 1000 + System.currentTimeMillis();
			}
		} else {
			isAbsolute = "absolute".equals(properties.getProperties().getUpTimeDisplayText());
			if (isAbsolute) {
				startCount = Long.parseLong(mWindow.getProperties().getStart_count());
			} else {
				startCount = System.currentTimeMillis();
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
		playState = PreviewState.PLAY;
		start();
	}

	@Override
	public void pause() {
		playState = PreviewState.PAUSE;
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * A timer is created only when none exists, so repeated play or resume calls do not stack
	 * tasks; the delay of 0 shows the first value at once.
	 */
	private void start() {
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
		playState = PreviewState.STOP;
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// A repeated destroy still runs super.destroy() but returns here, so onFinish fires once.
		if (playState == PreviewState.FINISH) {
			return;
		}
		playState = PreviewState.FINISH;
		this.removeAllViews();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (onWindowListener != null) {
			onWindowListener.onFinish(this);
		}
	}

	/**
	 * 倒计时
	 */
	private void countDown() {
		long mCurrentTime = System.currentTimeMillis();
		long countTime = endCount - mCurrentTime;
		if (countTime > 0) {
			textCountView.setText(mWindow.getProperties().getDownTimeConstent() + getCountTime(countTime));
		} else {
			// At or past the end time the final text is shown, but the timer keeps firing each
			// second.
			textCountView.setText(mWindow.getProperties().getDownTimeText());
		}
	}

	/**
	 * 正向计时
	 */
	private void positiveTiming() {
		long mCurrentTime = System.currentTimeMillis();
		long countTime = mCurrentTime - startCount;
		// A relative count-up ends after getStartCountNum seconds: with 60, once 60000 ms have
		// elapsed the timer is cancelled and the final text is shown. An absolute count-up has no
		// such limit.
		if (!isAbsolute && countTime >= mWindow.getProperties().getStartCountNum() * 1000) {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			textCountView.setText(mWindow.getProperties().getUpTimeText());
			return;
		}
		// The elapsed time is zero or negative when an absolute start lies in the future.
		if (countTime > 0) {
			textCountView.setText(mWindow.getProperties().getUpTimeConstent() + getCountTime(countTime));
		} else {
			textCountView.setText(mWindow.getProperties().getUpTimeText());
		}


	}

	/**
	 * 获取时间
	 */
	private String getCountTime(long timeTime) {
		// Splits milliseconds into two-digit days, hours, minutes and seconds, dropping leftover
		// milliseconds. For example, 90061000 gives 1 day and a remainder of 3661000, which is 1
		// hour, 1 minute and 1 second, so the result is "01天01小时01分钟01秒". Days above 99 print in
		// full.
		long day = timeTime / (24 * 60 * 60 * 1000);
		DecimalFormat df2 = new DecimalFormat("00");
		StringBuffer mDateTime = new StringBuffer();
		mDateTime.append(df2.format(day)).append("天");
		long hour = (timeTime % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
		mDateTime.append(df2.format(hour)).append("小时");
		long mi = (timeTime % (60 * 60 * 1000)) / (60 * 1000);
		mDateTime.append(df2.format(mi)).append("分钟");
		long s = (timeTime % (60 * 1000)) / 1000;
		mDateTime.append(df2.format(s)).append("秒");
		return mDateTime.toString();
	}
}
