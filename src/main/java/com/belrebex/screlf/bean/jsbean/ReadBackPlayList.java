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

    public void setGroupid(JsonElement groupid) {
        this.groupid = groupid;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setProgramList(List<Program> programList) {
        this.programList = programList;
    }
}
