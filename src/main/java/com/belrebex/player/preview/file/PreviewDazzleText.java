/*
 * Shows rich text page by page inside a preview window, with an optional gradient shader and an
 * entry effect on each page. init builds the text view. play runs the entry animation after the
 * next layout pass and queues a page turn for stay + speed ms later. The handler then copies the
 * current page for certain effects, advances with showNext and calls play again. pause and resume
 * split that wait into segments through animInStart, startTimer and playSpeed, so the remaining
 * time and any running animation carry on. stop drops both views, and destroy also tells the
 * finish listener.
 */
package com.belrebex.player.preview.file;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrebex.player.anim.AnimUtils;
import com.belrebex.player.anim.AnimationController;
import com.belrebex.player.entity.ColorUtils;
import com.belrebex.player.entity.style.DazzleTextStyle;
import com.belrebex.player.http.play.listener.OnViewCapFinishListener;
import com.belrebex.player.http.play.view.RichTextView;
import com.belrebex.player.preview.PreviewControl;
import com.belrebex.player.preview.PreviewProgram;
import com.belrebex.player.preview.window.PreviewDazzleTextWindow;
import com.belrebex.player.utils.Utils;

public class PreviewDazzleText implements PreviewControl {
    private RichTextView view;
    private DazzleTextStyle textFile;
    private PreviewDazzleTextWindow mPlayTextWindow;


    private RichTextView nextPageText;

    private OnViewCapFinishListener onViewCapFinishListener;

    private long animInStart = 0;//记录显示动画执行开始时间点
    private long startTimer = 0; // 记录已执行总时间
    private int playSpeed = 0;//已执行的时长

    /**
     * Effect id after mapping; ids 26 to 29 and 59 to 62 get an outgoing copy of the previous page
     * in moveAnim.
     */
    private int sfx;
    /**
     * Length of the entry animation in ms; it is also the period at the start of each page during
     * which pause and resume restart that animation.
     */
    private int speed;
    /**
     * Hold time in ms after the animation, so each page lasts stay + speed; stay 5 s with speed 2
     * s turns the page every 7000 ms.
     */
    int stay;
    /**
     * Pixel end x of the type 2 gradient.
     */
    private int width;
    // Turns the page after stay + speed, as the play engine's text does; after the last page the text
    // starts again (showNext wraps), so the window stays.
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        view.setShowEnd(false);
        moveAnim();
        return true;
    });

    /**
     * Called from destroy, after both views have been removed.
     */
    public void setOnViewCapFinishListener(OnViewCapFinishListener onViewCapFinishListener) {
        this.onViewCapFinishListener = onViewCapFinishListener;
    }

    /**
     * stay and speed arrive in seconds and are kept in ms. sfx 9999 is replaced by
     * AnimUtils.getRandom(5, 2) before the mapping. Ids 2 to 5 then become 26 to 29, the page-copy
     * effects, and any other id is kept as it is.
     */
    public PreviewDazzleText(PreviewDazzleTextWindow playTextWindow, DazzleTextStyle textFile, int stay, int sfx, int speed , int width) {
        this.mPlayTextWindow = playTextWindow;
        this.textFile = textFile;
        this.speed = speed * 1000;
        this.sfx = sfx;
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
            default:
                break;
        }
        this.width = width;
        this.stay = stay * 1000;
    }

    @Override
    public void init(FrameLayout frameLayout) {
        // init must run before play, pause or resume, which use view without a null check.
        view = new RichTextView(mPlayTextWindow.getContext());
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        view.setGravity(Gravity.LEFT | Gravity.TOP);
        view.setCursorVisible(false);
        view.setHighlightColor(Color.BLUE);
        view.setFocusable(false);
        // When the view reports its own finish, it is hidden and play restarts the page cycle,
        // which makes the view visible again.
        view.SetFinishListener(new OnViewCapFinishListener() {

            @Override
            public void onFinish() {
                if (view != null) {
                    view.setVisibility(View.GONE);
                    play();
                }
            }
        });
        // A failure while setting the HTML is only printed, and init still styles and adds the
        // view.
        try {
            view.setTextHTML(textFile.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Font size in program pixels is scaled by the static PreviewProgram.rateX and then
        // converted to sp; 40 px at rateX 0.5 becomes 20 px before conversion.
        view.setTextSize(Utils.px2sp(view.getContext(), textFile.getFontSize() * PreviewProgram.rateX));
        view.setTextColor(ColorUtils.stringToHex(textFile.getColor()));
        //渲染
        initDazzle(view);
        mPlayTextWindow.addView(view);
    }

    /**
     * Reached only from moveAnim once a page's time is up. At the end of the content it destroys,
     * which also notifies the finish listener. Otherwise it advances one page and restarts play's
     * timing for that page.
     */
    private void finish() {
        Log.i("PlayDazzleText", "PlayDazzleText finish");
        if (view != null) {
            if (view.isShowEnd()) {
                destroy();
            } else {
                view.showNext();
                play();
            }
        }
    }


    private void initDazzle(TextView text) {
        if (textFile != null && textFile.getDazzle() != null) {
            // Colors are converted in list order and passed without positions, so LinearGradient
            // spaces them evenly; three colors sit at 0, 0.5 and 1 of the span.
            int[] cores = new int[textFile.getDazzle().getColors().size()];
            for (int i = 0; i < textFile.getDazzle().getColors().size(); i++) {
                cores[i] = ColorUtils.stringToHex(textFile.getDazzle().getColors().get(i).getColor());
            }
            LinearGradient linearGradient = null;
            // Any type other than 2 or 3 leaves linearGradient null, so the paint keeps its plain
            // text color.
            switch (textFile.getDazzle().getType()) {
                case 2:
                    Log.i("PlayDazzleText", "width : " + text.getWidth());
                    //水平渐变，宽度为窗口宽度
                    linearGradient = new LinearGradient(0.0f, 0.0f, width, 0.0f, cores, null, Shader.TileMode.CLAMP);
                    break;
                case 3:
                    //水平渐变，宽度为文字大小
                    linearGradient = new LinearGradient(0, 0, text.getPaint().getTextSize(), 0, cores, null, Shader.TileMode.CLAMP);
                    break;
                default:
                    break;
            }

            if (text != null && linearGradient != null) {
                text.getPaint().setShader(linearGradient);
            }
        }

    }

    /**
     * Each call starts a fresh page. The elapsed counters reset, and the entry animation waits for
     * the next layout pass so the view has its size. One page-turn message is queued after any
     * earlier one is removed.
     */
    @Override
    public void play() {
        playSpeed = 0;
        startTimer = 0;
        animInStart = System.currentTimeMillis();
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view != null && view.getViewTreeObserver() != null) {
                    // The listener removes itself on its first call, so the animation runs once
                    // for each play.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                if (view != null) {
                    animationController.animIn(sfx, view, speed, 0, null, 0);
                }
                // Moves out the previous page's copy made by moveAnim, in the same pass in which
                // the new page moves in.
                nextPageViewAnim();
            }
        });
        // Clearing first keeps at most one page turn pending, even when play is re-entered from
        // the view's own finish callback.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, stay + speed);
    }

    /**
     * Cancels the pending page turn and detaches both views; view becomes null, so play, pause and
     * resume need a new init before they can be used again.
     */
    @Override
    public void stop() {
        Log.i("PlayDazzleText", "TextFile stop");
        handler.removeCallbacksAndMessages(null);
        if (view != null) {
            mPlayTextWindow.removeView(view);
            // The finish listener is cleared before the view is dropped, so a late callback cannot
            // restart play.
            view.SetFinishListener(null);
            view = null;
        }
        if (nextPageText != null) {
            nextPageText.clearAnimation();
            mPlayTextWindow.removeView(nextPageText);
            nextPageText = null;
        }
    }

    @Override
    public void resume() {
        // A new segment starts now; startTimer already holds the total of the earlier segments.
        animInStart = System.currentTimeMillis();
        animationController.onResume();
        view.resume();
        // The entry animation restarts from the playSpeed offset only if it was still running at
        // pause time. whichAnim 0 effects go through the controller for both pages, and other
        // effects through the view's own animIn.
        if (startTimer < speed) {
            Log.d("PlayDazzleText Resume()", "Play-- speed");
            if (AnimUtils.whichAnim(sfx) == 0) {
                view.setVisibility(View.VISIBLE);
                animationController.animIn(sfx, view, speed, 0, null, playSpeed);
                if (nextPageText != null) {
                    animationController.animOut(sfx, nextPageText, speed, 0, null, playSpeed);
                }
            } else {
                view.setVisibility(View.VISIBLE);
                view.animIn(sfx, speed, 0, null, playSpeed);
            }
        }
        // Queues whatever remains of stay + speed, never less than 0. With stay 5000 and speed
        // 2000, a pause after 3000 ms leaves 4000 ms; a pause after 1500 ms restarts the animation
        // and leaves 5500 ms.
        handler.sendEmptyMessageDelayed(0, Math.max(0, stay + speed - startTimer));
    }

    @Override
    public void pause() {
        // The page turn is cancelled here, and resume rebuilds its delay from startTimer.
        handler.removeCallbacksAndMessages(null);
        // Adds the time since the last play or resume, so several pause and resume rounds add up.
        startTimer += (System.currentTimeMillis() - animInStart);
        // Only while the entry animation is still running. For controller effects the controller
        // is paused, the animations are issued again with the previous offset, and setPause(false)
        // follows. playSpeed then records how far into the animation this pause came.
        if (startTimer < speed) {
            if (AnimUtils.whichAnim(sfx) == 0) {
                animationController.pause();
                animationController.animIn(sfx, view, speed, 0, null, playSpeed);
                if (nextPageText != null) {
                    animationController.animOut(sfx, nextPageText, speed, 0, null, playSpeed);
                }
                animationController.setPause(false);
            }
            playSpeed = (int) startTimer;
        }
        if (view != null) {
            view.pause();
        }
    }

    @Override
    public void destroy() {
        Log.i("PlayDazzleText", "PlayTextFile destroy");
        // stop runs first, so both views are gone by the time the listener hears onFinish.
        stop();
        if (onViewCapFinishListener != null) {
            onViewCapFinishListener.onFinish();
        }
    }

    /**
     * Initialized with the instance, before the constructor body runs, so it is ready by the time
     * play and pause use it.
     */
    protected AnimationController animationController = new AnimationController();

    /**
     * For effects 26 to 29 and 59 to 62, a copy of the current page is built before finish
     * advances. play's nextPageViewAnim can then move the old page out while the new one comes in.
     * Other effects simply swap pages.
     */
    private void moveAnim() {
        Log.i("PlayDazzleText", "TextFile moveAnim");
        if ((sfx > 25 && sfx < 30) || (sfx > 58 && sfx < 63)) {
            initNextPageView();
        }
        finish();
    }

    /**
     * The copy takes view's current text, size, color and gradient and is added to the window
     * after view. An exception is only printed, which may leave nextPageText null or partly set
     * up.
     */
    private void initNextPageView() {
        try {
            nextPageText = new RichTextView(mPlayTextWindow.getContext());
            nextPageText.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            nextPageText.setGravity(Gravity.LEFT | Gravity.TOP);
            nextPageText.setCursorVisible(false);
            nextPageText.setHighlightColor(Color.BLUE);
            nextPageText.setFocusable(false);
            nextPageText.setText(view.getText());
            nextPageText.setTextSize(Utils.px2sp(view.getContext(), textFile.getFontSize() * PreviewProgram.rateX));
            nextPageText.setTextColor(ColorUtils.stringToHex(textFile.getColor()));
            initDazzle(nextPageText);
            mPlayTextWindow.addView(nextPageText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void nextPageViewAnim() {
        // Does nothing unless moveAnim made a copy.
        if (nextPageText != null) {
            animationController.animOut(sfx, nextPageText, speed, 0, new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal is posted so it runs after onAnimationEnd returns; new Handler()
                    // binds to the calling thread's looper.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != nextPageText) {
                                nextPageText.clearAnimation();
                                mPlayTextWindow.removeView(nextPageText);
                                nextPageText = null;
                            }
                        }
                    });
                }
            }, 0);
        }
    }

}
