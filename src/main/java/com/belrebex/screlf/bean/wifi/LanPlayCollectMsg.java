/*
 * Carries ad play collection summaries as a LAN message. Building it from a list sets code
 * PLAY_COLLECT_RESP, while the empty constructor sets no code. The list is stored by reference,
 * not copied.
 */
package com.belrebex.screlf.bean.wifi;

import com.belrebex.screlf.bean.adreport.PlayAdLogCollect;

import java.util.List;

public class LanPlayCollectMsg extends BaseLanMsg {
    private List<PlayAdLogCollect> playAdLogCollects;

    public LanPlayCollectMsg() {
    }

    public LanPlayCollectMsg(List<PlayAdLogCollect> playAdLogCollects) {
        setCode(LanCMD.PLAY_COLLECT_RESP);
        this.playAdLogCollects = playAdLogCollects;
    }

    public List<PlayAdLogCollect> getPlayAdLogCollects() {
        return playAdLogCollects;
    }

    public void setPlayAdLogCollects(List<PlayAdLogCollect> playAdLogCollects) {
        this.playAdLogCollects = playAdLogCollects;
    }
}
