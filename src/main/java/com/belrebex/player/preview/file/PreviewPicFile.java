/*
 * Shows one image item in a PreviewFileWindow. init() adds a full-size MyPicImage to the window
 * and asks ImageLoaderUtils to load the item's source into it. Once the image is ready, it runs
 * the entrance effect chosen from the item's anim settings. When that entrance ends, or right away
 * when the effect is 0, clearUpPic calls nextFinish on the PreviewFile given to the constructor.
 * stop() and nextFinish() detach and null the image, and pause() and resumePlay() then skip it.
 */
package com.belrebex.player.preview.file;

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
import com.belrebex.player.preview.window.PreviewFileWindow;

/**
 * 播放图片
 */

public class PreviewPicFile extends PreviewFile<FileItemStyle> {

    /**
     * Null before init() and after stop() or nextFinish().
     */
    private MyPicImage image;

    private long animInStart = 0;

    /**
     * Detaches itself on the first global layout after play() registers it; stop() and
     * nextFinish() also remove it in case no layout pass happened.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (image != null && image.getViewTreeObserver() != null) {
                image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        }
    };

    /**
     * Receives nextFinish() once the entrance completes; when null, the completion does nothing.
     */
    private PreviewFile playFile;

    public PreviewPicFile(Context context, PreviewFileWindow window, FileItemStyle file, PreviewFile playFile) {
        super(context, window, file);
        // Display time is the item's end time minus its start time.
        stay = file.getEndTime() - file.getStartTime();
        speed = file.getAnim().getSpeedIn();
        sfx = file.getAnim().getInAnim();
        // The value 9999 is replaced by AnimUtils.getRandom(5, 2), so a randomly chosen effect
        // also goes through the switch below.
        if (sfx == 9999) {
            sfx = AnimUtils.getRandom(5, 2);
        }
        // Remaps 2, 3, 4 and 5 to 26, 27, 28 and 29, so an inAnim of 3 becomes 27; other values
        // are kept.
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
        this.playFile = playFile;
    }

    @Override
    public void init() {
        // The image is created from the window's context, and the load completes later through the
        // listener below.
        image = new MyPicImage(window.getContext());
        ImageLoaderUtils.displayImage(image.getContext(), file.getSrc(), image,
                new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // With effect 0 there is no entrance, so completion is posted to the main
                        // handler and nextFinish runs outside the loader callback.
                        if (sfx != 0) {
                            // A result of 0 uses the shared AnimationController; other results use
                            // the image's own animation through animPicIn, and both listeners end
                            // in clearUpPic.
                            if (AnimUtils.whichAnim(sfx) == 0) {
                                if (image != null) {
                                    animationController.animIn(sfx, image, speed, 0, animInListener, playSpeed);
                                }
                            } else {
                                animPicIn(image, anListener);
                            }
                        } else {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    clearUpPic();
                                }
                            });
                        }
                        // Returning false lets Glide put the resource into the target as usual.
                        return false;
                    }
                });
        image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Measures with UNSPECIFIED specs, so the image gets its natural size before it is added.
        image.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        window.addView(image);
        window.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void play() {
        animInStart = System.currentTimeMillis();
        // Clears any offsets left from earlier runs before the entrance and exit calls read them.
        playSpeed = 0;
        playExitSpeed = 0;
        image.setVisibility(View.VISIBLE);
        // globalLayoutListener only reacts to the next layout pass.
        image.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Hands completion to playFile.
     */
    private void clearUpPic() {
        if (playFile != null) {
            playFile.nextFinish();
        }
    }

    /**
     * Records the image as the view that the base class exit animations act on.
     */
    private void finish() {
        setView(image);
    }

    @Override
    public void nextPageExit(int innerWdith, int contentWidth) {

    }

    @Override
    public void pause() {
        if (image != null) {
            image.pause();
        }
    }

    /**
     * Removes every view in the window, unlike nextFinish(), which removes only the image. It then
     * drops the image so later calls skip it.
     */
    @Override
    public void stop() {
        Log.i("PlayProgram", "PicFile stop");
        window.removeAllViews();
        window.clearAnimation();
        if (image != null) {
            image.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            image.clearAnimation();
            image.setBackground(null);
            image.setImageBitmap(null);
            image = null;
        }
    }

    @Override
    public void onResume() {

    }

    /**
     * Removes only this image from the window, leaving any other views there in place.
     */
    @Override
    public void nextFinish() {
        if (image != null) {
            image.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            image.clearAnimation();
            window.removeView(image);
            image.setBackground(null);
            image.setImageBitmap(null);
            image = null;
        }
    }

    /**
     * Resumes the shared controller and the image's own animation; when the image is already gone,
     * it only records the view through finish().
     */
    @Override
    public void resumePlay() {
        animInStart = System.currentTimeMillis();
        animationController.onResume();
        if (image != null) {
            image.onResume();
        } else {
            finish();
        }
    }

    /**
     * Completion of an entrance run by the image's own animation.
     */
    AniListener anListener = new AniListener() {
        @Override
        public void onFinish() {
            clearUpPic();
        }
    };

    /**
     * Completion of an entrance run by the shared AnimationController.
     */
    Animation.AnimationListener animInListener = new Animation.AnimationListener() {
        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            clearUpPic();
        }
    };
}
