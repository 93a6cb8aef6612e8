/*
 * Plays one rich-text item page by page in a PreviewTextWindow. init() builds the RichTextView and
 * adds it to the window. play() shows the current page with its entrance effect and starts a Timer
 * for stay plus speed milliseconds. When the timer expires it sends a message to handler, which
 * calls moveAnim. For some effects moveAnim first copies the page into nextPageText so the old
 * page can animate out. finish() then either advances with showNext and plays again or, on the
 * last page, destroys the item and notifies onViewCapFinishListener. pause() and resume() track
 * elapsed time in startTimer, so a resume waits only for the rest of the page.
 */
package com.belrebex.player.preview.file;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belrebex.player.anim.AnimUtils;
import com.belrebex.player.anim.AnimationController;
import com.belrebex.player.entity.ColorUtils;
import com.belrebex.player.entity.style.TextStyle;
import com.belrebex.player.http.play.listener.OnViewCapFinishListener;
import com.belrebex.player.http.play.view.RichTextView;
import com.belrebex.player.preview.PreviewControl;
import com.belrebex.player.preview.PreviewProgram;
import com.belrebex.player.preview.window.PreviewTextWindow;
import com.belrebex.player.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放文本文件
 */
public class PreviewTextFile implements PreviewControl {

    private PreviewTextWindow mPlayTextWindow;

    private TextStyle textFile;

    /**
     * Notified by destroy(), which finish() calls after the last page has been shown.
     */
    private OnViewCapFinishListener onViewCapFinishListener;

    /**
     * view is the current page; nextPageText is a copy of the previous page that exists only while
     * its exit runs; stop() nulls both.
     */
    private RichTextView view, nextPageText;


    /**
     * Start of the current running span; pause() measures elapsed time from it.
     */
    private long animInStart = 0;
    /**
     * Milliseconds spent on the current page across pauses; play() resets it to 0.
     */
    private long startTimer = 0;

    private int speed;
    private int sfx; //效果名
    /**
     * Elapsed entrance time recorded at pause, passed as the offset when resume restarts the
     * entrance.
     */
    private int playSpeed = 0; //播放进度，停留
    int stay;

    /**
     * Replaced on every scheduling and set to null by cancelTimer.
     */
    Timer timer = new Timer();

    protected AnimationController animationController = new AnimationController();


    /**
     * Ignores the message's content, so any message moves to the next page; it runs on the looper
     * of the thread that created this object.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            moveAnim();
        }

        ;
    };

    public PreviewTextFile(PreviewTextWindow playTextWindow, TextStyle textFile, int stay, int sfx, int exit, int speed,
                           int exitSpeed) {
        this.mPlayTextWindow = playTextWindow;
        this.textFile = textFile;
        // Speed and stay are taken in seconds and stored as milliseconds, so a speed of 2 becomes
        // 2000 and is compared with elapsed wall-clock time.
        this.speed = speed * 1000;
        this.sfx = sfx;
        // Uses the same random choice and the same 2 to 5 remapping as the image preview, so 4
        // becomes 28.
        if (sfx == 9999) {
            this.sfx = AnimUtils.getRandom(5, 2);
        }
        switch (this.sfx) {
            case 2:
                this.sfx = 26;
                break;
            case 3:
                this.sfx = 27;
                break;
            case 4:
                this.sfx = 28;
                break;
            case 5:
                this.sfx = 29;
                break;
        }
        // For example, a stay of 10 becomes 10000 ms.
        this.stay = stay*1000;
    }

    public void setOnViewCapFinishListener(OnViewCapFinishListener onViewCapFinishListener) {
        this.onViewCapFinishListener = onViewCapFinishListener;
    }


    @Override
    public void init(FrameLayout parentFrameLayout) {
        view = new RichTextView(mPlayTextWindow.getContext());
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(new FrameLayout.LayoutParams(linearLayoutParams.width, linearLayoutParams.height));
        // Text stays on one line only when whiteSpace is exactly "nowrap".
        view.setSingleLine("nowrap".equals(textFile.getWhiteSpace()));
        view.setGravity(Gravity.LEFT | Gravity.TOP);
        view.setCursorVisible(false);
        view.setHighlightColor(Color.BLUE);
        view.setFocusable(false);
        // When the view reports its finish, the page is hidden and play() runs again; stop()
        // clears this listener so no further replay can start.
        view.SetFinishListener(new OnViewCapFinishListener() {
            @Override
            public void onFinish() {
                if (view != null) {
                    view.setVisibility(View.GONE);
                    play();
                }
            }
        });
        // A failure in setTextHTML is printed and init continues, so the view is still styled and
        // added.
        try {
            view.setTextHTML(textFile.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The font size is scaled by PreviewProgram.rateX and then converted from px to sp.
        view.setTextSize(Utils.px2sp(view.getContext(), textFile.getFontSize() * PreviewProgram.rateX));
        view.setTextColor(ColorUtils.stringToHex(textFile.getColor()));
        mPlayTextWindow.addView(view);
    }

    /**
     * Advances to the next page, or ends the item when the view reports that its end is shown.
     */
    private void finish() {
        Log.i("PlayProgram", "PlayTextFile finish");
        if (view != null) {
            if (view.isShowEnd()) {
                destroy();
            } else {
                view.showNext();
                play();
            }

        }
    }

    /**
     * Requires init(), since view is dereferenced without a check.
     */
    @Override
    public void play() {
        playSpeed = 0;
        startTimer = 0;
        view.setVisibility(View.VISIBLE);
        animInStart = System.currentTimeMillis();
        // A result of 0 uses the controller, which waits for the first layout so the view has its
        // size; other results use the view's own animIn at once.
        if (AnimUtils.whichAnim(sfx) == 0) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (view != null && view.getViewTreeObserver() != null) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    if (view != null) {
                        animationController.animIn(sfx, view, speed, 0, null, 0);
                    }
                }
            });

        } else {
            view.animIn(sfx, speed, 0, null, 0);
        }
        // Starts the exit of the previous page copy alongside the new page's entrance.
        nextPageViewAnim();
        cancelTimer();
        timer = new Timer();
        // Fires after entrance plus stay; for example stay 10000 and speed 2000 moves on 12000 ms
        // after play.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                handler.sendMessage(message);
            }
        }, stay + speed);
    }

    /**
     * Idempotent: a second call finds timer null and does nothing.
     */
    private void cancelTimer(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Cancels the countdown and removes both views. A repeated call finds the fields null and does
     * nothing more.
     */
    @Override
    public void stop() {
        Log.i("PlayProgram", "TextFile stop");
        cancelTimer();
        if (view != null) {
            mPlayTextWindow.removeView(view);
            view.SetFinishListener(null);
            view = null;
        }
        if (nextPageText != null) {
            nextPageText.clearAnimation();
            mPlayTextWindow.removeView(nextPageText);
            nextPageText = null;
        }
    }

    /**
     * Requires a live view, which is dereferenced without a check.
     */
    @Override
    public void resume() {
        animInStart = System.currentTimeMillis();
        animationController.onResume();
        view.resume();
        // Pausing before the entrance ended (startTimer below speed) restarts the entrance from
        // the playSpeed offset. For controller animations it also restarts the exit of the
        // previous page copy.
        if (startTimer < speed) {
            Log.d("PlayTextWindow Resume()", "Play-- speed");
            if (AnimUtils.whichAnim(sfx) == 0) {
                view.setVisibility(View.VISIBLE);
                animationController.animIn(sfx, view, speed, 0, null, playSpeed);
                if (nextPageText != null) {
                    animationController.animOut(sfx, nextPageText, speed, 0, null, playSpeed);
                }
            } else {
                view.setVisibility(View.VISIBLE);
                view.animIn(sfx, speed, 0,null,playSpeed);
            }
        }
        cancelTimer();
        // Waits only for the rest of the page. For example stay 10000, speed 2000 and 5000 ms
        // already played gives 7000. A negative rest sends the message at once.
        if (stay + speed - startTimer >= 0) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = handler.obtainMessage();
                    handler.sendMessage(message);
                }
            }, stay + speed - startTimer);

        } else {
            Message message = handler.obtainMessage();
            handler.sendMessage(message);
        }
    }

    @Override
    public void pause() {
        // Cancelled first so the page cannot change while paused.
        cancelTimer();
        // Example: a span that started at 1000 and pauses at 1800 adds 800 ms.
        startTimer += (System.currentTimeMillis() - animInStart);
        if (startTimer < speed) {
            if (AnimUtils.whichAnim(sfx) == 0) {
                animationController.pause();
                animationController.animIn(sfx, view, speed, 0, null, playSpeed);
                if (nextPageText != null) {
                    animationController.animOut(sfx, nextPageText, speed, 0, null, playSpeed);
                }
                animationController.setPause(false);
            }
            // Records the entrance offset, so pausing 800 ms into a 2000 ms entrance stores 800
            // for resume.
            playSpeed = (int) startTimer;
        }

        if (view != null) {
            view.pause();
        }
    }

    /**
     * Tears the views down before telling the listener that the item is finished.
     */
    @Override
    public void destroy() {
        Log.i("PlayProgram", "PlayTextFile destroy");
        stop();
        if (onViewCapFinishListener != null) {
            onViewCapFinishListener.onFinish();
        }
    }

    private void moveAnim() {
        Log.i("PlayProgram", "TextFile moveAnim");
        // Only effects 26 to 29 and 59 to 62 get an outgoing page copy; the values remapped in the
        // constructor all fall in the first range.
        if ((sfx > 25 && sfx < 30) || (sfx > 58 && sfx < 63)) {
            initNextPageView();
        }
        finish();
    }

    /**
     * Builds an overlay with the same layout, wrapping, font size and color as the current page.
     * Any exception is swallowed and leaves no copy.
     */
    private void initNextPageView() {
        try {
            nextPageText = new RichTextView(mPlayTextWindow.getContext());
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            nextPageText.setLayoutParams(new FrameLayout.LayoutParams(linearLayoutParams.width, linearLayoutParams.height));
            nextPageText.setSingleLine("nowrap".equals(textFile.getWhiteSpace()));
            nextPageText.setGravity(Gravity.LEFT | Gravity.TOP);
            nextPageText.setCursorVisible(false);
            nextPageText.setHighlightColor(Color.BLUE);
            nextPageText.setFocusable(false);
            // Copies the current text before finish() calls showNext, so the copy holds the page
            // that is leaving.
            nextPageText.setText(view.getText());
            nextPageText.setTextSize(Utils.px2sp(view.getContext(), textFile.getFontSize() * PreviewProgram.rateX));
            nextPageText.setTextColor(ColorUtils.stringToHex(textFile.getColor()));
            mPlayTextWindow.addView(nextPageText);
        } catch (Exception e) {

        }
    }

    //下一页文本动画
    private void nextPageViewAnim() {
        // Runs the exit with no delay, and its end removes the copy, so each copy lasts through a
        // single page change.
        if (nextPageText != null) {
            animationController.animOut(sfx, nextPageText, speed, 0, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // stop() may already have removed and nulled the copy before the animation
                    // ends.
                    if (nextPageText != null) {
                        nextPageText.clearAnimation();
                        mPlayTextWindow.removeView(nextPageText);
                        nextPageText = null;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }, 0);
        }

    }
}
