/*
 * Carries individual ad play log entries as a LAN message. The list constructor sets code
 * PLAY_LOG_RESP and keeps the given list as is, null included.
 */
package com.belrebex.screlf.bean.wifi;

import com.belrebex.screlf.bean.adreport.PlayAdLog;

import java.util.List;

public class LanPlayLogMsg extends BaseLanMsg {
    private List<PlayAdLog> playAdLogs;

    public LanPlayLogMsg() {
    }

    public LanPlayLogMsg(List<PlayAdLog> playAdLogs) {
        setCode(LanCMD.PLAY_LOG_RESP);
        this.playAdLogs = playAdLogs;
    }

    public List<PlayAdLog> getPlayAdLogs() {
        return playAdLogs;
    }

    public void setPlayAdLogs(List<PlayAdLog> playAdLogs) {
        this.playAdLogs = playAdLogs;
    }
}
