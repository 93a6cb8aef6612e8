/*
 * Bundles a play bill, the programs it refers to, and the screens it targets. It also answers
 * FailTaskToScreen's check of whether a given screen serial is among those targets.
 */
package com.belrebex.screlf.bean.jsbean;

import com.belrebex.player.entity.Program;
import com.belrebex.player.entity.guides.PlayBill;
import com.belrebex.screlf.bean.FailTaskToScreen;

import java.util.ArrayList;
import java.util.List;

public class PlaybillUpdate implements FailTaskToScreen {
    private PlayBill playList;
    private List<Program> programList;
    private List<ScreenBrief> screenList;

    public PlayBill getPlayList() {
        return playList;
    }

    public void setPlayList(PlayBill playList) {
        this.playList = playList;
    }

    /**
     * Returns a new empty list when none was set; adding to that returned list does not store it,
     * so use setProgramList to populate.
     */
    public List<Program> getProgramList() {
       return programList==null? new ArrayList<>() :programList;
    }

    public void setProgramList(List<Program> programList) {
        this.programList = programList;
    }

    public List<ScreenBrief> getScreenList() {
         return   screenList==null? new ArrayList<>() :screenList;
    }

    public void setScreenList(List<ScreenBrief> screenList) {
        this.screenList = screenList;
    }

    /**
     * Scans the target screens in order and returns on the first serial that matches exactly, so
     * duplicate entries are harmless. The serial argument must be non-null because equals is
     * called on it. A screen with a null serial never matches.
     */
    @Override
    public boolean checkScreenSerial(String serial) {
       for (ScreenBrief brief:getScreenList()){
           if (serial.equals(brief.getSerial())){
               return true;
           }
       }
        return false;
    }
}
