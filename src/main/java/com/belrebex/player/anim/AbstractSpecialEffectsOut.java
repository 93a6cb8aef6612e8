package com.belrebex.player.anim;

import android.graphics.Canvas;
import android.view.View;

/**
 * Holds the timing of a Canvas effect: the impls paint the mask for pauseTime - getStart() - delay.
 */
public abstract class AbstractSpecialEffectsOut implements SpecialEffectsOut {
    protected long duration;
    protected long delay;
    protected long pauseTime;
    protected boolean isPause;
    private long start;
    private long pausedAt;

    /** start: when the run began; played: ms of it already shown before a pause. */
    @Override
    public void effectOut(View view, long duration, long delay, AniListener aniListener, Canvas canvas, long start, int played) {
        this.duration = duration;
        this.delay = delay;
        if (this.start == 0) this.start = start - played;
    }

    public long getStart() {
        return start;
    }

    @Override
    public boolean getIsPause() {
        return isPause;
    }

    /** Resuming moves the origin on by the paused span, so the effect goes on where it stopped. */
    @Override
    public void isPause(boolean isPause) {
        if (isPause && !this.isPause) pausedAt = System.currentTimeMillis();
        if (!isPause && this.isPause) start += System.currentTimeMillis() - pausedAt;
        this.isPause = isPause;
    }
}
