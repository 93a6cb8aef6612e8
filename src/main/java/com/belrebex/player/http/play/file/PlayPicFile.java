/*
 * Shows one still image in the window and times how long it stays. The entrance animation starts
 * only when the image loader reports the bitmap ready. When that entrance ends, or at once if
 * there is none, clearUpPic asks the previous item pf to remove itself, so the old content stays
 * until this picture is in place. play schedules finish after stay + speed ms. pause and
 * resumePlay keep elapsed time in startTimer so the remaining time can be rescheduled. The image
 * stays attached until nextFinish or stop releases it.
 */
package com.belrebex.player.http.play.file;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belrebex.player.ImageLoaderUtils;
import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.AnimUtils;
import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.http.play.view.MyPicImage;
import com.belrebex.player.http.play.window.PlayFileWindow;

import java.util.Timer;
import java.util.TimerTask;

public class PlayPicFile extends PlayFile<FileItemStyle> {

    /**
     * Previous item in the window, possibly null; its nextFinish is called through clearUpPic once
     * this picture's entrance is done.
     */
    private PlayFile playFile;

    private MyPicImage image;
    /**
     * At most one pending finish timer; cancelTimer clears it before play or resumePlay schedules
     * a new one, so finish cannot fire twice from stale timers.
     */
    Timer timer = null;
    /**
     * Wall-clock ms when playing last started or resumed; pause adds the time since then to
     * startTimer.
     */
    private long animInStart = 0;
    /**
     * Playing time in ms summed across pauses, e.g. 300 ms before one pause and 200 ms before the
     * next gives 500.
     */
    private long startTimer = 0;

    public PlayPicFile(Context c, PlayFileWindow win, FileItemStyle item, PlayFile pf){
        super(c,win,item);

        // Millisecond span used as the display time, since Timer delays are in ms; with start 0,
        // end 5000 and speed 1000, play fires finish after 6000 ms.
        stay = file.getEndTime() - file.getStartTime();
        speed = file.getAnim().getSpeedIn();

        sfx = file.getAnim().getInAnim();
        // The random pick goes through the same remapping below, so it can also end up as 26–29.
        if(sfx == 9999){
            sfx = AnimUtils.getRandom(5,2);
        }
        // Codes 2 to 5 become 26 to 29 and every other code is kept; AnimUtils.whichAnim on the
        // result picks the animation path.
        switch (sfx){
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
        playFile = pf;
    }

    @Override
    public void init() {
        image = new MyPicImage(window.getContext());
        // Returning false from both callbacks leaves Glide's default handling in place, so the
        // bitmap or error still reaches the view.
        ImageLoaderUtils.displayImage(image.getContext(), file.getSrc(), image, new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                // Code 0 means no entrance, so the predecessor is released straight away, posted
                // to mHandler.
                if(sfx==0){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            clearUpPic();
                        }
                    });
                }else{
                    // Both branches end in clearUpPic: the controller animation through
                    // animInListener, the custom one through anListener.
                    if(AnimUtils.whichAnim(sfx)==0){
                        if(image!=null)
                            animationController.animIn(sfx, image, speed, 0 , animInListener,playSpeed);
                    }else{
                        animPicIn(image,anListener);
                    }
                }
                return false;
            }
        });

        image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        image.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        window.addView(image);
        window.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Removes itself on the first layout callback, so it runs once per play; nextFinish and stop
     * also unregister it in case it never ran.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if(image==null || image.getViewTreeObserver()==null)
                return;
            image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };
    @Override
    public void play() {
        // Resets all timing state so a replay starts from zero; playSpeed is zeroed first, so the
        // delay below equals stay + speed.
        cancelTimer();
        animInStart = System.currentTimeMillis();
        playSpeed = 0;
        playExitSpeed = 0;
        startTimer = 0;
        timer = new Timer();
        // The Timer thread must not touch views, so finish is posted to mHandler; if mHandler is
        // null the picture never reports completion on its own.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(mHandler!=null){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                }

            }
        }, (stay + speed - playSpeed));
        image.setVisibility(View.VISIBLE);
        image.getViewTreeObserver().dispatchOnGlobalLayout();
        image.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    Animation.AnimationListener animInListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            clearUpPic();

        }
    };

    /**
     * 自定义动画结束回调
     */
    AniListener anListener = new AniListener() {

        @Override
        public void onFinish() {
            clearUpPic();
        }
    };

    /**
     * No-op without a predecessor, so the first item in a window needs no guard.
     */
    private void clearUpPic(){
        if(playFile!=null)
            playFile.nextFinish();
    }

    @Override
    public void nextPageExit(int next_index,int next_img_index) {
    }

    private void cancelTimer(){
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Called by the next item once it is shown; the image null check makes repeat calls harmless.
     */
    @Override
    public void nextFinish(){
        cancelTimer();
        if(image!=null) {
            image.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            image.clearAnimation();
            window.removeView(image);
            image.setBackground(null);
            image.setImageBitmap(null);
            image = null;
        }
    }

    /**
     * Does not detach the image: it is handed to setView and stays visible until nextFinish or
     * stop removes it.
     */
    private void finish(){
        setView(image);
        if(finish_listener!=null)
            finish_listener.onFinish(this);
    }

    @Override
    public void pause() {
        cancelTimer();
        // Example with speed 1000: pausing 400 ms after play leaves startTimer 400, so the
        // entrance is still running; it is paused and re-armed, and playSpeed becomes 400 for
        // resumePlay to pass to animIn.
        startTimer += (System.currentTimeMillis() - animInStart);
        if(startTimer < speed) {
            if (AnimUtils.whichAnim(sfx) == 0) {
                animationController.pause();
                animationController.animIn(sfx, image, speed, 0, null, playSpeed);
                animationController.setPause(false);
            }
             playSpeed = (int) startTimer;
        }
        image.pause();
    }

    @Override
    public void stop() {
        Log.i("PlayProgram", "PicFile stop");
        // Unlike nextFinish, clears every view in the window, including any other item still shown
        // there.
        window.removeAllViews();
        window.clearAnimation();
        cancelTimer();
        if(image!=null) {
            image.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            image.clearAnimation();
            image.setBackground(null);
            image.setImageBitmap(null);
            image = null;
        }
    }

    @Override
    public void resumePlay() {
        animInStart = System.currentTimeMillis();
        animationController.onResume();
        if(image!=null){
            image.onResume();

            // The entrance is replayed only if the pause came before it ended.
            if (startTimer < speed) {
                if (AnimUtils.whichAnim(sfx) == 0) {
                    image.setVisibility(View.VISIBLE);
                    animationController.animIn(sfx, image, speed, 0, null, playSpeed);
                } else {
                    image.setVisibility(View.VISIBLE);
                    animCustomIn(image);
                }
            }

            cancelTimer();
            // Remaining time is stay + speed - startTimer, e.g. 5000 + 1000 - 1500 gives 4500 ms;
            // zero or less finishes at once.
            if((stay + speed - startTimer)>0){
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if(mHandler!=null){
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            });
                        }

                    }
                }, (stay + speed - startTimer));
            }else{
                finish();
            }
        }
    }

    @Override
    public void onResume() {

    }
}
