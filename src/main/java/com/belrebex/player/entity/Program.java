package com.belrebex.player.entity;

import android.text.TextUtils;

import com.belrebex.player.entity.deserializer.WindowInfoDeserializer;
import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.entity.window.BaseWindow;
import com.belrebex.player.utils.KLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A program: its size in px, its windows and its background music. Its JSON (toString) is what
 * the page, the editor's undo list and the controller exchange.
 */
public class Program {
    private String uuid = "";
    private String name;
    private int w;
    private int h;
    private int isAd; // 0 all windows, 1 media + music, 2 text only
    private int status;
    private int duration; // s
    private FileItemStyle music;
    private List<BaseWindow> windows = new ArrayList<>();

    public static class Builder {
        /** Never null: blank or bad JSON gives an empty program. Unknown keys are ignored. */
        public Program create(String json) {
            Program program = null;
            if (!TextUtils.isEmpty(json)) {
                try {
                    program = gson().fromJson(json, Program.class);
                } catch (RuntimeException e) {
                    KLog.e(e);
                }
            }
            return program == null ? new Program() : program;
        }
    }

    private static Gson gson() {
        return new GsonBuilder().registerTypeAdapter(BaseWindow.class, new WindowInfoDeserializer()).create();
    }

    public List<BaseWindow> getWindows() {
        if (windows == null) windows = new ArrayList<>();
        return windows;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public FileItemStyle getMusic() {
        return music;
    }

    /** Program length in seconds, as of the last initPlayNumber(). */
    public int getDuration() {
        return duration;
    }

    /** Brings every window's end time and duration up to date, and the program's length. */
    public void initPlayNumber() {
        int end = 0;
        for (BaseWindow window : getWindows()) {
            window.mathEndTime();
            window.initDuration();
            end = Math.max(end, window.getEnd_time());
        }
        duration = end / 1000;
    }

    public BaseWindow getCheckWindow() {
        for (BaseWindow window : getWindows()) {
            if (window.isCheck()) return window;
        }
        return null;
    }

    public void checkWindow(BaseWindow checked) {
        for (BaseWindow window : getWindows()) {
            window.setCheck(window == checked);
        }
    }

    /** Adds the window on top of the others, with an id, as the checked one. */
    public void createWindow(BaseWindow window) {
        int top = 0;
        for (BaseWindow w : getWindows()) top = Math.max(top, w.getZ_index() + 1);
        window.setZ_index(top);
        if (TextUtils.isEmpty(window.getElementId())) window.setElementId(UUID.randomUUID().toString());
        getWindows().add(window);
        checkWindow(window);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
