/*
 * Carries a program and the screens it targets, plus identifiers to send back to the page.
 * getScreenList turns a missing list into an empty one, so checkScreenSerial answers false instead
 * of failing when no list came.
 */
package com.belrebex.screlf.bean.jsbean;

import com.belrebex.player.entity.Program;
import com.belrebex.screlf.bean.FailTaskToScreen;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A program the page pushes to screens; groupid, serial and uuid are echoed back to it as they came.
 */
public class ProgramUpdate implements FailTaskToScreen {
    private List<ScreenBrief> screenList;
    private Program program;
    private JsonElement groupid;
    private String serial;
    private String uuid;

    /**
     * On null a new empty list is returned each time, so adding to that result does not change
     * this object.
     */
    public List<ScreenBrief> getScreenList() {
        return screenList == null ? new ArrayList<>() : screenList;
    }

    public Program getProgram() {
        return program;
    }

    public JsonElement getGroupid() {
        return groupid;
    }

    public void setGroupid(JsonElement groupid) {
        this.groupid = groupid;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The loop calls serial.equals, so a null argument throws, while a brief whose serial is null
     * simply does not match; e.g. "A" checked against briefs "B" and "A" returns true on the
     * second.
     */
    @Override
    public boolean checkScreenSerial(String serial) {
        for (ScreenBrief brief : getScreenList()) {
            if (serial.equals(brief.getSerial())) {
                return true;
            }
        }
        return false;
    }
}
