/*
 * One-method contract for counting plays; implementations decide when to count.
 */
package com.belrebex.player.http.play;

public interface CountPlay {

    /**
     * 计算播放多少次
     */
    void countPlay();
}
