/*
 * A FrameLayout base for the preview windows, generic over the BaseWindow entity that supplies its
 * colours, border, rotation, position, size and timing. init() attaches the window to a parent
 * hidden, initSize() scales and places it, and play() makes it visible. countPlay() separately
 * loads the start and end times and resets the state to INIT. Subclasses share playState, mWindow
 * and onWindowListener, and report their own events through that listener. In onDraw it paints an
 * optional rounded border inside the padding that initLines() reserves.
 */
package com.belrebex.player.preview.window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrebex.player.entity.ColorUtils;
import com.belrebex.player.entity.window.BaseWindow;
import com.belrebex.player.preview.CountPreview;
import com.belrebex.player.preview.PreviewControl;
import com.belrebex.player.preview.PreviewProgram;
import com.belrebex.player.preview.PreviewState;
import com.belrebex.player.preview.listener.OnPreviewWindowListener;

public abstract class BasePreviewWindow<T extends BaseWindow> extends FrameLayout implements PreviewControl, CountPreview {

    protected OnPreviewWindowListener onWindowListener;
    protected Context mContext;
    /**
     * Only changed through setIsFinishWindow; PreviewBackgroundWindow sets it to true in its
     * constructor.
     */
    private boolean isFinishWindow = false;
    protected T mWindow;

    protected PreviewState playState = PreviewState.UNKNOWN;
    protected int startTime;
    protected int endTime;

    Paint mPaint;

    public boolean getIsFinishWindow() {
        return isFinishWindow;
    }

    public void setIsFinishWindow(boolean b) {
        this.isFinishWindow = b;
    }

    public  BasePreviewWindow(Context context, T mWindow) {
        super(context);
        this.mContext = context;
        this.mWindow = mWindow;
        if (!TextUtils.isEmpty(mWindow.getBg_color())) {
            this.setBackgroundColor(ColorUtils.stringToHex(this.mWindow.getBg_color()));
        }
        // A FrameLayout skips onDraw by default; clearing this flag lets onDraw paint the border.
        this.setWillNotDraw(false);
    }

    public void setOnPlayListener(OnPreviewWindowListener onPlayListener) {
        this.onWindowListener = onPlayListener;
    }

    @Override
    public void init(FrameLayout parentView) {
        initLines();
        if(parentView != null) {
            parentView.addView(this);
        }
        if(!TextUtils.isEmpty(mWindow.getRotate())) {
            setRotation(Float.parseFloat(mWindow.getRotate()));
        }
        // Stays hidden until play() makes it visible.
        setVisibility(View.GONE);
    }

    @Override
    public void play() {
        playState = PreviewState.PLAY;
        this.setVisibility(VISIBLE);
    }

    private int windowWidth;
    private int windowHeight;

    /**
     * Sizes are scaled by PreviewProgram.rateX and rateY and clamped to the screen, and the origin
     * is pulled back so the window ends inside the screen. For example, with rateX 1.5 and a
     * screen 1920 px wide, a width of 1000 becomes 1500 and a start_x of 600 becomes 900; because
     * 900 + 1500 exceeds 1920, left becomes 420.
     */
    public void initSize(int singleScreenWidth, int singleScreenHeight) {
        windowWidth = (int)(mWindow.getWidth() * PreviewProgram.rateX);
        windowHeight = (int)(mWindow.getHeight() * PreviewProgram.rateY);

        if(singleScreenWidth < windowWidth) {
            windowWidth = singleScreenWidth;
        }
        if(singleScreenHeight < windowHeight) {
            windowHeight = singleScreenHeight;
        }
        int left = (int)(mWindow.getStart_x() * PreviewProgram.rateX);
        int top = (int)(mWindow.getStart_y() * PreviewProgram.rateY);
        if(left + windowWidth > singleScreenWidth) {
            left = singleScreenWidth - windowWidth;
        }
        if(top + windowHeight > singleScreenHeight) {
            top = singleScreenHeight - windowHeight;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(windowWidth, windowHeight);
        setX(left);
        setY(top);
        this.setLayoutParams(layoutParams);
    }

    protected int getWindowWidth() {
        return windowWidth;
    }

    @Override
    public void destroy() {
        // Removes itself only when its parent is a ViewGroup, so calling it on a detached window
        // does nothing.
        if(this.getParent() != null && (this.getParent() instanceof  ViewGroup)) {
            ((ViewGroup)(this.getParent())).removeView(this);
        }
    }

    /**
     * The border type value serves as both the stroke width and the padding on every side, which
     * keeps children out of the band where the frame is drawn.
     */
    public void initLines() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mWindow.getWindow_border_type());
        mPaint.setAntiAlias(true);


        if (!TextUtils.isEmpty(mWindow.getWindow_border_color())) {
            mPaint.setColor(ColorUtils.stringToHex(mWindow.getWindow_border_color()));
        }
        setPadding(mWindow.getWindow_border_type(), mWindow.getWindow_border_type(), mWindow.getWindow_border_type(), mWindow.getWindow_border_type());
    }

    private void drawFrame(Canvas canvas) {
        if (mWindow.getWindow_border_type() <= 0) {
            return;
        }
        float r = 0f;
        // The rectangle is inset by half the stroke width because a stroke is centred on its path;
        // with a border of 4 it runs from 2 to width minus 2, so the whole stroke stays inside the
        // view.
        int pad = mWindow.getWindow_border_type()/2;
        // A radius that cannot be parsed leaves r at 0, which gives square corners.
        try {
            r = Float.parseFloat(mWindow.getBorderRadius());
        } catch (Exception e) { }

        canvas.drawRoundRect(pad, pad,getWidth() - pad, getHeight() - pad, r, r, mPaint);
    }
    @Override

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFrame(canvas);
    }

    public String getType() {
        if(mWindow != null) {
            return mWindow.getType();
        }
        // Returns an empty string instead of null when there is no window entity.
        return "";
    }

    public T getWindow_2() {
        return mWindow;
    }

    @Override
    public void countPlay() {
        // Loads the timing from the entity and resets the state to INIT without changing
        // visibility.
        startTime = mWindow.getStart_time();
        endTime = mWindow.getEnd_time();
        playState = PreviewState.INIT;
    }
}
