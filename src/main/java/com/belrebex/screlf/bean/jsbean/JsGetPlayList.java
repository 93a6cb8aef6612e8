package com.belrebex.screlf.bean.jsbean;

import com.belrebex.player.entity.guides.PlayBill;
import com.google.gson.JsonElement;

/**
 * The page's request for a screen's playlist programs; the box sends it back with 2024.
 */
public class JsGetPlayList {
    private PlayBill playBill;
    private JsonElement groupid;
    private String serial;

    public PlayBill getPlayBill() {
        return playBill;
    }

    public JsonElement getGroupid() {
        return groupid;
    }

    public String getSerial() {
        return serial;
    }
}
