package com.belrebex.screlf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.screlf.listener.OnVisibilityListener;

/**
 * An invisible view in the material popups that reports when its window is shown or hidden again
 * (e.g. on coming back from the material manager), so the popup can reload its list.
 */
public class ShowListenerView extends View {
    private OnVisibilityListener onVisibilityListener;

    public ShowListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVisibilityListener(OnVisibilityListener onVisibilityListener) {
        this.onVisibilityListener = onVisibilityListener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (onVisibilityListener != null) {
            onVisibilityListener.onVisibility(visibility);
        }
    }
}
