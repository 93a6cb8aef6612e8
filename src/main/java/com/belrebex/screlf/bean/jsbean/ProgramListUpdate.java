/*
 * Pairs a play bill with the screens it should go to; unlike PlaybillUpdate it carries no program
 * list and offers no serial check.
 */
package com.belrebex.screlf.bean.jsbean;

import com.belrebex.player.entity.guides.PlayBill;

import java.util.ArrayList;
import java.util.List;

public class ProgramListUpdate{
    private PlayBill playList;
    private List<ScreenBrief> screenList;

    public PlayBill getPlayList() {
        return playList;
    }

    public void setPlayList(PlayBill playList) {
        this.playList = playList;
    }

    /**
     * Gives a new empty list when unset, so adding to the result of this call is not kept.
     */
    public List<ScreenBrief> getScreenList() {
         return   screenList==null? new ArrayList<>() :screenList;
    }

    public void setScreenList(List<ScreenBrief> screenList) {
        this.screenList = screenList;
    }

}
