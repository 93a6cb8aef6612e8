/*
 * Holds a program, its ad entries and the target screens. checkScreenSerial, required by
 * FailTaskToScreen, tests whether a serial belongs to one of the targets. The list getters return
 * a new empty list when the field is null, so callers can iterate without null checks, but
 * anything added to that empty list is not stored.
 */
package com.belrebex.screlf.bean.jsbean;

import com.belrebex.player.entity.Program;
import com.belrebex.screlf.bean.AdProgram;
import com.belrebex.screlf.bean.FailTaskToScreen;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad program the page publishes to screens with its ad list; type and uuid are echoed back as they came.
 */
public class AdProgramUpdate implements FailTaskToScreen {
    private List<ScreenBrief> screenList;
    private Program program;
    private List<AdProgram> adProgram;
    private JsonElement type;
    private String uuid;

    public List<ScreenBrief> getScreenList() {
        return screenList == null ? new ArrayList<>() : screenList;
    }

    public Program getProgram() {
        return program;
    }

    public List<AdProgram> getAdProgram() {
        return adProgram == null ? new ArrayList<>() : adProgram;
    }

    public JsonElement getType() {
        return type;
    }

    public void setType(JsonElement type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean checkScreenSerial(String serial) {
        // Linear scan in list order. serial must not be null because equals is called on it, while
        // a brief with a null serial simply does not match.
        for (ScreenBrief brief : getScreenList()) {
            if (serial.equals(brief.getSerial())) {
                return true;
            }
        }
        return false;
    }
}
