/*
 * Previews one file item inside a PreviewFileWindow. It keeps the effect settings that subclasses
 * fill in and the view that the exit animations act on. Subclasses build content in init() and
 * drive it through play, pause, resumePlay, stop and nextFinish. Finish() uses
 * AnimUtils.whichAnim(exit) to pick an exit path. A result of 0 animates the stored view through
 * the shared AnimationController. Any other result hands the view its own ViewAnimationInterface
 * exit. Both paths end by posting removeAllViews, which empties the window.
 */
package com.belrebex.player.preview.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.belrebex.player.anim.AniListener;
import com.belrebex.player.anim.AnimUtils;
import com.belrebex.player.anim.AnimationController;
import com.belrebex.player.anim.AnimationInterface;
import com.belrebex.player.anim.ViewAnimationInterface;
import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.preview.window.PreviewFileWindow;

/**
 * 播放文件过程
 */
public abstract class PreviewFile<T extends FileItemStyle> implements AnimationInterface {
    private static final String TAG = "PlayFile";
    /**
     * Shared by animSysOut here and by subclasses for their system-style entrance animations.
     */
    protected AnimationController animationController = new AnimationController();
    protected Context mContext;
    /**
     * Reset to 0 whenever Finish() starts an exit.
     */
    protected int index = 0;//次数
    protected PreviewFileWindow window;

    protected int speed = 5;
    protected int sfx = 0; //效果名
    /**
     * Passed as the last argument of both exit calls, while playSpeed is passed as the last
     * argument of the entrance calls.
     */
    protected int playExitSpeed = 0;
    protected int exit = 0; //退出特效
    protected int exitSpeed = 0; //退出动画时长
    protected int stay = 0; //文件播放时长
    protected int playSpeed = 0; //播放进度，停留

    protected Handler mHandler = null;
    protected T file;

    public static final int STATUS_PLAY = 0;
    public static final int STATUS_PAUSE = 1;
    public static final int STATUS_STOP = 2;
    public static final int STATUS_NEXT_PAGE = 3;

    public PreviewFile(Context context, PreviewFileWindow window, T file) {
        this.mContext = context;
        this.window = window;
        this.file = file;
        // Bound to the main looper, so runnables posted from timer or loader threads run on the UI
        // thread.
        this.mHandler = new Handler(Looper.getMainLooper());
        // Drops any animation left on the shared window before this item starts using it.
        this.window.clearAnimation();
        this.window.setVisibility(View.VISIBLE);
    }

    public abstract void init();

    /**
     * 结束播放文件
     */
    protected void Finish() {
        index = 0;
        //如果是系统动画
        if (AnimUtils.whichAnim(exit) == 0) {
            // animSysOut animates the field view, so nothing runs and the window is not cleared
            // when no view has been set.
            if (view != null) {
                animSysOut();
            }
        } else {
            // This path casts the view to ViewAnimationInterface, so the view set here must
            // implement it.
            animCustomOut(getView());
        }
    }

    public abstract void play();

    /**
     * Target of the exit animations in Finish(); subclasses assign it through setView.
     */
    protected View view;

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    protected void removeAllViews() {
        window.clearAnimation();
        window.removeAllViews();
    }

    /**
     * 结束播放
     */
    public abstract void stop();

    public abstract void resumePlay();

    public abstract void nextPageExit(int innerWdith,int contentWidth);

    public abstract void pause();

    public abstract void nextFinish();

    @Override
    public void animSysIn() {
    }

    @Override
    public void animSysOut() {
        // Uses the exit effect with speed as the duration argument and no delay; the custom path
        // uses exitSpeed instead.
        this.animationController.animOut(exit, view, speed, 0L, new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Clearing is deferred to a later message so the views are not removed while the
                // animation callback is still running.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("aaa","PlayFile onAnimationEnd");
                        removeAllViews();
                    }
                });
            }


        }, this.playExitSpeed);
    }

    /**
     * Entrance through the view's own ViewAnimationInterface, with the entrance effect, speed, no
     * delay, no listener and the playSpeed offset.
     */
    @Override
    public void animCustomIn(View view) {
        ((ViewAnimationInterface) view).animIn(this.sfx, this.speed, 0, null, this.playSpeed);
    }

    /**
     * Same as animCustomIn but takes a listener, so the caller learns when the entrance has
     * finished.
     */
    public void animPicIn(View view, AniListener listener) {
        ((ViewAnimationInterface) view).animIn(this.sfx, this.speed, 0, listener, this.playSpeed);
    }

    /**
     * Exit through the view's own ViewAnimationInterface; its finish callback clears the window
     * the same way animSysOut does.
     */
    @Override
    public void animCustomOut(View view) {
        ((ViewAnimationInterface) view).animOut(this.exit, this.exitSpeed, 0, new AniListener() {
            @Override
            public void onFinish() {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        removeAllViews();
                    }
                });
            }
        }, this.playExitSpeed);
    }

   public abstract void onResume();

}
