/*
 * Shows HTML text in a RichTextView one page at a time. Each page runs its entrance, and stay +
 * speed ms later a Timer message reaches handler, which calls moveAnim. For codes 26–29 and 59–62,
 * a copy of the old page is laid over as nextPageText and animated out while the next page
 * animates in. finish then either advances with showNext and play, or on the last page calls
 * destroy, which stops and notifies onViewCapFinishListener. pause and resume keep elapsed time in
 * startTimer to reschedule the rest.
 */
package com.belrebex.player.http.play.file;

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

import com.belrebex.player.anim.AnimUtils;
import com.belrebex.player.anim.AnimationController;
import com.belrebex.player.entity.ColorUtils;
import com.belrebex.player.entity.style.TextStyle;
import com.belrebex.player.http.play.PlayControl;
import com.belrebex.player.http.play.PlayProgram;
import com.belrebex.player.http.play.listener.OnViewCapFinishListener;
import com.belrebex.player.http.play.view.RichTextView;
import com.belrebex.player.http.play.window.PlayTextWindow;
import com.belrebex.player.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class PlayTextFile implements PlayControl {

    private TextStyle textFile;
    private PlayTextWindow mPlayTextWindow;
    private RichTextView view;
    private RichTextView nextPageText;
    /**
     * Milliseconds; the constructor multiplies the seconds it receives by 1000.
     */
    int stay;
    private int speed;
    /**
     * Elapsed entrance time in ms at the last pause, passed to animIn and animOut when resuming.
     */
    private int playSpeed = 0;
    private int sfx;
    private long startTimer = 0;
    private long animInStart = 0;
    /**
     * Created eagerly, but play and resume cancel it before scheduling their own.
     */
    Timer timer = new Timer();
    private OnViewCapFinishListener onViewCapFinishListener;

    public PlayTextFile(PlayTextWindow playTextWindow, TextStyle textStyle, int stay, int sfx, int extra1, int speed, int extra2) {
        mPlayTextWindow = playTextWindow;
        this.textFile = textStyle;
        // Seconds to ms, e.g. 2 becomes 2000, matching Timer delays and animation lengths.
        this.speed = speed * 1000;
        this.sfx = sfx;
        if(sfx == 9999){
            this.sfx = AnimUtils.getRandom(5,2);
        }
        // Same remapping as the picture items: 2 to 5 become 26 to 29, which moveAnim treats as
        // page-overlay codes.
        switch (this.sfx){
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
        this.stay = stay * 1000;
    }

    public void setOnViewCapFinishListener(OnViewCapFinishListener onViewCapFinishListener){
        this.onViewCapFinishListener = onViewCapFinishListener;
    }

    @Override
    public void init(FrameLayout frameLayout) {
        view = new RichTextView(mPlayTextWindow.getContext());
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The white-space value "nowrap" keeps the text on one line.
        view.setSingleLine("nowrap".equals(textFile.getWhiteSpace()));
        view.setGravity(Gravity.LEFT | Gravity.TOP);
        view.setCursorVisible(false);
        view.setHighlightColor(Color.BLUE);
        view.setFocusable(false);
        // When the view reports it is finished, it is hidden and play starts over, which also
        // reschedules the page timer.
        view.SetFinishListener(new OnViewCapFinishListener() {
            @Override
            public void onFinish() {
                if (view != null) {
                    view.setVisibility(View.GONE);

                    play();
                }
            }
        });
        // A parse error is only printed; the view is still styled and added with whatever text it
        // holds.
        try {
            view.setTextHTML(textFile.getContent());
        }catch (Exception e){
            e.printStackTrace();
        }
        // The font size is scaled by PlayProgram.rateX in pixels and converted to sp, because
        // setTextSize(float) takes sp.
        view.setTextSize(Utils.px2sp(view.getContext(),textFile.getFontSize()* PlayProgram.rateX));
        view.setTextColor(ColorUtils.stringToHex(textFile.getColor()));

        mPlayTextWindow.addView(view);
    }

    /**
     * Each later page goes through play again, so it gets its own stay + speed period.
     */
    private void finish(){
        Log.i("PlayProgram", "PlayTextFile finish");
        if (view != null) {
            if(view.isShowEnd()){
                destroy();
            }else{
                view.showNext();
                play();
            }
        }
    }

    @Override
    public void play(){

        playSpeed = 0;
        startTimer = 0;
        view.setVisibility(View.VISIBLE);
        animInStart = System.currentTimeMillis();
        // The controller animation waits for the first layout so the view has its size; the
        // listener removes itself, so it runs once per play and also starts the old page's exit at
        // the same moment.
        if (AnimUtils.whichAnim(sfx) == 0) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    if (view != null && view.getViewTreeObserver() != null)
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    if(view!=null)
                        animationController.animIn(sfx,view,speed,0,null,0);

                    nextPageViewAnim();
                }
            });
        }else{
            view.animIn(sfx,speed,0,null,0);
        }

        cancelTimer();
        timer = new Timer();
        // handler was built without a Looper argument, so it posts to the thread that created this
        // object, and moveAnim runs there rather than on the Timer thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                handler.sendMessage(msg);
            }
        },stay + speed);
    }

    private void cancelTimer(){
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void stop() {
        Log.i("PlayProgram", "TextFile stop");
        cancelTimer();
        if(view!=null) {
            mPlayTextWindow.removeView(view);
            view.SetFinishListener(null);
            view = null;
        }
        if(nextPageText!=null){
            nextPageText.clearAnimation();
            mPlayTextWindow.removeView(nextPageText);
            nextPageText = null;
        }

    }

    @Override
    public void resume() {
        animInStart = System.currentTimeMillis();
        animationController.onResume();
        view.resume();

            // Restarts both the incoming page and any outgoing overlay only if the pause came
            // during the entrance.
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
                    view.animIn(sfx, speed, 0, null, playSpeed);
                }
            }

        cancelTimer();
        // Uses >= 0, so exactly zero remaining is still scheduled with no delay; with stay 3000,
        // speed 1000 and startTimer 4500 the value is -500, and the message is sent at once.
        if((stay + speed - startTimer ) >= 0){
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message msg = handler.obtainMessage();
                    handler.sendMessage(msg);
                }
            }, (stay + speed - startTimer) );
        }else{
            Message msg = handler.obtainMessage();
            handler.sendMessage(msg);
        }
    }

    @Override
    public void pause() {
        /**
         * 处理动画
         */
        cancelTimer();
        // Example: speed 1000 and a pause 600 ms into the page gives startTimer 600 < 1000, so
        // both animations are paused and re-armed, and playSpeed becomes 600.
        startTimer += (System.currentTimeMillis() - animInStart);
        if(startTimer < speed) {
            if (AnimUtils.whichAnim(sfx) == 0) {
                animationController.pause();
                animationController.animIn(sfx, view, speed, 0, null, playSpeed);
                if(nextPageText!=null) {
                    animationController.animOut(sfx, nextPageText, speed, 0, null, playSpeed);
                }
                animationController.setPause(false);
            }
            playSpeed = (int) startTimer;
        }
        if(view!=null)
            view.pause();
    }

    @Override
    public void destroy() {
        Log.i("PlayProgram", "PlayTextFile destroy");
        // stop runs first, so the listener sees the views already removed and the timer cancelled.
        stop();
        if(onViewCapFinishListener!=null)
            onViewCapFinishListener.onFinish();
    }


    /**
     * Every message is handled the same way; only its arrival matters.
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            moveAnim();

        }
    };

    protected AnimationController animationController = new AnimationController();

    private void moveAnim(){
        Log.i("PlayProgram", "TextFile moveAnim");
        /**
         *处理自定义动画
         */
        if(( sfx > 25 && sfx < 30 ) || ( sfx > 58 && sfx < 63)) {
            initNextPageView();
        }
        finish();
    }

    /**
     * Copies the current page's text and styling into a second view; it is added after view, so it
     * draws on top until nextPageViewAnim removes it.
     */
    private void initNextPageView(){
        try {
            nextPageText = new RichTextView(mPlayTextWindow.getContext());
            nextPageText.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
              nextPageText.setSingleLine("nowrap".equals(textFile.getWhiteSpace()));
            nextPageText.setGravity(Gravity.LEFT | Gravity.TOP);
            nextPageText.setCursorVisible(false);
            nextPageText.setHighlightColor(Color.BLUE);
            nextPageText.setFocusable(false);

            nextPageText.setText(view.getText());
            nextPageText.setTextSize(Utils.px2sp(view.getContext(),textFile.getFontSize()* PlayProgram.rateX));
            nextPageText.setTextColor(ColorUtils.stringToHex(textFile.getColor()));
            mPlayTextWindow.addView(nextPageText);
        }catch (Exception e){

        }
    }

    /**
     * Runs only when an overlay exists. Its removal is posted to a new Handler on the current
     * thread rather than done inside the animation callback, and the null check covers an earlier
     * stop.
     */
    private void nextPageViewAnim(){
        if(nextPageText!=null){
            animationController.animOut(sfx,nextPageText,speed,0, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if(nextPageText!=null) {
                                nextPageText.clearAnimation();
                                mPlayTextWindow.removeView(nextPageText);
                                nextPageText = null;
                            }
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            },0);
        }
    }
}
