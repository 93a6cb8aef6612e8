/*
 * Abstract base for players that keeps the Android Context for subclasses and holds a play
 * listener, leaving every PlayControl method to subclasses.
 */
package com.belrebex.player.http.play;

import android.content.Context;

import com.belrebex.player.http.play.listener.OnPlayListener;

/**
 * Description : 播放器基类
 */
public abstract class BasePlay implements PlayControl {
    protected Context mContext;
    private OnPlayListener onPlayListener;

    public BasePlay(Context context) {
        this.mContext = context;
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }
}
