/*
 * Base view for one timed window on the play surface: a FrameLayout that holds a window
 * description, paints its background colour and draws an optional rounded border in onDraw. A
 * caller sizes it with initSize, attaches it hidden with init, then calls countPlay to load the
 * start and end times and set state INIT. After that, each onRunTime tick shows the window once
 * runtime is inside the range and destroys it once runtime reaches the end time, unless a subclass
 * reports that it waits to finish. Subclasses override play, stop, pause, resume and destroy and
 * share playState, mWindow and onWindowListener.
 */
package com.belrebex.player.http.play.window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrebex.player.entity.ColorUtils;
import com.belrebex.player.entity.window.BaseWindow;
import com.belrebex.player.http.play.CountPlay;
import com.belrebex.player.http.play.PlayControl;
import com.belrebex.player.http.play.PlayProgram;
import com.belrebex.player.http.play.PlayState;
import com.belrebex.player.http.play.listener.OnWindowListener;

public abstract class BasePlayWindow<T extends BaseWindow> extends FrameLayout implements PlayControl, CountPlay {

    /**
     * Set by subclasses (the background window sets it true) and read by callers through
     * getIsFinishWindow; nothing in this class acts on it.
     */
    private boolean isFinishWindow = false;
    public boolean getIsFinishWindow(){
        return this.isFinishWindow;
    }
    public void setIsFinishWindow(boolean isFinish){
        this.isFinishWindow = isFinish;
    }

    private int windowWidth,windowHeight;

    /**
     * Copied from the window in countPlay and compared with runtime in onRunTime; both stay 0
     * until countPlay runs.
     */
    protected int startTime;
    protected int endTime;

    protected Context mContext;
    protected OnWindowListener onWindowListener;
    /**
     * Stays UNKNOWN until countPlay sets INIT, and onRunTime starts play only from INIT, so a
     * window that never went through countPlay is never shown by the runtime ticks.
     */
    protected PlayState playState = PlayState.UNKNOWN;

    protected T mWindow;

    public BasePlayWindow(Context context, T window){
        super(context);
        mContext = context;
        mWindow = window;

        // 背景颜色
        if(!TextUtils.isEmpty(mWindow.getBg_color())) {
            setBackgroundColor(ColorUtils.stringToHex(mWindow.getBg_color()));
        }

        // 被设定为true时，onDraw不会被调用
        this.setWillNotDraw(false);
    }

    public void setOnPlayListener(OnWindowListener onWindowListener){
        this.onWindowListener = onWindowListener;
    }

    @Override
    public void init(FrameLayout playRootView){
        // Paint and padding are prepared before the view is attached, so the first layout and draw
        // already see them.
        initLines();
        if(playRootView != null)
            playRootView.addView(this);
        if(!TextUtils.isEmpty(mWindow.getRotate()))
            this.setRotation(Float.parseFloat(mWindow.getRotate()));
        // Kept hidden until play makes it visible.
        this.setVisibility(View.GONE);
    }


    @Override
    public void play() {
        playState = PlayState.PLAY;
        this.setVisibility(View.VISIBLE);
    }

    /**
     * 设置窗口大小与位置
     * @param playWidth
     * @param playHeight
     */
    public void initSize(int playWidth, int playHeight) {
        // Design size is scaled by the program rate, then clamped to the play area. Example: width
        // 400 at rateX 1.5 gives 600; with playWidth 500 it becomes 500, and startX 100 * 1.5 =
        // 150 is moved to 500 - 500 = 0.
        this.windowWidth = (int)(mWindow.getWidth() * PlayProgram.rateX);
        this.windowHeight = (int)(mWindow.getHeight() * PlayProgram.rateY);
        if (playWidth < windowWidth) {
            windowWidth = playWidth;
        }
        if (playHeight < windowHeight) {
            windowHeight = playHeight;
        }
        int startX = (int)(mWindow.getStart_x() * PlayProgram.rateX);
        int startY = (int)(mWindow.getStart_y() * PlayProgram.rateY);
        // Overflowing windows are shifted back rather than shrunk again, so they keep their
        // clamped size and stay inside the play area.
        if(startX + windowWidth > playWidth){
            startX = playWidth - windowWidth;
        }
        if(startY + windowHeight > playHeight){
            startY = playHeight - windowHeight;
        }
        LayoutParams lp = new LayoutParams(windowWidth, windowHeight);
        lp.leftMargin = startX;
        lp.topMargin = startY;
        setLayoutParams(lp);
    }

    protected int getWindowWidth() {
        return this.windowWidth;
    }

    @Override
    public void destroy() {
        // Subclasses call this first and then do their own cleanup.
        if(getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    Paint mPaint;
    /**
     * The border width value is used both as the stroke width and as the padding on all four
     * sides, so child views sit inside the border.
     */
    public void initLines() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE); //空心
        mPaint.setStrokeWidth(mWindow.getWindow_border_type()); //设置线画笔粗细
        mPaint.setAntiAlias(true); //平滑用
        // 设置线颜色
        if(!TextUtils.isEmpty(mWindow.getWindow_border_color())) {
            mPaint.setColor(ColorUtils.stringToHex(mWindow.getWindow_border_color()));
        }
        // 设置padding
        setPadding(mWindow.getWindow_border_type(), mWindow.getWindow_border_type(), mWindow.getWindow_border_type(), mWindow.getWindow_border_type());
    }

    private void drawFrame(Canvas canvas) {
        int window_border_type = mWindow.getWindow_border_type();
        // A zero or negative border value draws nothing.
        if (window_border_type <= 0) {
            return;
        }
        // The stroke is centred on its path, so the rectangle is inset by half the width to keep
        // it inside the view. Example: border 4 gives inset 2 and a rectangle from 2 to width - 2.
        // A border radius that fails to parse leaves square corners.
        int strokeWidth = window_border_type / 2;
        float radius = 0;
        try{
            radius = Float.parseFloat(mWindow.getBorderRadius());
        }catch (Exception e){
        }
        float right = getWidth() - strokeWidth;    //右边外边沿
        float bottom = getHeight() - strokeWidth;   //下边外边沿
        canvas.drawRoundRect(strokeWidth, strokeWidth, right, bottom, radius, radius, mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFrame(canvas);
    }

    /**
     * 获取窗口类型
     * @return
     */
    public String getType() {
        if(mWindow != null)
            return mWindow.getType();
        return "";
    }

    public T getWindow_2() {
        return mWindow;
    }

    /**
     * 进入播放
     * @param runtime
     */
    public void onRunTime(int runtime) {
        // Example with start 5 and end 20: at runtime 5 in state INIT the window plays, and at
        // runtime 20 it is destroyed. Playing only from INIT keeps repeated ticks from calling
        // play again.
        if(runtime >= startTime && runtime <= endTime && playState == PlayState.INIT){
            play();
        }
        // Already finished or stopped windows are left alone, as are subclasses whose isWaitFinish
        // returns true.
        if(runtime >= endTime && playState != PlayState.FINISH && playState != PlayState.STOP && !isWaitFinish()){
            destroy();
        }
    }

    @Override
    public void countPlay() {
        this.startTime = mWindow.getStart_time();
        this.endTime = mWindow.getEnd_time();
        playState = PlayState.INIT;
    }

    // 是否等待播放结束
    protected boolean isWaitFinish(){
        return false;
    }

}
