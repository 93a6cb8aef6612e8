package com.belrebex.player.http.play.listener;

import com.belrebex.player.http.play.window.PlayMusicWindow;

/**
 * MediaPlayer播放音量监听
 *
 */
public interface OnMediaVolumeListener {
    /**
     * 播放音量
     * @param playMusicWindow
     * @param volume
     */
    void onMediaVolume(PlayMusicWindow playMusicWindow,int volume);

    /**
     * 播放完成
     * @param playMusicWindow
     */
    void onMediaFinish(PlayMusicWindow playMusicWindow);
}
