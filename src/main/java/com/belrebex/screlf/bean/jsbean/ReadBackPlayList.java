package com.belrebex.screlf.bean.jsbean;

import com.belrebex.player.entity.Program;
import com.google.gson.JsonElement;

import java.util.List;

/**
 * The programs read back from a screen, with the groupid and serial of the page's request.
 */
public class ReadBackPlayList {
    private JsonElement groupid;
    private String serial;
    private List<Program> programList;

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

    public List<Program> getProgramList() {
        return programList;
    }

    public void setProgramList(List<Program> programList) {
        this.programList = programList;
    }
}
