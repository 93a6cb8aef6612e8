/*
 * Plays one rich-text window whose text is painted with a colour gradient and shown a page at a
 * time. init builds a RichTextView from the style's HTML, size and colour and applies the
 * gradient. play starts the entry animation once layout has happened and arms a page timer. When
 * the timer fires, moveAnim may copy the current page into a second view that animates out while
 * showNext brings in the next page. pause and resume split the elapsed time into startTimer and
 * playSpeed so the animation and the timer carry on where they stopped.
 */
package com.belrebex.player.http.play.file;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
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
import com.belrebex.player.http.play.PlayControl;
import com.belrebex.player.http.play.PlayProgram;
import com.belrebex.player.http.play.listener.OnViewCapFinishListener;
import com.belrebex.player.http.play.view.RichTextView;
import com.belrebex.player.http.play.window.PlayDazzleTextWindow;
import com.belrebex.player.utils.Utils;

public class PlayDazzleText implements PlayControl {

    /**
     * Main text view, created in init and nulled by stop, so the callbacks check it before use.
     */
    private RichTextView view;

    /**
     * Copy of the outgoing page for the page-turn effects; it lives only while its exit animation
     * runs and is removed when that ends or on stop.
     */
    private RichTextView nextPageText;

    private PlayDazzleTextWindow mPlayTextWindow;

    private DazzleTextStyle textFile;

    /**
     * Entry animation length in milliseconds; the constructor multiplies the given seconds by
     * 1000.
     */
    private int speed;

    /**
     * Effect id after the constructor's remapping.
     */
    private int sfx;

    /**
     * Width passed in by the owner, used as the span of the type 2 gradient.
     */
    private int width;

    /**
     * Reset by play and resume; pause adds the time since it to startTimer.
     */
    private long animInStart = 0; // 动画开始时间

    /**
     * Milliseconds already spent on the current page, summed over pauses and reset by play.
     */
    private long startTimer = 0; // 开始运行时间

    /**
     * Offset in ms from which a resumed entry animation continues; pause sets it while the entry
     * is still running.
     */
    private int playSpeed = 0;

    private OnViewCapFinishListener onViewCapFinishListener;

    protected AnimationController animationController = new AnimationController();

    // Any message triggers the page-turn animation
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            moveAnim();
        }
    };

    // The page timer turns the page; after the last one the text starts again (showNext wraps), as the
    // text window does, so the window stays until its end time.
    private final Runnable nextPage = () -> {
        view.setShowEnd(false);
        moveAnim();
    };

    /**
     * sfx 9999 asks for a random effect from AnimUtils.getRandom(5, 2). Ids 2 to 5 are then mapped
     * to 26 to 29, which moveAnim treats as page-turn effects, and any other id is kept as given.
     * For example, sfx 3 with speed 2 becomes effect 27 with a 2000 ms entry.
     */
    public PlayDazzleText(PlayDazzleTextWindow mPlayTextWindow, DazzleTextStyle textFile, int sfx, int speed, int width) {
        this.mPlayTextWindow = mPlayTextWindow;
        this.textFile = textFile;
        this.speed = speed * 1000;
        this.sfx = sfx;
        if (this.sfx == 9999) {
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
        this.width = width;
    }

    public void setOnViewCapFinishListener(OnViewCapFinishListener onViewCapFinishListener) {
        this.onViewCapFinishListener = onViewCapFinishListener;
    }

    @Override
    public void init(FrameLayout mParent) {
        // Fills the window with one top-left aligned, non-focusable text view.
        view = new RichTextView(mPlayTextWindow.getContext());
        view.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.LEFT | Gravity.TOP);
        view.setCursorVisible(false);
        view.setHighlightColor(Color.BLUE);
        view.setFocusable(false);
        // When the view reports its own finish, it is hidden and play runs again, restarting the
        // entry animation and page timer.
        view.SetFinishListener(new OnViewCapFinishListener() {

            @Override
            public void onFinish() {

                if (view != null) {
                    view.setVisibility(View.GONE);
                    play();
                }
            }
        });
        // Bad HTML is only logged; the view is still sized, coloured and added, just without that
        // content.
        try {
            view.setTextHTML(textFile.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Font size is scaled by PlayProgram.rateX and converted from pixels to sp, since
        // setTextSize takes sp.
        view.setTextSize(Utils.px2sp(view.getContext(), textFile.getFontSize() * PlayProgram.rateX));
        view.setTextColor(ColorUtils.stringToHex(textFile.getColor()));
        // The gradient goes on after the size is set because type 3 reads the paint's text size.
        initDazzle(view);
        mPlayTextWindow.addView(view);
    }

    /**
     * Ends the window when the view says its last page is shown; otherwise it advances a page and
     * replays play()'s entry animation and timer.
     */
    private void finish() {
        Log.i("PlayDazzleText", "PlayDazzleText finish");
        if (view != null) {
            if (view.isShowEnd()) {
                destroy();
                return;
            }
            view.showNext();
            play();
        }
    }

    private void initDazzle(TextView textView) {

        // Without dazzle data, the text keeps the plain colour set in init.
        if (textFile == null || textFile.getDazzle() == null || textFile.getDazzle().getColors() == null) {
            return;
        }
        // One colour per style entry, in list order; a LinearGradient with null positions spreads
        // them evenly along its span.
        int[] colrs = new int[textFile.getDazzle().getColors().size()];
        for (int i = 0; i < textFile.getDazzle().getColors().size(); i++) {
            colrs[i] = ColorUtils.stringToHex(textFile.getDazzle().getColors().get(i).getColor());
        }
        LinearGradient shader_gradient = null;
        switch (textFile.getDazzle().getType()) {
            // Type 3: the gradient spans one text-size width from the left edge, and CLAMP holds
            // the last colour beyond it. With 40 px text, everything from x = 40 onward is the
            // last colour.
            case 3:
                shader_gradient = new LinearGradient(
                        0.0f,
                        0.0f,
                        textView.getPaint().getTextSize(),
                        0.0f,
                        colrs,
                        null,
                        Shader.TileMode.CLAMP);
                break;
            case 2:
                Log.i("PlayDazzleText","width : "+textView.getWidth());
                // Type 2: the gradient spans the constructor width, because this runs in init
                // before the view is laid out, when getWidth() is still 0.
                shader_gradient = new LinearGradient(0.0f, 0.0f, width, 0.0f, colrs, null, Shader.TileMode.CLAMP);
                break;
        }
        // Any other type leaves shader_gradient null and the paint unchanged.
        if (textView != null && shader_gradient != null) {
            textView.getPaint().setShader(shader_gradient);
        }
    }

    @Override
    public void play() {
        // A fresh page starts with no elapsed time, so the pause and resume arithmetic counts from
        // here.
        playSpeed = 0;
        startTimer = 0;
        animInStart = System.currentTimeMillis();
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        ViewTreeObserver vto2 = view.getViewTreeObserver();
        // The entry animation waits for the next layout pass so the view has its size; the
        // listener removes itself so it runs once per play().
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view != null && view.getViewTreeObserver() != null) {
                    view.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                }
                if (view != null) {
                    animationController.animIn(sfx, view, speed, 0, null, 0);
                }
                // Runs in the same pass as the new page's entry, so the outgoing copy leaves while
                // the new page comes in.
                nextPageViewAnim();
            }
        });
        // Page timer, as in PlayTextFile: the window's stay (seconds) plus the entry time.
        handler.removeCallbacksAndMessages(null);
        // Clearing first keeps a single pending timer even if play() is called again. Example:
        // stay 10 s and speed 2000 ms post nextPage after 12000 ms.
        handler.postDelayed(nextPage, mPlayTextWindow.getWindow_2().getStay() * 1000L + speed);
    }

    @Override
    public void stop() {
        Log.i("PlayDazzleText", "TextFile stop");
        // Clearing the handler first keeps a pending page turn from touching views that are about
        // to be removed.
        handler.removeCallbacksAndMessages(null);
        if (view != null) {
            mPlayTextWindow.removeView(view);
            // Dropping the finish listener keeps the removed view from calling play() again.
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
        // Elapsed time restarts from now; the time before the pause is already in startTimer.
        animInStart = System.currentTimeMillis();

        animationController.onResume();
        view.resume();

        // Only an unfinished entry animation is restarted, from playSpeed. System effects
        // (whichAnim 0) go through the controller, along with the outgoing copy if it exists;
        // other effects use the view's own animIn.
        if (startTimer < speed) {
            Log.d("PlayDazzleText Resume()", "Play-- speed");
            if(AnimUtils.whichAnim(sfx) == 0){
                view.setVisibility(View.VISIBLE);
                animationController.animIn(sfx, view, speed,0, null, playSpeed);
                if(nextPageText!=null){
                    animationController.animOut(sfx, nextPageText, speed,0, null, playSpeed);
                }
            }else{
                view.setVisibility(View.VISIBLE);
                view.animIn(sfx,speed,0,null,playSpeed);
            }
        }
        // Posts the page timer for what is left. With stay 10 s, speed 2000 ms and 5000 ms already
        // played, it fires after 7000 ms; the floor at 0 makes an overrun fire at once.
        handler.postDelayed(nextPage, Math.max(0, mPlayTextWindow.getWindow_2().getStay() * 1000L + speed - startTimer));
    }

    @Override
    public void pause() {
        handler.removeCallbacksAndMessages(null);
        // Adds the time since play or the last resume, so several pauses on one page add up.
        startTimer += System.currentTimeMillis() - animInStart;

        // Inside the entry animation, system effects are re-issued while the controller is paused
        // and the pause flag is then cleared. playSpeed records how far the entry got, for resume.
        if (startTimer < speed) {
            if(AnimUtils.whichAnim(sfx) == 0){
                animationController.pause();
                animationController.animIn(sfx, view, speed,0, null, playSpeed);
                if(nextPageText!=null){
                    animationController.animOut(sfx, nextPageText, speed,0, null, playSpeed);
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
        // Tears the views down first, then tells the owner the window is done.
        Log.i("PlayDazzleText", "PlayTextFile destroy");
        stop();
        if (onViewCapFinishListener != null) {
            onViewCapFinishListener.onFinish();
        }
    }

    private void moveAnim() {
        Log.i("PlayDazzleText", "TextFile moveAnim");
        // Only these effect ids get a copy of the outgoing page to animate out; other effects just
        // change the text in place.
        switch (sfx) {
            case 26:
            case 27:
            case 28:
            case 29:
            case 59:
            case 60:
            case 61:
            case 62:
                initNextPageView();
                break;
        }

        // finish() runs after the copy is made, so the copy holds the old page before showNext
        // changes the text.
        finish();

    }

    private void initNextPageView() {
        try {

            nextPageText = new RichTextView(mPlayTextWindow.getContext());
            nextPageText.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            nextPageText.setGravity(Gravity.LEFT | Gravity.TOP);
            nextPageText.setCursorVisible(false);
            nextPageText.setHighlightColor(Color.BLUE);
            nextPageText.setFocusable(false);

            // Copies the text of the page being left and styles it like init's view, so the two
            // match during the turn.
            nextPageText.setText(view.getText());

            nextPageText.setTextSize(Utils.px2sp(view.getContext(), textFile.getFontSize() * PlayProgram.rateX));
            nextPageText.setTextColor(ColorUtils.stringToHex(textFile.getColor()));
            initDazzle(nextPageText);
            mPlayTextWindow.addView(nextPageText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void nextPageViewAnim() {
        if (nextPageText != null) {
            // Animates the copy out with the same effect and length as the entry.
            animationController.animOut(sfx, nextPageText, speed, 0, new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    // Removal is posted rather than done inside the animation callback, and the
                    // null check skips it if stop already removed the copy.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (nextPageText != null) {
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
