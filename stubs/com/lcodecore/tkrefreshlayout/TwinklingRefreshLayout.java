// Stand-in for tkrefreshlayout's TwinklingRefreshLayout (not served by any registry): pull down to refresh, pull up to load more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Drags its content by half the finger's travel when the content can scroll no further that way;
 * released past the spinner's height it shows the spinner and calls the listener until
 * finishRefreshing / finishLoadmore.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    /**
     * The header and footer here are plain ProgressBars that this stub builds itself; in
     * tkrefreshlayout they are its own header and bottom views, which can be swapped through
     * setHeaderView and setBottomView.
     */
    private final ProgressBar header, footer;
    private final int spinner, touchSlop;
    private RefreshListenerAdapter listener;
    private int state = IDLE;
    private float downY;
    private boolean dragging;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = (int) (48 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = spinner(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footer = spinner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar spinner(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(spinner, spinner, gravity));
        return bar;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void startRefresh() {
        if (state != IDLE) return;
        offsetContent(spinner);
        begin(REFRESHING);
    }

    public void finishRefreshing() {
        if (state == REFRESHING) end();
    }

    public void finishLoadmore() {
        if (state == LOADING) end();
    }

    private void begin(int newState) {
        state = newState;
        (newState == REFRESHING ? header : footer).setVisibility(VISIBLE);
        if (listener == null) return;
        if (newState == REFRESHING) listener.onRefresh(this);
        else listener.onLoadMore(this);
    }

    private void end() {
        state = IDLE;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) child.animate().translationY(0).start();
        }
    }

    private void offsetContent(float dy) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) child.setTranslationY(dy);
        }
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer && canScroll(child, direction)) return true;
        }
        return false;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != IDLE) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            dragging = Math.abs(dy) > touchSlop && !contentCanScroll(dy > 0 ? -1 : 1);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != IDLE) return false;
        float dy = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) dragging = Math.abs(dy) * 2 > touchSlop && !contentCanScroll(dy > 0 ? -1 : 1);
                if (dragging) offsetContent(Math.max(-2 * spinner, Math.min(2 * spinner, dy)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = dragging && ev.getActionMasked() == MotionEvent.ACTION_UP;
                dragging = false;
                if (released && dy >= spinner) {
                    offsetContent(spinner);
                    begin(REFRESHING);
                } else if (released && dy <= -spinner) {
                    offsetContent(-spinner);
                    begin(LOADING);
                } else {
                    end();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
