/*
 * Fills the window with a solid colour or an image, with an entry effect for the image. It marks
 * itself as a finish window. It also replaces the base runtime logic: it starts on the first tick
 * while in INIT and never ends itself from runtime. play resets effect progress and builds the
 * content; for an image the effect starts only once the image loader reports the resource ready.
 * pause and resume track elapsed effect time the same way as the analog clock window, stop drops
 * the child views and the image, and destroy reports finish once.
 */
package com.belrebex.player.http.play.window;

import android.content.Context;
import android.graphics.Color;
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
import com.belrebex.player.http.play.PlayState;
import com.belrebex.player.http.play.view.MyPicImage;

public class PlayBackgroundWindow extends BasePlayWindow<BackgroundWindow> {

    private MyPicImage image;
    int sfx = 0;
    private AnimationController animationController = new AnimationController();
    private long animInStart = 0;
    private long startTimer = 0;
    private int speed = 0;
    private int playSpeed = 0;

    public PlayBackgroundWindow(Context context, BackgroundWindow window) {
        super(context, window);

        // Seconds to milliseconds, e.g. 2 becomes 2000.
        speed = window.getSpeedIn() * 1000;

        // 随机特效
        sfx = window.getInAnim();
        // Same effect choice as the analog clock window: 9999 picks a random code, and codes 2 to
        // 5 become 26 to 29.
        if (sfx == 9999) {
            sfx = AnimUtils.getRandom(5, 2);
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

        // Read by callers through getIsFinishWindow.
        setIsFinishWindow(true);
    }

    @Override
    public void play() {
        super.play();
        animInStart = System.currentTimeMillis();
        startTimer = 0;
        playSpeed = 0;
        // The content is rebuilt on every play, so each play creates a new image view.
        init();
    }

    private void init(){
        // On a first play image is still null, so startAnim runs no effect for a solid colour.
        if (mWindow.getProperties().isSolid()) { // 纯色背景
            Log.i("PlayBackgroundWindow", "color : " + mWindow.getProperties().getBgColor());
            setBackgroundColor(ColorUtils.stringToHex(mWindow.getProperties().getBgColor()));
            startAnim();
        } else {
            // 背景图
            image = new MyPicImage(mContext);
            // Both callbacks return false, which lets Glide go on and set the result on the target
            // itself. startAnim runs only on success, so a failed load shows no effect.
            ImageLoaderUtils.displayImage(image.getContext(), mWindow.getProperties().getBgFilePath(), image, new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    startAnim();
                    return false;
                }

            });
            image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            image.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            addView(image);
            // Made transparent so the image shows instead of any colour set from bg_color in the
            // constructor.
            setBackgroundColor(Color.TRANSPARENT);
        }
    }


    private void startAnim() {
        // For whichAnim 0 the controller animates the whole window view. Any other effect is
        // played by the image through ViewAnimationInterface, so the image view must implement
        // that interface or the cast throws.
        if (AnimUtils.whichAnim(sfx) == 0) {
            if (image != null) {
                animationController.animIn(sfx, this, speed, 0, animInListener, playSpeed);
            }
        } else if (image != null) { // a solid colour has no image to draw the effect on
            animPicIn(image, anListener);
        }
    }

    /***
     * 图片
     *
     * @param view
     * @param aniListener
     */

    public void animPicIn(View view, AniListener aniListener) {
        ((ViewAnimationInterface) view).animIn(sfx, speed, 0, aniListener, playSpeed);
    }

    /**
     * Both end listeners pass the end of the effect to clearUpPic.
     */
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

    AniListener anListener = new AniListener() {
        @Override
        public void onFinish() {
            clearUpPic();
        }
    };

    @Override
    public void stop() {
        playState = PlayState.STOP;
        // Child views are removed and the bitmap is released. image is set to null so later
        // startAnim, pause and resume calls skip it, and the next play builds a new one.
        removeAllViews();
        clearAnimation();
        if (image != null) {
            image.clearAnimation();
            image.setBackground(null);
            image.setImageBitmap(null);
            image = null;
        }
        if (onWindowListener != null) {
            onWindowListener.onStop();
        }
    }

    @Override
    public void resume() {
        playState = PlayState.PLAY;
        if (image != null) {
            image.onResume();
            image.setVisibility(View.VISIBLE);
        }
        animInStart = System.currentTimeMillis();
        animationController.onResume();
        // Same partial replay as the analog clock window, but the controller animates the window
        // view itself.
        if (startTimer < speed && AnimUtils.whichAnim(sfx) == 0) {
            animationController.animIn(sfx, this, speed, 0, null, playSpeed);
        }
        if (onWindowListener != null) {
            onWindowListener.onResume();
        }
    }

    @Override
    public void pause() {
        playState = PlayState.PAUSE;
        // Adds the time since the last play or resume; playSpeed keeps it only while the effect is
        // still unfinished.
        startTimer += System.currentTimeMillis() - animInStart;
        if (startTimer < speed) {
            if (AnimUtils.whichAnim(sfx) == 0) {
                animationController.pause();
                animationController.animIn(sfx, this, speed, 0, null, playSpeed);
                animationController.setPause(false);
            }
            playSpeed = (int) startTimer;
        }
        if (image != null) {
            image.pause();
        }
        if (onWindowListener != null) {
            onWindowListener.onPause();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // A second call stops here, so onFinish fires once.
        if (playState == PlayState.FINISH) {
            return;
        }
        playState = PlayState.FINISH;
        if (image != null) {
            removeView(image);
        }
        stop();
        playState = PlayState.FINISH;
        if (onWindowListener != null) {
            onWindowListener.onFinish(this);
        }
    }

    /**
     * Plays whenever the state is INIT, whatever the start and end times are, and never destroys
     * the window from runtime.
     */
    @Override
    public void onRunTime(int runtime) {
        if (playState == PlayState.INIT)
            play();
    }

    private void clearUpPic() {
    }
}
