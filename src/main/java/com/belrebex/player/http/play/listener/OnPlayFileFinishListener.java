package com.belrebex.player.http.play.listener;

import com.belrebex.player.http.play.file.PlayFile;

/**
 * 播放文件完成监听
 *
 */
public interface OnPlayFileFinishListener {
    /**
     * 完成
     * @param playFile
     */
    void onFinish(PlayFile playFile);
}
