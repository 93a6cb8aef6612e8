/*
 * A callback interface that receives an int index when playback finishes.
 */
package tv.danmaku.ijk.media.utils;

public interface OnVideoFinishListener {

    /**
     * 播放完成
     */
    void onVideoFinishListener(int index);
}
