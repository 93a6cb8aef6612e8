/*
 * Adds to FileItemStyle a frame-visibility flag and a firstMode play-mode code; MusicStyle
 * creates, sorts and selects these items by index and play time.
 */
package com.belrebex.player.entity.style;

public class MusicItemStyle extends FileItemStyle {
    private boolean frameShow;
    private int firstMode;//0:单曲循环，1：列表循环，2：随机播放

    public int getFirstMode() {
        return firstMode;
    }

    public void setFirstMode(int firstMode) {
        this.firstMode = firstMode;
    }

    public boolean isFrameShow() {
        return frameShow;
    }

    public void setFrameShow(boolean frameShow) {
        this.frameShow = frameShow;
    }
}
