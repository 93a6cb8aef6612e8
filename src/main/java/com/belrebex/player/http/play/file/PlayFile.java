/*
 * Shared base for players that show one file in a PlayFileWindow. Subclasses build the view and
 * drive play, pause and resume, while this class holds the animation timings and runs the exit.
 * Finish chooses the exit path by effect id: either the AnimationController on view, or the view's
 * own animOut. Both paths end by clearing the window and calling the finish listener with null.
 * The entry helpers read sfx, speed and playSpeed, so subclasses must set those before calling
 * them.
 */
package com.belrebex.player.http.play.file;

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
import com.belrebex.player.http.play.listener.OnPlayFileFinishListener;
import com.belrebex.player.http.play.window.PlayFileWindow;

public abstract class PlayFile<T extends FileItemStyle> implements AnimationInterface {
    private static final String TAG = "PlayFile";
    protected Context mContext;

    protected PlayFileWindow window;

    protected View view;

    protected T file;

    protected AnimationController animationController = new AnimationController();

    protected int index = 0;

    // 动画进入时间
    protected int speed = 5;
    // 动画效果ID
    protected int sfx = 0;
    // 退出动画开始时时间
    protected int playExitSpeed = 0;
    // 退出动画效果
    protected int exit = 0;
    // 退出动画时间
    protected int exitSpeed = 0;

    protected int stay = 0; // 停留时间

    protected int playSpeed = 0; // 播放  进入动画已经执行的时间

    public final static int STATUS_PLAY = 0;
    public final static int STATUS_PAUSE = 1;
    public final static int STATUS_STOP = 2;
    public final static int STATUS_NEXT_PAGE = 3;
    /**
     * Bound to the main looper, so posts from other threads run on the UI thread.
     */
    protected Handler mHandler = null;
    OnPlayFileFinishListener finish_listener;

    /**
     * Clears any leftover animation and shows the window, so each new file starts on a visible
     * window with nothing animating.
     */
    public PlayFile(Context context, PlayFileWindow window, T file) {
        this.mContext = context;
        this.window = window;
        this.file = file;
        mHandler = new Handler(Looper.getMainLooper());
        this.window.clearAnimation();
        this.window.setVisibility(View.VISIBLE);
    }

    public void setFinishListener(OnPlayFileFinishListener finish_listener) {
        this.finish_listener = finish_listener;
    }

    public abstract void init();

    public abstract void play();

    public abstract void stop();

    public abstract void pause();

    public abstract void resumePlay();

    public abstract void onResume();

    public abstract void nextFinish();

    protected void Finish() {
        index = 0;
        // Exit ids that whichAnim maps to 0 go through the controller and need a non-null view.
        // Other ids call animOut on getView(), which must implement ViewAnimationInterface.
        if(AnimUtils.whichAnim(exit) == 0) {
            if (view != null)
                animSysOut();
        }else{
            animCustomOut(getView());
        }
    }

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /**
     * Ends the file: empties the window, then reports to the listener with a null argument.
     */
    protected void removeAllViews() {
        window.clearAnimation();
        window.removeAllViews();
        if(finish_listener!=null){
            finish_listener.onFinish(null);
        }
    }


    @Override
    public void animSysOut() {
        animationController.animOut(exit, view, exitSpeed, 0, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Removal is posted so the window is not emptied inside the animation's own end
                // callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("aaa", "PlayFile onAnimationEnd");
                        removeAllViews();
                    }
                });
            }
        }, playExitSpeed);

    }

    @Override
    public void animSysIn() {

    }

    @Override
    public void animCustomIn(final View animView) {
        ((ViewAnimationInterface) animView).animIn(sfx, speed, 0, null, playSpeed);
    }

    /**
     * Same entry as animCustomIn, but it passes the caller's listener through to the view's
     * animIn.
     */
    public void animPicIn(final View animView, AniListener listener) {
        ((ViewAnimationInterface) animView).animIn(sfx, speed, 0, listener, playSpeed);
    }

    @Override
    public void animCustomOut (final View animView) {
        ((ViewAnimationInterface) animView).animOut(exit, exitSpeed, 0, new AniListener() {
            @Override
            public void onFinish() {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        removeAllViews();
                    }
                });
            }
        }, playExitSpeed);

    }



    //下一页
    public abstract void nextPageExit(int key_time, int time);
}
