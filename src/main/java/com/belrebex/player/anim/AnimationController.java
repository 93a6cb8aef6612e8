/*
 * Plays enter and exit animations on Android Views and can resume each one part-way through or
 * freeze it. Most effects take a total duration and a length, the time already played. They start
 * at the fraction length / duration and run only the remaining duration - length milliseconds. The
 * start time of the latest in-run is kept in start and of the latest out-run in endStart. While
 * isPause is set, most effects instead read that clock, work out the pose the run has reached and
 * pin the view there; animIn and animOut map an integer mode to one effect, and the inner listener
 * shows or hides the view around each run.
 */
package com.belrebex.player.anim;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Instances hold state: one controller keeps a single start, endStart and isPause for every view
 * it animates, so each new in-run or out-run overwrites the time the previous one stored.
 */
public class AnimationController {
	/**
	 * Interpolator modes that setEffect understands. Default is -1, which matches no case there.
	 * They are instance fields, so a caller needs a controller object to read them.
	 */
	public final int Default = -1;
	public final int Linear = 0;
	public final int Accelerate = 1;
	public final int Decelerate = 2;
	public final int AccelerateDecelerate = 3;
	public final int Bounce = 4;
	public final int Overshoot = 5;
	public final int Anticipate = 6;
	public final int AnticipateOvershoot = 7;

	/**
	 * 设置动画效果
	 */
	private void setEffect(Animation anim, int mode, long duration, long delay) {
		// Modes 0 to 7 each pick one platform interpolator; any other value, Default included,
		// leaves the animation's interpolator as it was.
		switch (mode) {
			case 0:
				anim.setInterpolator(new LinearInterpolator());
				break;
			case 1:
				anim.setInterpolator(new AccelerateInterpolator());
				break;
			case 2:
				anim.setInterpolator(new DecelerateInterpolator());
				break;
			case 3:
				anim.setInterpolator(new AccelerateDecelerateInterpolator());
				break;
			case 4:
				anim.setInterpolator(new BounceInterpolator());
				break;
			case 5:
				anim.setInterpolator(new OvershootInterpolator());
				break;
			case 6:
				anim.setInterpolator(new AnticipateInterpolator());
				break;
			case 7:
				anim.setInterpolator(new AnticipateOvershootInterpolator());
				break;
		}

		// Duration and start offset are applied whatever the mode. Callers pass the remaining time
		// d as the duration and their delay as the offset before the first frame.
		anim.setDuration(duration);
		anim.setStartOffset(delay);
	}

	/**
	 * Wall-clock milliseconds at which the latest in-run (start) and out-run (endStart) began.
	 * Pause branches subtract them from the current time to find how far a run has got.
	 */
	private long start = 0, endStart = 0;

	/**
	 * Shared launch path for in-effects. It applies duration and delay with no interpolator change
	 * and makes the view visible before the first frame. It wraps the caller's listener so end
	 * events are dropped while paused, then stamps start and starts the animation.
	 */
	private void baseIn(View view, Animation anim, long duration, long delay,
			AnimationListener listener) {
		setEffect(anim, Default, duration, delay);
		view.setVisibility(View.VISIBLE);
		// isIn = true tells the wrapper to set VISIBLE again when the first frame starts and never
		// to hide the view afterwards.
		anim.setAnimationListener(new MyAnimationListener(view, true, listener));
		// Stamped just before startAnimation, so the elapsed time a later pause computes includes
		// the start offset as well as the played frames.
		start = System.currentTimeMillis();
		view.startAnimation(anim);
	}

	/**
	 * Exit counterpart of baseIn. Visibility is not touched at launch; the wrapper sets the view
	 * INVISIBLE when the run ends, unless paused, and the launch time goes to endStart instead of
	 * start.
	 */
	private void baseOut(View view, Animation anim, long duration, long delay,
			AnimationListener listener) {
		setEffect(anim, Default, duration, delay);
		anim.setAnimationListener(new MyAnimationListener(view, false,
				listener));
		endStart = System.currentTimeMillis();
		view.startAnimation(anim);
	}

	private void nevercleanOut(View view, long duration, long delay,
			AnimationListener listener) {
	}

	public void show(View view) {
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * GONE removes the view from layout, while transparent uses INVISIBLE, which keeps its space.
	 */
	public void hide(View view) {
		view.setVisibility(View.GONE);
	}

	public void transparent(View view) {
		view.setVisibility(View.INVISIBLE);
	}

	/**
	 * Shared pause flag. When true, every effect except turnedPageOut pins a pose instead of
	 * starting a run, and the wrapper listener swallows end events. pause and setPause(true) raise
	 * it; onResume and setPause(false) clear it.
	 */
	private boolean isPause = false;

	/**
	 * 淡入
	 * 
	 * @param view
	 *            动画关联组件对象
	 * @param duration
	 *            动画持续时间
	 * @param delay
	 *            动画延时时间
	 * @param listener
	 *            事件监听
	 */
	public void fadeIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Alpha starts at the share already played. With duration 1000 and length 200 the run goes
		// from 0.2 to 1 over the remaining 800 ms. duration must be positive, or the float
		// division gives Infinity or NaN.
		AlphaAnimation anim = new AlphaAnimation(length / duration, 1);
		// Remaining run time. The cast drops the fraction, so length 200.7 gives 799 ms; a length
		// above duration makes it negative.
		long d = (long) (duration - length);
		// While paused, the alpha the run has reached is written straight to the View's alpha
		// property, and the animation is cleared. With duration 1000, length 200 and 300 ms since
		// start, alpha = 0.3 + 0.2 = 0.5. A running branch sets the property back to 1.
		if (isPause) {
			double interTime = (System.currentTimeMillis() - start);
			view.setAlpha((float) (interTime / duration) + (length / duration));
			view.clearAnimation();
		} else {
			// The View's alpha property multiplies with the animation's alpha, so a value left
			// behind by an earlier pause would otherwise dim the whole run.
			view.setAlpha(1);
			baseIn(view, anim, d, delay, listener);
		}
	}

	/**
	 * 淡出
	 * 
	 * @param view
	 *            动画关联组件对象
	 * @param duration
	 *            动画持续时间
	 * @param delay
	 *            动画延时时间
	 * @param listener
	 *            事件监听
	 */
	public void fadeOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Fades from 1 minus the played share down to 0. With duration 1000 and length 200 it goes
		// from 0.8 to 0 over 800 ms.
		AlphaAnimation anim = new AlphaAnimation(1 - (length / duration), 0);
		long d = (long) (duration - length);
		if (isPause) {
			double interTime = (System.currentTimeMillis() - endStart);
			// Pause pose scales the starting alpha by the part of the remaining time still left.
			// With d = 800 and 200 ms since endStart, that is (600 / 800) × 0.8 = 0.6, written
			// straight to the alpha property.
			view.setAlpha((float) ((d - interTime) / d) * (1 - (length / duration)));
			view.clearAnimation();
		} else {
			// Resets any alpha a pause wrote, since the property and the animation alpha combine.
			view.setAlpha(1);
			baseOut(view, anim, d, delay, listener);
		}
	}

	/**
	 * Same start alpha and pause pose as fadeOut, but the run is given zero duration. After any
	 * delay the view jumps to alpha 0 and the listener then hides it. animOut falls back to this
	 * for modes it doesn't list.
	 */
	public void wuOut(View view, long duration, long delay,
					  AnimationListener listener, float length) {
		AlphaAnimation anim = new AlphaAnimation(1 - (length / duration), 0);
		long d = (long) (duration - length);
		if (isPause) {
			double interTime = (System.currentTimeMillis() - endStart);
			view.setAlpha((float) ((d - interTime) / d) * (1 - (length / duration)));
			view.clearAnimation();
		} else {
			view.setAlpha(1);
			// d is only used by the pause branch here; the run itself is passed 0 as its duration.
			baseOut(view, anim, 0, delay, listener);
		}
	}

	/**
	 * 滑入
	 * 
	 * @param view
	 *            动画关联组件对象
	 * @param duration
	 *            动画持续时间
	 * @param delay
	 *            动画延时时间
	 * @param listener
	 *            事件监听
	 */
	public void slideIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// offset is the share of the view's own width still to travel: the view starts that far to
		// the right and slides left into place. With duration 1000 and length 250 it starts 0.75
		// widths out.
		float offset = 1.0f - (length / duration);
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, offset,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		long d = (long) (duration - length);
		// Pinned pose: the run is cleared, the reached position is computed from the elapsed time,
		// and the view is held there by a zero-length, fill-after animation whose from and to
		// values are equal.
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - start);
			// Shrinks offset by the share of the remaining time still left. With d = 750 and 375
			// ms since start: (375 / 750) × 0.75 = 0.375 widths.
			offset = (float) ((d - interTime) / d) * offset;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, offset, Animation.RELATIVE_TO_SELF, offset, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
			// With duration 0 the animation lands on its end value at once, and fill-after keeps
			// that offset applied until another animation replaces it.
			translateAnimation.setFillAfter(true);
			translateAnimation.setDuration(0);
			view.startAnimation(translateAnimation);
			return;
		}
		baseIn(view, anim, d, delay, listener);
	}

	/**
	 * 滑出
	 * 
	 * @param view
	 *            动画关联组件对象
	 * @param duration
	 *            动画持续时间
	 * @param delay
	 *            动画延时时间
	 * @param listener
	 *            事件监听
	 */
	public void slideOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Share of the exit already played. The view moves left from -baseLength widths to a full
		// width off its place.
		float baseLength = length / duration;
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -baseLength,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			// Adds the time since endStart, as a share of the whole duration, to the share already
			// played. With duration 1000, length 200 and 300 ms elapsed the view is pinned at
			// -(0.3 + 0.2) = -0.5 widths.
			float offsetLength = (float) -(interTime / duration) - baseLength;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			translateAnimation.setFillAfter(true);
			translateAnimation.setDuration(0);
			view.startAnimation(translateAnimation);
			return;
		}
		baseOut(view, anim, d, delay, listener);
	}

	/**
	 * 缩放入
	 * 
	 * @param view
	 *            动画关联组件对象
	 * @param duration
	 *            动画持续时间
	 * @param delay
	 *            动画延时时间
	 * @param listener
	 *            事件监听
	 */
	public void scaleIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Grows about the view's centre (pivot 0.5, 0.5 of its own size) from the played share to
		// full size. With duration 1000 and length 400 the scale runs from 0.4 to 1.0 over 600 ms.
		float baseLength = length / duration;
		ScaleAnimation anim = new ScaleAnimation(baseLength, 1.0f, baseLength,
				1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - start);
			// Pause scale is the played share plus the time since start over the whole duration:
			// 0.4 + 300 / 1000 = 0.7.
			float offsetLength = baseLength + (float) (interTime / duration);
			// This pinned scale runs from 0 to offsetLength, but with duration 0 only the end
			// value shows, and fill-after keeps it.
			ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f,
					offsetLength, 0.0f, offsetLength, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setFillAfter(true);
			scaleAnimation.setDuration(0);
			view.startAnimation(scaleAnimation);
			return;
		}
		baseIn(view, anim, d, delay, listener);
	}

	/**
	 * Combines a centre scale with a translation that starts up and to the right and ends at the
	 * view's own place, so the view grows in from that corner. The three other corner variants
	 * differ only in the signs of the x and y offsets.
	 */
	public void scaleRightTopIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - start);
			// Remaining time still to play. It drives the translation, while interTime, measured
			// against the whole duration, drives the scale.
			double interT = d - (System.currentTimeMillis() - start);

			float baseLength = length / duration;
			// With duration 1000, length 200 and 400 ms since start the pinned scale is 0.2 + 0.4
			// = 0.6.
			float offsetLength = baseLength + (float) (interTime / duration);
			ScaleAnimation anim = new ScaleAnimation(offsetLength,
					offsetLength, offsetLength, offsetLength, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			float absoluteBaseLength = 1.0f - baseLength;
			// Share of the remaining time still left, 400 / 800 = 0.5 in the same example. The
			// translation is then 0.8 × 0.5 = 0.4 widths right and 0.4 heights up.
			float absoluteRatio = (float) (interT / d);
			TranslateAnimation anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
					absoluteBaseLength * absoluteRatio, Animation.RELATIVE_TO_SELF,
					absoluteBaseLength * absoluteRatio, Animation.RELATIVE_TO_SELF, -absoluteBaseLength
							* absoluteRatio, Animation.RELATIVE_TO_SELF, -absoluteBaseLength
							* absoluteRatio);

			// AnimationSet(false) lets each child keep its own interpolator. Fill-after sits on
			// the set so the combined scale and shift stay applied together.
			AnimationSet set = new AnimationSet(false);
			set.setFillAfter(true);
			set.addAnimation(anim);
			set.addAnimation(anim2);
			view.startAnimation(set);
		} else {
			float baseLength = length / duration;
			ScaleAnimation anim = new ScaleAnimation(baseLength, 1.0f,
					baseLength, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			// Unplayed share. The view starts that many widths right and heights up, negative y
			// being upward, while the scale grows from the played share to 1.
			float disLenght = 1.0f - baseLength;
			TranslateAnimation anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, disLenght,
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -disLenght, Animation.RELATIVE_TO_SELF, 0.0f);
			AnimationSet set = new AnimationSet(false);
			set.addAnimation(anim);
			set.addAnimation(anim2);
			// The set is launched as one animation, so baseIn's duration, offset and listener
			// apply to the pair.
			baseIn(view, set, d, delay, listener);
		}
	}

	/**
	 * Shrinks from 1 minus the played share to 0 about the centre while moving from the played
	 * share to a full width right and a full height up.
	 */
	public void scaleRightTopOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			double interT = d - (System.currentTimeMillis() - endStart);
			float outLength = 1 - (length / duration);
			// Pinned scale is the unplayed share times the part of the remaining time still left.
			// With duration 1000, length 200 and 400 ms since endStart: (400 / 800) × 0.8 = 0.4.
			float baseLength = (float) (interT / d) * outLength;
			ScaleAnimation scaleAnimation = new ScaleAnimation(baseLength,
					baseLength, baseLength, baseLength, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);

			float absoluteRatio = length / duration;
			// Pinned shift is the elapsed share of the whole duration plus the played share, 0.4 +
			// 0.2 = 0.6 in that example, positive in x and negative in y.
			float absoluteLength = (float) (interTime / duration);
			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, absoluteLength + absoluteRatio, Animation.RELATIVE_TO_SELF, absoluteLength
							+ absoluteRatio, Animation.RELATIVE_TO_SELF, -absoluteLength
							- absoluteRatio, Animation.RELATIVE_TO_SELF, -absoluteLength
							- absoluteRatio);
			AnimationSet set = new AnimationSet(false);
			set.setFillAfter(true);
			set.addAnimation(scaleAnimation);
			set.addAnimation(translateAnimation);
			view.startAnimation(set);
			return;
		}
		float baseLength = length / duration;
		float baseLength2 = 1 - baseLength;
		ScaleAnimation anim = new ScaleAnimation(baseLength2, 0.0f,
				baseLength2, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		TranslateAnimation anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, baseLength,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, -(length / duration), Animation.RELATIVE_TO_SELF, -1.0f);
		AnimationSet set = new AnimationSet(false);
		anim.setDuration(1000);
		anim2.setDuration(1000);
		set.addAnimation(anim);
		set.addAnimation(anim2);
		baseOut(view, set, d, delay, listener);
	}

	/**
	 * Top-left variant of scaleRightTopIn. Both offsets are negative, so the view grows in from up
	 * and to the left of its place.
	 */
	public void scaleLeftTopIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - start);
			double interT = d - (System.currentTimeMillis() - start);

			float baseLength = length / duration;
			float offsetLength = baseLength + (float) (interTime / duration);
			ScaleAnimation anim = new ScaleAnimation(offsetLength,
					offsetLength, offsetLength, offsetLength, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			float absoluteBaseLength = 1.0f - baseLength;
			// Share of the remaining time still left; scaled by the unplayed share and negated for
			// both axes.
			float absoluteRatio = (float) (interT / d);
			TranslateAnimation anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
					-absoluteBaseLength * absoluteRatio, Animation.RELATIVE_TO_SELF,
					-absoluteBaseLength * absoluteRatio, Animation.RELATIVE_TO_SELF,
					-absoluteBaseLength * absoluteRatio, Animation.RELATIVE_TO_SELF,
					-absoluteBaseLength * absoluteRatio);
			AnimationSet set = new AnimationSet(false);
			set.setFillAfter(true);
			set.addAnimation(anim);
			set.addAnimation(anim2);
			view.startAnimation(set);
		} else {
			float baseLength = length / duration;
			ScaleAnimation anim = new ScaleAnimation(baseLength, 1.0f,
					baseLength, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

			// Negative unplayed share: the view starts that many widths left and heights up.
			float disLenght = -(1.0f - baseLength);
			TranslateAnimation anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, disLenght,
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, disLenght, Animation.RELATIVE_TO_SELF, 0.0f);
			AnimationSet set = new AnimationSet(false);
			set.setFillAfter(true);
			set.addAnimation(anim);
			set.addAnimation(anim2);
			baseIn(view, set, d, delay, listener);
		}
	}

	/**
	 * Top-left exit. The view shrinks to 0 while moving from the played share to a full width left
	 * and height up, and the pinned pose uses the same arithmetic as scaleRightTopOut with both
	 * shifts negative.
	 */
	public void scaleLeftTopOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			double interT = d - (System.currentTimeMillis() - endStart);
			float outLength = 1 - (length / duration);
			// Unplayed share times the part of the remaining time still left.
			float baseLength = (float) (interT / d) * outLength;
			ScaleAnimation scaleAnimation = new ScaleAnimation(baseLength,
					baseLength, baseLength, baseLength, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);

			float absoluteRatio = length / duration;
			float absoluteLength = (float) (interTime / duration);
			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, -absoluteLength - absoluteRatio, Animation.RELATIVE_TO_SELF,
					-absoluteLength - absoluteRatio, Animation.RELATIVE_TO_SELF, -absoluteLength
							- absoluteRatio, Animation.RELATIVE_TO_SELF, -absoluteLength
							- absoluteRatio);
			AnimationSet set = new AnimationSet(false);
			set.setFillAfter(true);
			set.addAnimation(scaleAnimation);
			set.addAnimation(translateAnimation);
			view.startAnimation(set);
			return;
		}
		float baseLength1 = length / duration;
		float baseLength = 1.0f - baseLength1;
		ScaleAnimation anim = new ScaleAnimation(baseLength, 0.0f, baseLength,
				0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		// Played share, negated so both axes head up and to the left.
		float disLenght = -(length / duration);
		TranslateAnimation anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, disLenght,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, disLenght, Animation.RELATIVE_TO_SELF, -1.0f);

		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(true);
		anim.setDuration(1000);
		anim2.setDuration(1000);
		set.addAnimation(anim);
		set.addAnimation(anim2);
		baseOut(view, set, d, delay, listener);
	}

	/**
	 * Bottom-left variant of scaleRightTopIn. x starts negative and y positive, so the view grows
	 * in from below and to the left.
	 */
	public void scaleLeftBottomIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - start);
			double interT = d - (System.currentTimeMillis() - start);

			float baseLength = length / duration;
			float offsetLength = baseLength + (float) (interTime / duration);
			ScaleAnimation anim = new ScaleAnimation(offsetLength,
					offsetLength, offsetLength, offsetLength, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			float absoluteBaseLength = 1.0f - baseLength;
			// Share of the remaining time still left. The pinned x shift is minus, and the y shift
			// plus, the unplayed share times this ratio.
			float absoluteRatio = (float) (interT / d);
			TranslateAnimation anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
					-absoluteBaseLength * absoluteRatio, Animation.RELATIVE_TO_SELF,
					-absoluteBaseLength * absoluteRatio, Animation.RELATIVE_TO_SELF,
					absoluteBaseLength * absoluteRatio, Animation.RELATIVE_TO_SELF,
					absoluteBaseLength * absoluteRatio);

			AnimationSet set = new AnimationSet(false);
			set.setFillAfter(true);
			set.addAnimation(anim);
			set.addAnimation(anim2);
			view.startAnimation(set);
		} else {
			float baseLength = length / duration;
			ScaleAnimation anim = new ScaleAnimation(baseLength, 1.0f,
					baseLength, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			// The view starts that many widths left and that many heights down.
			float disLenght = 1.0f - baseLength;
			TranslateAnimation anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
					-disLenght, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, disLenght, Animation.RELATIVE_TO_SELF, 0.0f);

			AnimationSet set = new AnimationSet(false);
			set.addAnimation(anim);
			set.addAnimation(anim2);
			baseIn(view, set, d, delay, listener);
		}
	}

	/**
	 * Bottom-left exit. The view shrinks while moving from the played share to a full width left
	 * and a full height down, and the pinned pose follows scaleRightTopOut with x negated.
	 */
	public void scaleLeftBottomOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			double interT = d - (System.currentTimeMillis() - endStart);
			float outLength = 1 - (length / duration);
			// Unplayed share times the part of the remaining time still left.
			float baseLength = (float) (interT / d) * outLength;
			ScaleAnimation scaleAnimation = new ScaleAnimation(baseLength,
					baseLength, baseLength, baseLength, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);

			float absoluteRatio = length / duration;
			// Elapsed share of the whole duration; added to the played share and applied as -x,
			// +y.
			float absoluteLength = (float) (interTime / duration);
			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, -absoluteLength - absoluteRatio, Animation.RELATIVE_TO_SELF,
					-absoluteLength - absoluteRatio, Animation.RELATIVE_TO_SELF, absoluteLength
							+ absoluteRatio, Animation.RELATIVE_TO_SELF, absoluteLength
							+ absoluteRatio);
			AnimationSet set = new AnimationSet(false);
			set.setFillAfter(true);
			set.addAnimation(scaleAnimation);
			set.addAnimation(translateAnimation);
			view.startAnimation(set);
			return;
		}

		float baseLength1 = length / duration;
		float baseLength = 1 - baseLength1;
		ScaleAnimation anim = new ScaleAnimation(baseLength, 0.0f, baseLength,
				0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		TranslateAnimation anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				-(length / duration), Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, baseLength1, Animation.RELATIVE_TO_SELF,
				1.0f);
		AnimationSet set = new AnimationSet(false);
		anim.setDuration(1000);
		anim2.setDuration(1000);
		set.addAnimation(anim);
		set.addAnimation(anim2);
		baseOut(view, set, d, delay, listener);
	}
	
	/**
	 * Bottom-right variant of scaleRightTopIn. Both offsets are positive, so the view grows in
	 * from below and to the right.
	 */
	public void scaleRightBottomIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - start);
			double interT = d - (System.currentTimeMillis() - start);

			float baseLength = length / duration;
			float offsetLength = baseLength + (float) (interTime / duration);
			ScaleAnimation anim = new ScaleAnimation(offsetLength,
					offsetLength, offsetLength, offsetLength, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			float absoluteBaseLength = 1.0f - baseLength;
			// Share of the remaining time still left, scaled by the unplayed share on both axes.
			float absoluteRatio = (float) (interT / d);
			TranslateAnimation anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
					absoluteBaseLength * absoluteRatio, Animation.RELATIVE_TO_SELF,
					absoluteBaseLength * absoluteRatio, Animation.RELATIVE_TO_SELF,
					absoluteBaseLength * absoluteRatio, Animation.RELATIVE_TO_SELF,
					absoluteBaseLength * absoluteRatio);
			AnimationSet set = new AnimationSet(false);
			set.setFillAfter(true);
			set.addAnimation(anim);
			set.addAnimation(anim2);
			view.startAnimation(set);
		} else {
			float baseLength = length / duration;
			ScaleAnimation anim = new ScaleAnimation(baseLength, 1.0f,
					baseLength, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			float disLenght = 1.0f - baseLength;
			TranslateAnimation anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, disLenght,
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, disLenght, Animation.RELATIVE_TO_SELF, 0.0f);
			AnimationSet set = new AnimationSet(false);
			set.addAnimation(anim);
			set.addAnimation(anim2);
			baseIn(view, set, d, delay, listener);
		}
	}

	/**
	 * Bottom-right exit. The view shrinks while moving from the played share to a full width right
	 * and a full height down, and the pinned pose follows scaleRightTopOut with both shifts
	 * positive.
	 */
	public void scaleRightBottomOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			double interT = d - (System.currentTimeMillis() - endStart);
			float outLength = 1 - (length / duration);
			// Unplayed share times the part of the remaining time still left.
			float baseLength = (float) (interT / d) * outLength;
			ScaleAnimation scaleAnimation = new ScaleAnimation(baseLength,
					baseLength, baseLength, baseLength, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);

			float absoluteRatio = length / duration;
			float absoluteLength = (float) (interTime / duration);
			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, absoluteLength + absoluteRatio, Animation.RELATIVE_TO_SELF, absoluteLength
							+ absoluteRatio, Animation.RELATIVE_TO_SELF, absoluteLength
							+ absoluteRatio, Animation.RELATIVE_TO_SELF, absoluteLength
							+ absoluteRatio);
			AnimationSet set = new AnimationSet(false);
			set.setFillAfter(true);
			set.addAnimation(scaleAnimation);
			set.addAnimation(translateAnimation);
			view.startAnimation(set);
			return;
		}
		float baseLength1 = length / duration;
		float baseLength = 1.0f - baseLength1;
		ScaleAnimation anim = new ScaleAnimation(baseLength, 0.0f, baseLength,
				0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		// Played share as the start offset on both axes, ending a full width and height away.
		TranslateAnimation anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, baseLength1,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, baseLength1, Animation.RELATIVE_TO_SELF, 1.0f);
		AnimationSet set = new AnimationSet(false);
		set.addAnimation(anim);
		set.addAnimation(anim2);
		baseOut(view, set, d, delay, listener);
	}

	/**
	 * 缩放出
	 * 
	 * @param view
	 *            动画关联组件对象
	 * @param duration
	 *            动画持续时间
	 * @param delay
	 *            动画延时时间
	 * @param listener
	 *            事件监听
	 */
	public void scaleOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Shrinks about the centre from 1 minus the played share to 0 over the remaining time.
		long d = (long) (duration - length);
		ScaleAnimation anim = new ScaleAnimation(1 - (length / duration), 0.0f,
				1 - (length / duration), 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		if (isPause) {
			view.clearAnimation();
			// Remaining time still to play. With duration 1000, length 500 and 250 ms since
			// endStart the pinned scale is (250 / 500) × 0.5 = 0.25.
			double interTime = (d - (System.currentTimeMillis() - endStart));
			float baseLength = (float) (interTime / d)
					* (1 - (length / duration));
			ScaleAnimation scaleAnimation = new ScaleAnimation(baseLength,
					baseLength, baseLength, baseLength, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
			scaleAnimation.setFillAfter(true);
			scaleAnimation.setDuration(0);
			view.startAnimation(scaleAnimation);
			return;
		}

		baseOut(view, anim, d, delay, listener);
	}

	/**
	 * 旋转入
	 * 
	 * @param view
	 *            动画关联组件对象
	 * @param duration
	 *            动画持续时间
	 * @param delay
	 *            动画延时时间
	 * @param listener
	 *            事件监听
	 */
	public void rotateIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Unplayed share of a quarter turn. The view turns from -90° times this share back to 0
		// about its bottom-left corner (pivot 0, 1 of its own size); on Android negative angles
		// are counter-clockwise.
		float baseLength = 1.0f - (length / duration);
		RotateAnimation anim = new RotateAnimation(-90 * baseLength, 0, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - start));
			// Share of the remaining time still left times the start angle. With duration 1000 and
			// length 200 the run starts at -72°, and 400 ms after start it is pinned at (400 /
			// 800) × -72 = -36°.
			float offsetLength = ((float) (interTime / d)) * -90 * baseLength;
			RotateAnimation rotateAnimation = new RotateAnimation(
					offsetLength, offsetLength, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
			rotateAnimation.setFillAfter(true);
			rotateAnimation.setDuration(0);
			view.startAnimation(rotateAnimation);
			return;
		}

		baseIn(view, anim, d, delay, listener);
	}

	/**
	 * 旋转出
	 * 
	 * @param view
	 *            动画关联组件对象
	 * @param duration
	 *            动画持续时间
	 * @param delay
	 *            动画延时时间
	 * @param listener
	 *            事件监听
	 */
	public void rotateOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Turns about the same bottom-left corner from 90° times the played share to 90°.
		RotateAnimation anim = new RotateAnimation(90 * (length / duration),
				90f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			// Quarter turn times the elapsed share of the whole duration plus the played share.
			// With length 200 of 1000 and 300 ms since endStart that is 90 × 0.5 = 45°.
			float offsetLength = (float) (90 * (interTime / duration + (length / duration)));
			RotateAnimation rotateAnimation = new RotateAnimation(
					offsetLength, offsetLength, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
			rotateAnimation.setFillAfter(true);
			rotateAnimation.setDuration(0);
			view.startAnimation(rotateAnimation);
			return;
		}
		baseOut(view, anim, d, delay, listener);
	}

	/**
	 * 旋转缩放入
	 * 
	 * @param view
	 *            动画关联组件对象
	 * @param duration
	 *            动画持续时间
	 * @param delay
	 *            动画延时时间
	 * @param listener
	 *            事件监听
	 */
	public void scaleRotateIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Played share drives both children: scale from it to 1 and rotation from 360° times it to
		// 360°, both about the centre.
		float baseLength = (length / duration);
		ScaleAnimation anim = new ScaleAnimation(baseLength, 1f, baseLength,
				1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		RotateAnimation ranim = new RotateAnimation(360f * baseLength, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AnimationSet set = new AnimationSet(false);

		set.addAnimation(anim);
		set.addAnimation(ranim);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - start);
			// Elapsed share of the whole duration plus the played share. With length 250 of 1000
			// and 250 ms since start this is 0.5, giving scale 0.5 and 180° in the pinned set.
			float offsetLength = (float) (interTime / duration) + baseLength;
			ScaleAnimation scaleAnimation = new ScaleAnimation(offsetLength,
					offsetLength, offsetLength, offsetLength, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);

			RotateAnimation rotateAnimation = new RotateAnimation(
					(float) (offsetLength * 360), (float) (offsetLength * 360),
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			AnimationSet set2 = new AnimationSet(false);
			set2.addAnimation(scaleAnimation);
			set2.addAnimation(rotateAnimation);
			set2.setFillAfter(true);
			set2.setDuration(0);

			view.startAnimation(set2);
			return;
		}
		baseIn(view, set, d, delay, listener);
	}

	/**
	 * 旋转缩放出
	 * 
	 * @param view
	 *            动画关联组件对象
	 * @param duration
	 *            动画持续时间
	 * @param delay
	 *            动画延时时间
	 * @param listener
	 *            事件监听
	 */
	public void scaleRotateOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Remaining time still to play; it drives the pinned scale, while interT, the plain
		// elapsed time, drives the pinned angle.
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - endStart));
			double interT = (System.currentTimeMillis() - endStart);
			float outLength = 1 - (length / duration);
			// With duration 1000, length 200 and 400 ms since endStart: scale (400 / 800) × 0.8 =
			// 0.4, angle 360 × (0.2 + 0.4) = 216°.
			float baseLength = (float) (interTime / d) * outLength;
			ScaleAnimation scaleAnimation = new ScaleAnimation(baseLength,
					baseLength, baseLength, baseLength, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);

			float absoluteRatio = length / duration;
			RotateAnimation ranim = new RotateAnimation(
					(float) ((absoluteRatio + (interT / duration)) * 360),
					(float) ((absoluteRatio + (interT / duration)) * 360),
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			AnimationSet set = new AnimationSet(false);
			set.addAnimation(scaleAnimation);
			set.addAnimation(ranim);
			set.setFillAfter(true);
			view.startAnimation(set);
			return;
		}

		// Running exit: scale shrinks from the unplayed share to 0 while rotation goes from 360°
		// times the played share to a full turn.
		float baseLength = length / duration;
		float baseLength2 = 1 - baseLength;
		ScaleAnimation anim = new ScaleAnimation(baseLength2, 0.0f,
				baseLength2, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		RotateAnimation anim2 = new RotateAnimation(360f * baseLength, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		AnimationSet set = new AnimationSet(false);
		set.addAnimation(anim);
		set.addAnimation(anim2);
		baseOut(view, set, d, delay, listener);
	}

	/**
	 * 淡入滑動
	 */
	public void slideFadeIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Slides from the unplayed share of a width on the right to 0 while alpha rises from the
		// played share to 1.
		float baseLength = length / duration;
		float offset = 1.0f - baseLength;
		TranslateAnimation anim1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, offset,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		AlphaAnimation anim2 = new AlphaAnimation(baseLength, 1.0f);
		AnimationSet set = new AnimationSet(false);
		set.addAnimation(anim1);
		set.addAnimation(anim2);

		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - start));
			double offsetTime = (System.currentTimeMillis() - start);
			// Pinned x is the share of the remaining time still left times the start offset.
			// Pinned alpha is the elapsed share of the whole duration plus the played share. With
			// length 200 of 1000 and 400 ms since start they are 0.4 widths and 0.6.
			float absoluteOffset = (float) (interTime / d) * offset;
			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, absoluteOffset, Animation.RELATIVE_TO_SELF, absoluteOffset, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			float absoluteRatio = (float) (offsetTime / duration)
					+ baseLength;
			AlphaAnimation alphaAnimation = new AlphaAnimation(
					absoluteRatio, absoluteRatio);
			AnimationSet set2 = new AnimationSet(false);
			set2.addAnimation(translateAnimation);
			set2.addAnimation(alphaAnimation);
			set2.setFillAfter(true);
			set2.setDuration(0);
			view.startAnimation(set2);
			return;
		}

		baseIn(view, set, d, delay, listener);
	}

	/**
	 * 淡出滑动
	 */
	public void slideFadeOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Remaining time still to play, used for the pinned alpha.
		long d = (long) (duration - length);
		if (isPause) {
			double interTime = (d - (System.currentTimeMillis() - endStart));
			// Unplayed share times the part of the remaining time still left. With length 200 of
			// 1000 and 400 ms since endStart alpha is pinned at 0.4, and the pinned x at -(0.4 +
			// 0.2) = -0.6 widths.
			float absoulutePosition = (float) (interTime / d)
					* (1 - (length / duration));
			double interT = (System.currentTimeMillis() - endStart);
			view.clearAnimation();
			float baseLength = (length / duration);
			float offsetLength = (float) (interT / duration) + baseLength;
			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, -offsetLength, Animation.RELATIVE_TO_SELF, -offsetLength, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			AlphaAnimation alphaAnimation = new AlphaAnimation(
					absoulutePosition, absoulutePosition);
			AnimationSet set = new AnimationSet(false);
			set.addAnimation(translateAnimation);
			set.addAnimation(alphaAnimation);
			set.setFillAfter(true);
			view.startAnimation(set);
			return;
		}
		// Running exit: moves left from minus the played share to a full width while alpha drops
		// from the unplayed share to 0.
		float baseLength = length / duration;
		TranslateAnimation anim1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -baseLength,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		AlphaAnimation anim2 = new AlphaAnimation(1f - baseLength, 0f);
		AnimationSet set = new AnimationSet(false);
		set.addAnimation(anim1);
		set.addAnimation(anim2);
		baseOut(view, set, d, delay, listener);
	}

	/**
	 * 旋转入(3D效果)
	 */
	public void rotate3dIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// The turning centre is half the view's current size. Before layout getWidth and getHeight
		// return 0, which puts the centre at the top-left corner.
		float width = view.getWidth();
		float height = view.getHeight();
		float middleX = width / 2.0f;
		float middleY = height / 2.0f;

		Log.e("anim", "centerX:" + middleX + ",centerY:" + middleY);

		// Unplayed share of a quarter turn; the run goes from -90° times it to 0 with the last
		// Rotate3d argument false.
		float baseLength = 1.0f - (length / duration);
		Rotate3d anim = new Rotate3d(-90.f * baseLength, 0, middleX, middleY,
				0.0f, false);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - start));
			// Share of the remaining time still left times the start angle. With length 200 of
			// 1000 and 400 ms since start: 0.5 × 0.8 × -90 = -36°.
			float offsetLength = (float) ((interTime / d) * baseLength * -90.f);

			Rotate3d rotate3d = new Rotate3d(offsetLength, offsetLength,
					middleX, middleY, 0.0f, false);
			rotate3d.setFillAfter(true);
			view.startAnimation(rotate3d);
			return;
		}

		// Same steps as baseIn, done inline so fill-after can be set and the final angle is held
		// when the run ends.
		anim.setFillAfter(true);
		setEffect(anim, Default, d, delay);
		view.setVisibility(View.VISIBLE);
		anim.setAnimationListener(new MyAnimationListener(view, true, listener));
		start = System.currentTimeMillis();
		view.startAnimation(anim);
	}

	/**
	 * 旋转出(3D效果)
	 */
	public void rotate3dOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Centre at half the view's size, as in rotate3dIn; the exit goes from -90° times the
		// played share to -90° with the last Rotate3d argument true.
		float width = view.getWidth();
		float height = view.getHeight();
		float middleX = width / 2.0f;
		float middleY = height / 2.0f;
		long d = (long) (duration - length);
		if (isPause) {
			double interTime = (System.currentTimeMillis() - endStart);
			view.clearAnimation();

			// Quarter turn times the elapsed share of the whole duration plus the played share,
			// negated. With length 200 of 1000 and 300 ms since endStart: -45°.
			float endAngle = (float) (-90 * ((interTime / duration) + (length / duration)));

			Rotate3d rotate3d = new Rotate3d(endAngle, endAngle, middleX,
					middleY, 0.0f, true);
			rotate3d.setFillAfter(true);
			view.startAnimation(rotate3d);
			return;
		}

		float baseLength = length / duration;
		Rotate3d anim = new Rotate3d(-90.f * baseLength, -90.f, middleX,
				middleY, 0.0f, true);
		anim.setFillAfter(true);
		setEffect(anim, Default, d, delay);
		// isIn = false, so the wrapper sets the view INVISIBLE when the run ends unpaused, while
		// fill-after holds -90°.
		anim.setAnimationListener(new MyAnimationListener(view, false, listener));
		endStart = System.currentTimeMillis();
		view.startAnimation(anim);

	}

	/**
	 * Mirror of rotate3dOut with positive angles: from 90° times the played share to 90°, and
	 * pinned at 90° times the elapsed plus played shares.
	 */
	public void rotateRight3dOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		float width = view.getWidth();
		float height = view.getHeight();
		float middleX = width / 2.0f;
		float middleY = height / 2.0f;
		long d = (long) (duration - length);
		if (isPause) {
			double interTime = (System.currentTimeMillis() - endStart);
			view.clearAnimation();

			float endAngle = (float) (90 * ((interTime / duration) + (length / duration)));

			Rotate3d rotate3d = new Rotate3d(endAngle, endAngle, middleX,
					middleY, 0.0f, true);
			rotate3d.setFillAfter(true);
			view.startAnimation(rotate3d);
			return;
		}

		float baseLength = length / duration;
		Rotate3d anim = new Rotate3d(baseLength * 90.f, 90.f, middleX,
				middleY, 0.0f, true);
		anim.setFillAfter(true);
		setEffect(anim, Default, d, delay);
		anim.setAnimationListener(new MyAnimationListener(view, false, listener));
		endStart = System.currentTimeMillis();
		view.startAnimation(anim);

	}

	/**
	 * 翻页出(3D效果)
	 */
	public void turnedPageOut(View view, long duration, long delay,
			AnimationListener listener) {
		// Takes no length and ignores isPause. It always turns from 0 to -90° about the top-left
		// point (0, 0) over the full duration and never stamps start or endStart.
		float width = view.getWidth();
		float height = view.getHeight();
		float middleX = 0.0f;
		float middleY = 0.0f;

		Rotate3d anim = new Rotate3d(0, -90.f, middleX, middleY, 0.0f, true);
		anim.setFillAfter(true);
		// This turn decelerates. The other 3D effects pass Default.
		setEffect(anim, Decelerate, duration, delay);
		view.setVisibility(View.VISIBLE);
		// Wrapped as an in-run, so the view is made VISIBLE at start and never hidden by the
		// wrapper; the fill-after pose at -90° is what remains.
		anim.setAnimationListener(new MyAnimationListener(view, true, listener));
		view.startAnimation(anim);
	}

	/**
	 * 翻页入(3D效果)
	 */
	public void turnedPageIn(View view, long duration, long delay,
			AnimationListener listener, float length) {

		// Turns about the top-left point (0, 0) from -90° times the unplayed share back to 0, the
		// reverse direction of turnedPageOut.
		long d = (long) (duration - length);
		if (isPause) {
			double interTime = (d - (System.currentTimeMillis() - start));
			view.clearAnimation();

			float baseLength = length / duration;
			// Share of the remaining time still left times the start angle. With length 200 of
			// 1000 and 400 ms since start: -90 × 0.5 × 0.8 = -36°.
			float offsetLength = (float) (-90.f * (interTime / d) * (1 - baseLength));

			Rotate3d rotate3d = new Rotate3d(offsetLength, offsetLength, 0.0f,
					0.0f, 0.0f, true);
			rotate3d.setFillAfter(true);
			rotate3d.setDuration(0);
			view.startAnimation(rotate3d);
			return;
		}
		float baseLength = 1.0f - (length / duration);
		Rotate3d anim = new Rotate3d(-90.f * baseLength, 0, 0.0f, 0.0f, 0.0f,
				true);
		anim.setFillAfter(true);
		setEffect(anim, Default, d, delay);
		view.setVisibility(View.VISIBLE);
		anim.setAnimationListener(new MyAnimationListener(view, true, listener));
		view.startAnimation(anim);
		// start is stamped after startAnimation here, while the other in-effects stamp it before.
		start = System.currentTimeMillis();
	}

	/**
	 * 左翻转入(3D效果)
	 */
	public void rotateLeft3dIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Turns into place from +90° times the unplayed share about the view's centre, with the
		// last Rotate3d argument false.
		float width = view.getWidth();
		float height = view.getHeight();
		float middleX = width / 2.0f;
		float middleY = height / 2.0f;

		long d = (long) (duration - length);
		if (isPause) {
			double interTime = (d - (System.currentTimeMillis() - start));
			view.clearAnimation();

			float baseLength = length / duration;
			// Share of the remaining time still left times the start angle. With length 500 of
			// 1000 and 250 ms since start: 90 × 0.5 × 0.5 = 22.5°.
			float offsetLength = (float) (90.f * (interTime / d) * (1 - baseLength));

			Rotate3d rotate3d = new Rotate3d(offsetLength, offsetLength,
					middleX, middleY, 0.0f, false);
			rotate3d.setFillAfter(true);
			view.startAnimation(rotate3d);
			return;
		}

		float baseLength = 1 - (length / duration);
		Rotate3d anim = new Rotate3d(90.f * baseLength, 0.f, middleX, middleY,
				0.0f, false);
		anim.setFillAfter(true);
		setEffect(anim, Default, d, delay);
		view.setVisibility(View.VISIBLE);
		anim.setAnimationListener(new MyAnimationListener(view, true, listener));
		start = System.currentTimeMillis();
		view.startAnimation(anim);
	}

	/**
	 * Same as rotateLeft3dIn but from -180° times the unplayed share, a half turn the other way.
	 */
	public void rotateRightIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		float width = view.getWidth();
		float height = view.getHeight();
		float middleX = width / 2.0f;
		float middleY = height / 2.0f;
		long d = (long) (duration - length);
		if (isPause) {
			double interTime = (d - (System.currentTimeMillis() - start));
			view.clearAnimation();

			float baseLength = length / duration;
			// Share of the remaining time still left times the start angle. With length 200 of
			// 1000 and 400 ms since start: -(180 × 0.5 × 0.8) = -72°.
			float offsetLength = (float) -(180.f * (interTime / d) * (1 - baseLength));

			Rotate3d rotate3d = new Rotate3d(offsetLength, offsetLength,
					middleX, middleY, 0.0f, false);
			rotate3d.setFillAfter(true);
			view.startAnimation(rotate3d);
			return;
		}

		float baseLength = 1 - (length / duration);
		Rotate3d anim = new Rotate3d(-180.f * baseLength, 0.f, middleX,
				middleY, 0.0f, false);
		anim.setFillAfter(true);
		setEffect(anim, Default, d, delay);
		view.setVisibility(View.VISIBLE);
		anim.setAnimationListener(new MyAnimationListener(view, true, listener));
		start = System.currentTimeMillis();
		view.startAnimation(anim);
	}

	/**
	 * 翻页出(3D效果)
	 */
	public void rotateLeftOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Exit turning from -180° times the played share to -180° about the centre.
		float width = view.getWidth();
		float height = view.getHeight();
		float middleX = width / 2.0f;
		float middleY = height / 2.0f;

		long d = (long) (duration - length);
		if (isPause) {
			double interTime = (System.currentTimeMillis() - endStart);
			view.clearAnimation();

			// Half turn times the elapsed share of the whole duration plus the played share,
			// negated. With length 200 of 1000 and 300 ms since endStart: -90°.
			float endAngle = (float) -(180 * ((interTime / duration) + (length / duration)));

			Rotate3d rotate3d = new Rotate3d(endAngle, endAngle, middleX,
					middleY, 0.0f, false);
			rotate3d.setFillAfter(true);
			view.startAnimation(rotate3d);
			return;
		}

		float baseLength = length / duration;
		Rotate3d anim = new Rotate3d(-180.f * baseLength, -180.0f, middleX,
				middleY, 0.0f, false);
		anim.setFillAfter(true);
		setEffect(anim, Default, d, delay);
		// Wrapped with isIn = true, so the wrapper never hides the view at the end; the fill-after
		// pose at -180° is what remains on screen.
		anim.setAnimationListener(new MyAnimationListener(view, true, listener));
		endStart = System.currentTimeMillis();
		view.startAnimation(anim);
	}

	/**
	 * Mirror of rotateLeftOut with positive angles, ending at 180°. It is also wrapped as an
	 * in-run, so the wrapper does not hide the view.
	 */
	public void rotateRightOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		float width = view.getWidth();
		float height = view.getHeight();
		float middleX = width / 2.0f;
		float middleY = height / 2.0f;

		long d = (long) (duration - length);
		if (isPause) {
			double interTime = (System.currentTimeMillis() - endStart);
			view.clearAnimation();

			// With length 200 of 1000 and 300 ms since endStart: 180 × 0.5 = 90°.
			float endAngle = (float) (180 * ((interTime / duration) + (length / duration)));

			Rotate3d rotate3d = new Rotate3d(endAngle, endAngle, middleX,
					middleY, 0.0f, false);
			rotate3d.setFillAfter(true);
			view.startAnimation(rotate3d);
			return;
		}

		float baseLength = length / duration;
		Rotate3d anim = new Rotate3d(baseLength * 180.f, 180.0f, middleX,
				middleY, 0.0f, false);
		anim.setFillAfter(true);
		setEffect(anim, Default, d, delay);
		anim.setAnimationListener(new MyAnimationListener(view, true, listener));
		endStart = System.currentTimeMillis();
		view.startAnimation(anim);
	}

	/**
	 * 旋转入(360度旋转)
	 */
	public void rotateLeft360In(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Full-turn entry about the centre, from 360° times the unplayed share back to 0.
		float width = view.getWidth();
		float height = view.getHeight();
		float middleX = width / 2.0f;
		float middleY = height / 2.0f;
		long d = (long) (duration - length);
		if (isPause) {
			double interTime = (d - (System.currentTimeMillis() - start));
			view.clearAnimation();

			float baseLength = length / duration;
			// Share of the remaining time still left times the start angle. With length 250 of
			// 1000 and 375 ms since start: 360 × 0.5 × 0.75 = 135°.
			float offsetLength = (float) (360.f * (interTime / d) * (1 - baseLength));

			Rotate3d rotate3d = new Rotate3d(offsetLength, offsetLength,
					middleX, middleY, 0.0f, false);
			rotate3d.setFillAfter(true);
			view.startAnimation(rotate3d);
			return;
		}

		float baseLength = 1 - (length / duration);
		Rotate3d anim = new Rotate3d(360.f * baseLength, 0.f, middleX, middleY,
				0.0f, false);
		anim.setFillAfter(true);
		setEffect(anim, Default, d, delay);
		view.setVisibility(View.VISIBLE);
		anim.setAnimationListener(new MyAnimationListener(view, true, listener));
		start = System.currentTimeMillis();
		view.startAnimation(anim);
	}

	/**
	 * Full-turn exit from 360° times the played share to 360°. It is wrapped as an in-run, so the
	 * wrapper leaves the view visible.
	 */
	public void rotateRight360Out(View view, long duration, long delay,
			AnimationListener listener, float length) {
		float width = view.getWidth();
		float height = view.getHeight();
		float middleX = width / 2.0f;
		float middleY = height / 2.0f;

		long d = (long) (duration - length);
		if (isPause) {
			double interTime = (System.currentTimeMillis() - endStart);
			view.clearAnimation();

			// With length 200 of 1000 and 300 ms since endStart: 360 × 0.5 = 180°.
			float endAngle = (float) (360 * ((interTime / duration) + (length / duration)));

			Rotate3d rotate3d = new Rotate3d(endAngle, endAngle, middleX,
					middleY, 0.0f, false);
			rotate3d.setFillAfter(true);
			view.startAnimation(rotate3d);
			return;
		}

		float baseLength = length / duration;
		Rotate3d anim = new Rotate3d(baseLength * 360.f, 360.0f, middleX,
				middleY, 0.0f, false);
		anim.setFillAfter(true);
		setEffect(anim, Default, d, delay);
		anim.setAnimationListener(new MyAnimationListener(view, true, listener));
		endStart = System.currentTimeMillis();
		view.startAnimation(anim);
	}

	/**
	 * 旋转入(360度旋转)
	 */
	public void rotateRight360In(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Full-turn entry the other way, from -360° times the unplayed share to 0. It is the only
		// one of these 360° entries that decelerates.
		float width = view.getWidth();
		float height = view.getHeight();
		float middleX = width / 2.0f;
		float middleY = height / 2.0f;
		long d = (long) (duration - length);
		if (isPause) {
			double interTime = (d - (System.currentTimeMillis() - start));
			view.clearAnimation();

			float baseLength = length / duration;
			// Same arithmetic as rotateLeft360In, negated.
			float offsetLength = (float) -(360.f * (interTime / d) * (1 - baseLength));

			Rotate3d rotate3d = new Rotate3d(offsetLength, offsetLength,
					middleX, middleY, 0.0f, false);
			rotate3d.setFillAfter(true);
			view.startAnimation(rotate3d);
			return;
		}

		float baseLength = 1 - (length / duration);
		Rotate3d anim = new Rotate3d(-360.f * baseLength, 0.f, middleX,
				middleY, 0.0f, false);
		anim.setFillAfter(true);
		setEffect(anim, Decelerate, d, delay);
		view.setVisibility(View.VISIBLE);
		anim.setAnimationListener(new MyAnimationListener(view, true, listener));
		start = System.currentTimeMillis();
		view.startAnimation(anim);
	}

	/**
	 * 旋转出(360度旋转)
	 */
	public void rotateLeft360Out(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Full-turn exit to -360°, wrapped as an in-run so the wrapper leaves the view visible.
		float width = view.getWidth();
		float height = view.getHeight();
		float middleX = width / 2.0f;
		float middleY = height / 2.0f;
		long d = (long) (duration - length);
		if (isPause) {
			double interTime = (System.currentTimeMillis() - endStart);
			view.clearAnimation();

			view.clearAnimation();

			// Full turn times the elapsed share of the whole duration plus the played share,
			// negated. With length 200 of 1000 and 300 ms since endStart: -180°.
			float endAngle = (float) -(360 * ((interTime / duration) + (length / duration)));

			Rotate3d rotate3d = new Rotate3d(endAngle, endAngle, middleX,
					middleY, 0.0f, false);
			rotate3d.setFillAfter(true);
			view.startAnimation(rotate3d);

			return;
		}

		float baseLength = length / duration;
		Rotate3d anim = new Rotate3d(-360.f * baseLength, -360f, middleX,
				middleY, 0.0f, false);
		anim.setFillAfter(true);
		setEffect(anim, Default, d, delay);
		anim.setAnimationListener(new MyAnimationListener(view, true, listener));
		endStart = System.currentTimeMillis();
		view.startAnimation(anim);
	}

	/**
	 * 上移入
	 */
	public void shiftDownIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Unplayed share of the view's height. The view starts that far above its place (negative
		// y is up) and moves down into it.
		float offset = 1.0f - (length / (float) duration);
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, -offset, Animation.RELATIVE_TO_SELF, 0.0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - start));
			// Share of the remaining time still left times the offset, negated. With length 200 of
			// 1000 and 400 ms since start: -0.4 heights.
			float offsetLength = (float) (-1 * (interTime / d)) * offset;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, offsetLength);
			translateAnimation.setFillAfter(true);
			translateAnimation.setDuration(0);
			view.startAnimation(translateAnimation);
			return;
		}
		baseIn(view, anim, d, delay, listener);
	}

	/**
	 * 上移出
	 */
	public void shiftDownOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// Exit moving down from the played share of a height to one full height.
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			// Elapsed share of the whole duration plus the played share. With length 200 of 1000
			// and 300 ms since endStart the view is held 0.5 heights down.
			float offsetLength = (float) (interTime / duration)
					+ (length / duration);

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, offsetLength);
			translateAnimation.setFillAfter(true);
			// The pinned pose is attached with setAnimation rather than startAnimation, as in the
			// other vertical shift exits.
			view.setAnimation(translateAnimation);

			return;
		}
		baseOut(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
				length / duration, Animation.RELATIVE_TO_SELF, 1.0f), d, delay, listener);
	}

	/**
	 * 下移入
	 */
	public void shiftUpIn(View view, long duration, long delay,
						  AnimationListener listener, float length) {
		// Unplayed share of the height. The view starts that far below its place and moves up into
		// it.
		float offset = 1.0f - (length / (float) duration);
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, offset, Animation.RELATIVE_TO_SELF, 0.0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - start));
			// Share of the remaining time still left times the offset. With length 200 of 1000 and
			// 400 ms since start: 0.4 heights below.
			float offsetLength = (float) ((interTime / d)) * offset;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, offsetLength);
			translateAnimation.setFillAfter(true);
			translateAnimation.setDuration(0);
			view.startAnimation(translateAnimation);
			return;
		}

		baseIn(view, anim, d, delay, listener);
	}

	/**
	 * 下移出
	 */
	public void shiftUpOut(View view, long duration, long delay,
						   AnimationListener listener, float length) {
		// Exit moving up from minus the played share to a full height above.
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			// Elapsed share of the whole duration plus the played share, negated for upward.
			float offsetLength = (float) -(interTime / duration)
					- (length / duration);

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, offsetLength);
			translateAnimation.setFillAfter(true);
			view.setAnimation(translateAnimation);

			return;
		}
		baseOut(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
				-(length / duration), Animation.RELATIVE_TO_SELF, -1.0f), d, delay, listener);
	}

	/**
	 * 右移入
	 */
	public void shiftRightIn(View view, long duration, long delay,
							 AnimationListener listener, float length) {
		// Unplayed share of the width. The view starts that far to the right and moves left into
		// place.
		float offset = 1.0f - (length / (float) duration);
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, offset, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - start));
			// With length 200 of 1000 and 400 ms since start: (400 / 800) × 0.8 = 0.4 widths
			// right.
			float offsetLength = (float) (interTime / d) * offset;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			translateAnimation.setFillAfter(true);
			translateAnimation.setDuration(0);
			view.startAnimation(translateAnimation);
			return;
		}
		baseIn(view, anim, d, delay, listener);
	}

	/**
	 * 右移出
	 */
	public void shiftRightOut(View view, long duration, long delay,
							  AnimationListener listener, float length) {
		// Exit moving left from minus the played share to a full width.
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			// With length 200 of 1000 and 300 ms since endStart the view is held at -0.5 widths.
			float offsetLength = (float) -(interTime / duration)
					- (length / duration);

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			translateAnimation.setFillAfter(true);
			view.startAnimation(translateAnimation);

			return;
		}
		baseOut(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, -(length / duration),
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f), d, delay, listener);
	}

	/**
	 * 左移入
	 */
	public void shiftLeftIn(View view, long duration, long delay,
							AnimationListener listener, float length) {
		// Unplayed share of the width, negated: the view starts on the left and moves right into
		// place.
		float offset = 1.0f - (length / (float) duration);
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -offset, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - start));
			// Share of the remaining time still left times the offset, negated.
			float offsetLength = (float) -(interTime / d) * offset;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			translateAnimation.setFillAfter(true);
			translateAnimation.setDuration(0);
			view.startAnimation(translateAnimation);
			return;
		}

		baseIn(view, anim, d, delay, listener);
	}

	/**
	 * 左移出
	 */
	public void shiftLeftOut(View view, long duration, long delay,
							 AnimationListener listener, float length) {
		// Exit moving right from the played share to a full width.
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			// Elapsed share of the whole duration plus the played share, applied to x.
			float offsetLength = (float) (interTime / duration)
					+ (length / duration);

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			translateAnimation.setFillAfter(true);
			view.startAnimation(translateAnimation);

			return;
		}
		baseOut(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, length / duration, Animation.RELATIVE_TO_SELF,
				1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f), d, delay, listener);
	}

	/**
	 * 右下移入
	 */
	public void shiftRightBottomIn(View view, long duration, long delay,
								   AnimationListener listener, float length) {
		// Unplayed share applied to both axes: the view enters diagonally from below and to the
		// right.
		float offset = (1.0f - (length / duration));
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, offset, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, offset, Animation.RELATIVE_TO_SELF, 0.0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - start));
			// One value pins both axes. With length 200 of 1000 and 400 ms since start it is 0.4
			// widths and 0.4 heights.
			float absoulutePosition = (float) (interTime / d) * offset;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, absoulutePosition, Animation.RELATIVE_TO_SELF, absoulutePosition, Animation.RELATIVE_TO_SELF,
					absoulutePosition, Animation.RELATIVE_TO_SELF, absoulutePosition);
			translateAnimation.setFillAfter(true);
			translateAnimation.setDuration(0);
			view.startAnimation(translateAnimation);
			return;
		}
		baseIn(view, anim, d, delay, listener);
	}

	/**
	 * 右下移出
	 */
	public void shiftRightBottomOut(View view, long duration, long delay,
									AnimationListener listener, float length) {
		// Diagonal exit toward the lower right, from the played share to a full width and height.
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			// Elapsed share of the whole duration plus the played share, used for both axes.
			float absoulutePosition = (float) (interTime / duration)
					+ (length / duration);

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, absoulutePosition, Animation.RELATIVE_TO_SELF, absoulutePosition, Animation.RELATIVE_TO_SELF,
					absoulutePosition, Animation.RELATIVE_TO_SELF, absoulutePosition);
			translateAnimation.setFillAfter(true);
			view.startAnimation(translateAnimation);

			return;
		}
		float baseLength = length / duration;
		baseOut(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, baseLength, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, baseLength, Animation.RELATIVE_TO_SELF, 1.0f), d, delay, listener);
	}

	/**
	 * 右上移入
	 */
	public void shiftRightTopIn(View view, long duration, long delay,
								AnimationListener listener, float length) {
		// Unplayed share, positive in x and negative in y: the view enters from up and to the
		// right.
		float nagtiveLength = (float) (1.0f - (length / duration));
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, nagtiveLength,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -nagtiveLength, Animation.RELATIVE_TO_SELF, 0.0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - start));
			// Share of the remaining time still left times the unplayed share; y takes its
			// negative.
			float absoulutePosition = (float) (interTime / d)
					* nagtiveLength;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, absoulutePosition, Animation.RELATIVE_TO_SELF, absoulutePosition, Animation.RELATIVE_TO_SELF,
					-absoulutePosition, Animation.RELATIVE_TO_SELF, -absoulutePosition);
			translateAnimation.setFillAfter(true);
			translateAnimation.setDuration(0);
			view.startAnimation(translateAnimation);
			return;
		}
		baseIn(view, anim, d, delay, listener);
	}

	/**
	 * 右上移出
	 */
	public void shiftRightTopOut(View view, long duration, long delay,
								 AnimationListener listener, float length) {
		// Diagonal exit toward the upper right, from the played share to a full width right and a
		// full height up.
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			float ratio = length / duration;
			// Elapsed share of the whole duration plus the played share; x takes it and y its
			// negative.
			float absoulutePosition = (float) (interTime / duration) + ratio;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, absoulutePosition, Animation.RELATIVE_TO_SELF, absoulutePosition, Animation.RELATIVE_TO_SELF,
					-absoulutePosition, Animation.RELATIVE_TO_SELF, -absoulutePosition);
			translateAnimation.setFillAfter(true);
			view.startAnimation(translateAnimation);

			return;
		}
		float ratio = length / duration;
		baseOut(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, ratio, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
				-ratio, Animation.RELATIVE_TO_SELF, -1.0f), d, delay, listener);
	}

	/**
	 * 左上移入
	 */
	public void shiftLeftTopIn(View view, long duration, long delay,
							   AnimationListener listener, float length) {
		// Unplayed share, negated on both axes: the view enters from up and to the left.
		float realLength = (float) (1.0f - length / duration);
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -realLength,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -realLength, Animation.RELATIVE_TO_SELF, 0.0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - start));
			// Share of the remaining time still left times the unplayed share, negated for both
			// axes.
			float absoulutePosition = (float) -(interTime / d)
					* realLength;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, absoulutePosition, Animation.RELATIVE_TO_SELF, absoulutePosition, Animation.RELATIVE_TO_SELF,
					absoulutePosition, Animation.RELATIVE_TO_SELF, absoulutePosition);
			translateAnimation.setFillAfter(true);
			translateAnimation.setDuration(0);
			view.startAnimation(translateAnimation);
			return;
		}
		baseIn(view, anim, d, delay, listener);
	}

	/**
	 * 左上移出
	 */
	public void shiftLeftTopOut(View view, long duration, long delay,
								AnimationListener listener, float length) {
		// Diagonal exit toward the upper left, ending a full width and height away.
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			// Elapsed share of the whole duration plus the played share, negated for both axes.
			float absoulutePosition = (float) -(interTime / duration)
					- (length / duration);

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, absoulutePosition, Animation.RELATIVE_TO_SELF, absoulutePosition, Animation.RELATIVE_TO_SELF,
					absoulutePosition, Animation.RELATIVE_TO_SELF, absoulutePosition);
			translateAnimation.setFillAfter(true);
			view.startAnimation(translateAnimation);

			return;
		}
		float offsetLength = -(length / duration);
		baseOut(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, offsetLength, Animation.RELATIVE_TO_SELF, -1.0f), d, delay, listener);
	}

	/**
	 * 左下移入
	 */
	public void shiftLeftBottomIn(View view, long duration, long delay,
								  AnimationListener listener, float length) {
		// Unplayed share with x negative and y positive: the view enters from below and to the
		// left.
		float realLength = (float) (1.0f - length / duration);
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -realLength,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, realLength, Animation.RELATIVE_TO_SELF, 0.0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - start));
			// Negated share of the remaining time still left times the unplayed share. x takes it
			// as is and y takes its negative, so y is positive.
			float absoulutePosition = (float) -(interTime / d)
					* realLength;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, absoulutePosition, Animation.RELATIVE_TO_SELF, absoulutePosition, Animation.RELATIVE_TO_SELF,
					-absoulutePosition, Animation.RELATIVE_TO_SELF, -absoulutePosition);
			translateAnimation.setFillAfter(true);
			translateAnimation.setDuration(0);
			view.startAnimation(translateAnimation);
			return;
		}
		baseIn(view, anim, d, delay, listener);
	}

	/**
	 * 左下移出
	 */
	public void shiftLeftBottomOut(View view, long duration, long delay,
								   AnimationListener listener, float length) {
		// Diagonal exit toward the lower left, from the played share to a full width left and a
		// full height down.
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			float baseLength = (float) ((length / duration));
			// Elapsed share of the whole duration plus the played share; x takes its negative and
			// y the value itself.
			float absoulutePosition = (float) (interTime / duration)
					+ baseLength;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, -absoulutePosition, Animation.RELATIVE_TO_SELF, -absoulutePosition, Animation.RELATIVE_TO_SELF,
					absoulutePosition, Animation.RELATIVE_TO_SELF, absoulutePosition);
			translateAnimation.setFillAfter(true);
			view.startAnimation(translateAnimation);

			return;
		}

		float baseLength = length / duration;
		baseOut(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, -baseLength, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, baseLength, Animation.RELATIVE_TO_SELF, 1.0f), d, delay, listener);
	}

	/**
	 * 动画开
	 * 
	 * @param mode
	 *            模式 1:淡入 2:滑入 3:缩放入 4:旋转入 5:旋转缩放入 6:淡入滑入 7:3D翻转入
	 *            26：下移入 27：上移入 28：左移入 29：右移入 30：左上移入 31：右上移入
	 *            32：左下移入 33：右下移入 37、44：缩放入 38-43：淡入
	 *            45：左上角缩放入 46：右上角缩放入 47：左下角缩放入 48：右下角缩放入
	 *            57：淡入等待 58：翻页入 59-62：连续平移入 其他：淡入
	 * @param view
	 *            动画对象
	 * @param duration
	 *            持续时间
	 * @param delay
	 *            延迟时间
	 * @param listener
	 *            监听接口
	 */
	public void animIn(int mode, View view, long duration, long delay,
					   Animation.AnimationListener listener, float time) {
		// Modes not listed, such as 8–25, 34–36, 49–56, values above 62 and 0 or below, fall
		// through to fadeIn. Modes 57–62 lead to private effects that are reachable only through
		// this switch.
		switch (mode) {
			case 1:
				fadeIn(view, duration, delay, listener, time);
				break;
			case 2:
				slideIn(view, duration, delay, listener, time);
				break;
			case 3:
				scaleIn(view, duration, delay, listener, time);
				break;
			case 4:
				rotateIn(view, duration, delay, listener, time);
				break;
			case 5:
				scaleRotateIn(view, duration, delay, listener, time);
				break;
			case 6:
				slideFadeIn(view, duration, delay, listener, time);
				break;
			case 7:
				rotateLeft3dIn(view, duration, delay, listener, time);
				break;
			case 26:
				shiftUpIn(view, duration, delay, listener, time);
				break;
			case 27:
				shiftDownIn(view, duration, delay, listener, time);
				break;
			case 28:
				shiftLeftIn(view, duration, delay, listener, time);
				break;
			case 29:
				shiftRightIn(view, duration, delay, listener, time);
				break;
			case 30:
				shiftLeftTopIn(view, duration, delay, listener, time);
				break;
			case 31:
				shiftRightTopIn(view, duration, delay, listener, time);
				break;
			case 32:
				shiftLeftBottomIn(view, duration, delay, listener, time);
				break;
			case 33:
				shiftRightBottomIn(view, duration, delay, listener, time);
				break;
			case 37:
				scaleIn(view, duration, delay, listener, time);
				break;
			case 38:
				fadeIn(view, duration, delay, listener, time);
				break;
			case 39:
				fadeIn(view, duration, delay, listener, time);
				break;
			case 40:
				fadeIn(view, duration, delay, listener, time);
				break;
			case 41:
				fadeIn(view, duration, delay, listener, time);
				break;
			case 42:
				fadeIn(view, duration, delay, listener, time);
				break;
			case 43:
				fadeIn(view, duration, delay, listener, time);
				break;
			case 44:
				scaleIn(view, duration, delay, listener, time);
				break;
			case 45:
				scaleLeftTopIn(view, duration, delay, listener, time);
				break;
			case 46:
				scaleRightTopIn(view, duration, delay, listener, time);
				break;
			case 47:
				scaleLeftBottomIn(view, duration, delay, listener, time);
				break;
			case 48:
				scaleRightBottomIn(view, duration, delay, listener, time);
				break;
			case 57:
				waitingPageTurnIn(view, duration, delay, listener, time);
				break;
			case 58:
				pageTurnIn(view, duration, delay, listener, time);
				break;
			case 59:
				continuousShiftLeftIn(view, duration, delay, listener, time);
				break;
			case 60:
				continuousShiftRightIn(view, duration, delay, listener, time);
				break;
			case 61:
				continuousShiftUpIn(view, duration, delay, listener, time);
				break;
			case 62:
				continuousShiftDownIn(view, duration, delay, listener, time);
				break;
			default:
				fadeIn(view, duration, delay, listener, time);
				break;
		}
	}

	/**
	 * 动画关
	 * 
	 * @param mode
	 *            模式 1:淡出 2:滑出 3:缩放出 4:旋转出 5:旋转缩放出 6:淡出滑出 7:淡出
	 *            26：下移出 27：上移出 28：左移出 29：右移出 30：左上移出 31：右上移出
	 *            32：左下移出 33：右下移出 37、44：缩放出 38-43：淡出
	 *            45：左上角缩放出 46：右上角缩放出 47：左下角缩放出 48：右下角缩放出
	 *            57：淡出等待 58：翻页出 59-62：连续平移出 其他：淡出
	 * @param view
	 *            动画对象
	 * @param duration
	 *            持续时间
	 * @param delay
	 *            延迟时间
	 * @param listener
	 *            监听接口
	 */
	public void animOut(int mode, View view, long duration, long delay,
						Animation.AnimationListener listener, float time) {
		// Same mode numbers as animIn, each mapped to its exit. Mode 7 exits with fadeOut, not a
		// 3D turn. Unlisted modes go to wuOut, the zero-duration fade, rather than to the timed
		// fadeOut used by 1 and 38–43.
		switch (mode) {
			case 1:
				fadeOut(view, duration, delay, listener, time);
				break;
			case 2:
				slideOut(view, duration, delay, listener, time);
				break;
			case 3:
				scaleOut(view, duration, delay, listener, time);
				break;
			case 4:
				rotateOut(view, duration, delay, listener, time);
				break;
			case 5:
				scaleRotateOut(view, duration, delay, listener, time);
				break;
			case 6:
				slideFadeOut(view, duration, delay, listener, time);
				break;
			case 7:
				fadeOut(view, duration, delay, listener, time);
				break;
			case 26:
				shiftUpOut(view, duration, delay, listener, time);
				break;
			case 27:
				shiftDownOut(view, duration, delay, listener, time);
				break;
			case 28:
				shiftLeftOut(view, duration, delay, listener, time);
				break;
			case 29:
				shiftRightOut(view, duration, delay, listener, time);
				break;
			case 30:
				shiftLeftTopOut(view, duration, delay, listener, time);
				break;
			case 31:
				shiftRightTopOut(view, duration, delay, listener, time);
				break;
			case 32:
				shiftLeftBottomOut(view, duration, delay, listener, time);
				break;
			case 33:
				shiftRightBottomOut(view, duration, delay, listener, time);
				break;
			case 37:
				scaleOut(view, duration, delay, listener, time);
				break;
			case 38:
				fadeOut(view, duration, delay, listener, time);
				break;
			case 39:
				fadeOut(view, duration, delay, listener, time);
				break;
			case 40:
				fadeOut(view, duration, delay, listener, time);
				break;
			case 41:
				fadeOut(view, duration, delay, listener, time);
				break;
			case 42:
				fadeOut(view, duration, delay, listener, time);
				break;
			case 43:
				fadeOut(view, duration, delay, listener, time);
				break;
			case 44:
				scaleOut(view, duration, delay, listener, time);
				break;
			case 45:
				scaleLeftTopOut(view, duration, delay, listener, time);
				break;
			case 46:
				scaleRightTopOut(view, duration, delay, listener, time);
				break;
			case 47:
				scaleLeftBottomOut(view, duration, delay, listener, time);
				break;
			case 48:
				scaleRightBottomOut(view, duration, delay, listener, time);
				break;
			case 57:
				waitingPageTurnOut(view, duration, delay, listener, time);
				break;
			case 58:
				pageTurnOut(view, duration, delay, listener, time);
				break;
			case 59:
				continuousShiftLeftOut(view, duration, delay, listener, time);
				break;
			case 60:
				continuousShiftRightOut(view, duration, delay, listener, time);
				break;
			case 61:
				continuousShiftUpOut(view, duration, delay, listener, time);
				break;
			case 62:
				continuousShiftDownOut(view, duration, delay, listener, time);
				break;
			default:
				wuOut(view, duration, delay, listener, time);
				break;
		}
	}

	/**
	 * Wraps the caller's listener to manage visibility: in-runs are made VISIBLE when their first
	 * frame starts, and out-runs INVISIBLE once they end. It reads the controller's isPause at
	 * callback time, not when it is built.
	 */
	private class MyAnimationListener implements AnimationListener {

		private View view;

		private boolean isIn;

		AnimationListener outAnimListener;

		public MyAnimationListener(View v, boolean isIn, AnimationListener l) {
			this.view = v;
			this.isIn = isIn;
			this.outAnimListener = l;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// Pause branches call clearAnimation, which ends the running animation. Returning here
			// keeps a paused exit visible and hides that end from the caller, so the run isn't
			// reported as finished.
			if (isPause) {
				return;
			}
			if (!isIn) {
				view.setVisibility(View.INVISIBLE);
			}

			if (outAnimListener != null) {
				outAnimListener.onAnimationEnd(animation);
			}
		}

		/**
		 * Repeat events are not forwarded; start events are, even while paused, since
		 * onAnimationStart has no pause check.
		 */
		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
			if (isIn) {
				view.setVisibility(View.VISIBLE);
			}
			if (outAnimListener != null) {
				outAnimListener.onAnimationStart(animation);
			}
		}
	}

	public long getStart() {
		return start;
	}

	/**
	 * Moves the reference time for in-runs, which shifts the pose the next paused in-effect
	 * computes; endStart has no setter.
	 */
	public void setStart(long start) {
		this.start = start;
	}

	/**
	 * Only raises the flag; nothing is stopped here. The view freezes when the caller next invokes
	 * an effect for it, which then takes its pause branch and pins the reached pose.
	 */
	public void pause() {
		isPause = true;
		ValueAnimator.getFrameDelay();
	}

	/**
	 * Clears the flag only; the pinned fill-after pose stays until an effect is started again on
	 * the view.
	 */
	public void onResume() {
		isPause = false;
	}

	public boolean isPause() {
		return isPause;
	}

	public void setPause(boolean isPause) {
		this.isPause = isPause;
	}

	/**
	 * The continuous shifts use Animation.RELATIVE_TO_PARENT, so offsets are fractions of the parent's size rather than
	 * the view's, and the view travels across its parent's extent. This one starts below by the
	 * unplayed share of the parent's height.
	 */
	private void continuousShiftUpIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		// With duration 1000 and length 300 the view starts 0.7 of the parent's height below and
		// rises over 700 ms.
		float offset = 1.0f - (length / (float) duration);
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, offset, Animation.RELATIVE_TO_PARENT, 0.0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - start));
			// Share of the remaining time still left times the offset, in parent heights. With 350
			// ms since start: (350 / 700) × 0.7 = 0.35.
			float offsetLength = (float) ((interTime / d)) * offset;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, offsetLength, Animation.RELATIVE_TO_PARENT,
					offsetLength);
			translateAnimation.setFillAfter(true);
			translateAnimation.setDuration(0);
			view.startAnimation(translateAnimation);
			return;
		}

		baseIn(view, anim, d, delay, listener);
	}

	/**
	 * Exit rising from minus the played share to a full parent height above.
	 */
	private void continuousShiftUpOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			// Elapsed share of the whole duration plus the played share, negated for upward, in
			// parent heights.
			float offsetLength = (float) -(interTime / duration)
					- (length / duration);

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, offsetLength, Animation.RELATIVE_TO_PARENT,
					offsetLength);
			translateAnimation.setFillAfter(true);
			view.setAnimation(translateAnimation);

			return;
		}
		baseOut(view, new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT,
				-(length / duration), Animation.RELATIVE_TO_PARENT, -1.0f), d, delay, listener);

	}

	/**
	 * Enters from above by the unplayed share of the parent's height and moves down into place.
	 */
	private void continuousShiftDownIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		float offset = 1.0f - (length / (float) duration);
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, -offset, Animation.RELATIVE_TO_PARENT, 0.0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - start));
			// Share of the remaining time still left times the offset, negated for above.
			float offsetLength = (float) (-1 * (interTime / d)) * offset;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, offsetLength, Animation.RELATIVE_TO_PARENT,
					offsetLength);
			translateAnimation.setFillAfter(true);
			translateAnimation.setDuration(0);
			view.startAnimation(translateAnimation);
			return;
		}

		baseIn(view, anim, d, delay, listener);

	}

	/**
	 * Exit moving down from the played share to a full parent height.
	 */
	private void continuousShiftDownOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			// Elapsed share of the whole duration plus the played share, in parent heights.
			float offsetLength = (float) (interTime / duration)
					+ (length / duration);

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, offsetLength, Animation.RELATIVE_TO_PARENT,
					offsetLength);
			translateAnimation.setFillAfter(true);
			view.setAnimation(translateAnimation);

			return;
		}
		baseOut(view, new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT,
				length / duration, Animation.RELATIVE_TO_PARENT, 1.0f), d, delay, listener);
	}

	/**
	 * Enters from the right by the unplayed share of the parent's width and moves left into place.
	 */
	private void continuousShiftLeftIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		float offset = 1.0f - (length / (float) duration);
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, offset, Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - start));
			// Share of the remaining time still left times the offset, in parent widths.
			float offsetLength = (float) (interTime / d) * offset;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, offsetLength, Animation.RELATIVE_TO_PARENT, offsetLength, Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
			translateAnimation.setFillAfter(true);
			translateAnimation.setDuration(0);
			view.startAnimation(translateAnimation);
			return;
		}

		baseIn(view, anim, d, delay, listener);
	}

	/**
	 * Exit moving right from the played share to a full parent width.
	 */
	private void continuousShiftRightOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			// Elapsed share of the whole duration plus the played share, in parent widths.
			float offsetLength = (float) (interTime / duration)
					+ (length / duration);

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, offsetLength, Animation.RELATIVE_TO_PARENT, offsetLength, Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
			translateAnimation.setFillAfter(true);
			view.startAnimation(translateAnimation);

			return;
		}
		baseOut(view, new TranslateAnimation(Animation.RELATIVE_TO_PARENT, length / duration, Animation.RELATIVE_TO_PARENT,
				1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f), d, delay, listener);
	}

	/**
	 * Enters from the left by the unplayed share of the parent's width and moves right into place.
	 */
	private void continuousShiftRightIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		float offset = 1.0f - (length / (float) duration);
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -offset, Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (d - (System.currentTimeMillis() - start));
			// Share of the remaining time still left times the offset, negated for the left side.
			float offsetLength = (float) -(interTime / d) * offset;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, offsetLength, Animation.RELATIVE_TO_PARENT, offsetLength, Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
			translateAnimation.setFillAfter(true);
			translateAnimation.setDuration(0);
			view.startAnimation(translateAnimation);
			return;
		}

		baseIn(view, anim, d, delay, listener);
	}

	/**
	 * Exit moving left from minus the played share to a full parent width.
	 */
	private void continuousShiftLeftOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		long d = (long) (duration - length);
		if (isPause) {
			view.clearAnimation();
			double interTime = (System.currentTimeMillis() - endStart);
			// Elapsed share of the whole duration plus the played share, negated for leftward.
			float offsetLength = (float) -(interTime / duration)
					+ -(length / duration);

			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, offsetLength, Animation.RELATIVE_TO_PARENT, offsetLength, Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
			translateAnimation.setFillAfter(true);
			view.startAnimation(translateAnimation);

			return;
		}
		baseOut(view, new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -(length / duration),
				Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f), d, delay, listener);
	}

	/**
	 * A constant full-alpha animation used as a timer. The remaining time d is passed as the start
	 * offset and 0 as the duration, so the run and its end callback come about d ms after the
	 * call.
	 */
	private void pageTurnIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		AlphaAnimation anim = new AlphaAnimation(1.0f, 1.0f);
		long d = (long) (duration - length);
		if (isPause) {
			// While paused the view is simply shown at full alpha and any run is dropped.
			view.setAlpha(1);
			view.clearAnimation();
		} else {
			baseIn(view, anim, 0, d, listener);
		}
	}

	/**
	 * A constant zero-alpha animation held for the remaining time with no offset. The view is
	 * drawn transparent for d ms, then the wrapper sets it INVISIBLE.
	 */
	private void pageTurnOut(View view, long duration, long delay,
			AnimationListener listener, float length) {

		AlphaAnimation anim = new AlphaAnimation(0f, 0f);
		long d = (long) (duration - length);
		if (isPause) {
			view.setAlpha(0);
			view.clearAnimation();
		} else {
			// Resets the alpha property so only the animation's zero alpha hides the view during
			// the run.
			view.setAlpha(1);
			baseOut(view, anim, d, 0, listener);
		}
	}

	/**
	 * Keeps the view VISIBLE but drawn at zero alpha for d ms after the delay. Without fill-after
	 * it is drawn again at its own alpha, set to 1 here, once the run ends.
	 */
	private void waitingPageTurnIn(View view, long duration, long delay,
			AnimationListener listener, float length) {
		AlphaAnimation anim = new AlphaAnimation(0f, 0f);
		long d = (long) (duration - length);
		if (isPause) {
			// While paused the view's own alpha is set to 0, so it stays transparent without an
			// animation.
			view.setAlpha(0f);
			view.clearAnimation();
		} else {
			view.setAlpha(1);
			baseIn(view, anim, d, delay, listener);
		}
	}

	/**
	 * A constant full-alpha animation held for the remaining time after the delay. The view stays
	 * fully shown, then the wrapper sets it INVISIBLE when the run ends unpaused.
	 */
	private void waitingPageTurnOut(View view, long duration, long delay,
			AnimationListener listener, float length) {
		AlphaAnimation anim = new AlphaAnimation(1.0f, 1.0f);
		long d = (long) (duration - length);
		if (isPause) {
			// While paused the view is left fully opaque and the run is cleared, so it stays
			// visible.
			view.setAlpha(1.0f);
			view.clearAnimation();
		} else {
			baseOut(view, anim, d, delay, listener);
		}
	}
}
