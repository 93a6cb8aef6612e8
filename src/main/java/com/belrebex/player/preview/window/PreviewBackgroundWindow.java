/*
 * Fills a window with either a solid colour or a background image loaded through ImageLoaderUtils,
 * and runs the entity's in-animation once the image is ready. Each call to play() rebuilds the
 * content through init(). stop() removes all children and drops the image, so a later play()
 * creates a new one. Pause and resume follow the same elapsed-time bookkeeping as the clock
 * window: startTimer accumulates play time against speed milliseconds, and playSpeed holds the
 * offset from which the animation resumes.
 */
package com.belrebex.player.preview.window;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belrebex.player.ImageLoaderUtils;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.AnimUtils;
import com.belrebex.player.anim.AnimationController;
import com.belrebex.player.anim.ViewAnimationInterface;
import com.belrebex.player.entity.ColorUtils;
import com.belrebex.player.entity.window.BackgroundWindow;
import com.belrebex.player.http.play.view.MyPicImage;
import com.belrebex.player.preview.PreviewState;

public class PreviewBackgroundWindow extends BasePreviewWindow<BackgroundWindow> {

    private MyPicImage image;

    private AnimationController animationController = new AnimationController();

    private long animInStart = 0;
    private long startTimer = 0;

    private int speed = 0;
    private int playSpeed = 0;

    int sfx = 0;

    public PreviewBackgroundWindow(Context context, BackgroundWindow window) {
        super(context, window);
        // Seconds become milliseconds, so 2 becomes 2000.
        speed = window.getSpeedIn() * 1000;
        this.sfx = window.getInAnim();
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

        setIsFinishWindow(true);
    }

    @Override
    public void play() {
        super.play();
        // The counters are reset before init() because startAnim() reads playSpeed, either
        // directly for a solid colour or later from the image load callback.
        animInStart = System.currentTimeMillis();
        startTimer = 0;
        playSpeed = 0;
        init();

    }

    private void init() {
        if (mWindow.getProperties().isSolid()) { //纯色背景
            Log.i("PlayBackgroundWindow","color : " + mWindow.getProperties().getBgColor());
            // The colour string is converted with ColorUtils.stringToHex and replaces any
            // background set by the base constructor.
            setBackgroundColor(ColorUtils.stringToHex(mWindow.getProperties().getBgColor()));
            startAnim();
        } else {
            image = new MyPicImage(mContext);
            // Both callbacks return false, which leaves Glide to handle the result itself. The
            // animation starts only after the image resource is ready, so a failed load plays no
            // in-animation.
            ImageLoaderUtils.displayImage(image.getContext(), mWindow.getProperties().getBgFilePath(), image, new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target target, boolean b) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                    startAnim();
                    return false;
                }
            });

            // The image fills the window and is measured with unspecified specs before being
            // added. The window's own background is then set to 0, which is fully transparent, so
            // only the image shows.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            image.setLayoutParams(layoutParams);
            image.measure(View.MeasureSpec.makeMeasureSpec(0 ,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            addView(image);
            setBackgroundColor(0);
        }
    }

    private void startAnim() {
        // When AnimUtils.whichAnim returns 0, the AnimationController animates this whole window;
        // any other result has the image animate itself through ViewAnimationInterface.
        if (AnimUtils.whichAnim(sfx) == 0) {
            if (image != null) {
                animationController.animIn(sfx, this, speed, 0, animInListener,playSpeed);
            }
        } else if (image != null) { // a solid colour has no image to draw the effect on
            animPicIn(image, anListener);
        }
    }

    //入场动画监听
    Animation.AnimationListener animInListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            clearUpPic();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
    /**
     * The view-path counterpart of animInListener; both route the end of the in-animation to
     * clearUpPic().
     */
    AniListener anListener = new AniListener() {
        @Override
        public void onFinish() {
            clearUpPic();
        }
    };

    /**
     * The view is cast to ViewAnimationInterface, so it must implement it; startAnim() passes the
     * MyPicImage here.
     */
    public void animPicIn(View view, AniListener listener) {
        ((ViewAnimationInterface)view).animIn(sfx, speed, 0, listener, playSpeed);
    }

    private void clearUpPic() {

    }

    @Override
    public void stop() {
        playState = PreviewState.STOP;
        // Removing all children and nulling image means the next play() goes through init() again
        // and loads a fresh image.
        this.removeAllViews();
        this.clearAnimation();
        if(image != null) {
            image.clearAnimation();
            image.setBackground(null);
            image.setImageBitmap(null);
            image = null;
        }
        if (null != onWindowListener) {
            onWindowListener.onStop();
        }
    }

    @Override
    public void resume() {
        playState = PreviewState.PLAY;
        if (image != null) {
            image.onResume();
            image.setVisibility(VISIBLE);
        }
        animInStart = System.currentTimeMillis();
        animationController.onResume();
        // Same offset rule as the clock window: with speed 2000 and a pause after 800 ms, the
        // controller animation restarts from 800; once 2000 ms have accumulated, it is not
        // restarted.
        if(startTimer < speed && AnimUtils.whichAnim(sfx) == 0)
            animationController.animIn(sfx, this, speed, 0, null, playSpeed);

        if(null != onWindowListener)
            onWindowListener.onResume();
    }

    @Override
    public void pause() {
        playState = PreviewState.PAUSE;
        startTimer += (System.currentTimeMillis() - animInStart);
        if (startTimer < speed) {
            if(AnimUtils.whichAnim(sfx) == 0) {
                animationController.pause();
                animationController.animIn(sfx, this, speed, 0, null, playSpeed);
                animationController.setPause(false);
            }
            playSpeed = (int)startTimer;
        }
        // The image is paused only when one exists, which is not the case for a solid colour.
        if(image != null)
            image.pause();
        if(null != onWindowListener)
            onWindowListener.onPause();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Ensures the teardown below runs only once; later calls return right after detaching.
        if(playState == PreviewState.FINISH) return;
        playState = PreviewState.FINISH;
        if(image != null) {
            removeView(image);
        }
        stop();
        // stop() sets the state to STOP, so FINISH is set again for the guard above to hold on the
        // next call.
        playState = PreviewState.FINISH;
        if (null != onWindowListener)
            onWindowListener.onFinish(this);
    }
}
