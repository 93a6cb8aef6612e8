/*
 * Keeps the known screens in one static list, loaded as JSON from SPUtils and searched by IP,
 * serial or Bluetooth address. Changes come through the merge, status, name, login and remove
 * calls. Every public method takes the class lock, except checkContainsSerial and
 * checkContainsNet, which call locked lookups. Each change goes through save, which rewrites the
 * stored JSON and posts a ScreenListEvent. Until initScreenList runs, the other methods see an
 * empty list.
 */
package com.belrebex.screlf.wxapi.utils;

import android.content.Context;
import android.text.TextUtils;

import com.belrebex.player.utils.SPUtils;
import com.belrebex.screlf.bean.jsbean.ScreenBrief;
import com.belrebex.screlf.event.ScreenListEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved list of known screens. Every change is stored and announced with a ScreenListEvent, so the page
 * shows the new list.
 * Status: 1 found over Bluetooth, 2 Bluetooth connected (needs a network), 3 and 4 reconnect over TCP
 * (4 also offline), 5 online.
 */
public class ScreenListUtils {
    private static final String KEY = "screen_list";
    /**
     * Starts empty until initScreenList replaces it with the saved entries.
     */
    private static List<ScreenBrief> screenList = new ArrayList<>();

    public static synchronized void initScreenList(Context context) {
        List<ScreenBrief> saved = new Gson().fromJson(SPUtils.getInstance().getString(KEY),
                new TypeToken<List<ScreenBrief>>() {
                }.getType());
        // A null result from Gson, when nothing is saved, becomes a new list so that later adds
        // still work.
        screenList = saved == null ? new ArrayList<>() : saved;
    }

    public static synchronized List<ScreenBrief> getScreenList() {
        // Returns the live list, not a copy, so callers see later changes and iterate over it
        // outside the lock.
        return screenList;
    }

    public static synchronized ScreenBrief getScreenBrief(String ip) {
        for (ScreenBrief brief : screenList) {
            // A null or empty ip matches nothing; the first entry with an equal IP is returned.
            if (!TextUtils.isEmpty(ip) && ip.equals(brief.getIp())) return brief;
        }
        return null;
    }

    public static synchronized ScreenBrief getSerialScreenBrief(String serial) {
        for (ScreenBrief brief : screenList) {
            if (!TextUtils.isEmpty(serial) && serial.equals(brief.getSerial())) return brief;
        }
        return null;
    }

    public static boolean checkContainsSerial(String serial) {
        return getSerialScreenBrief(serial) != null;
    }

    public static synchronized boolean checkContainsBt(String btAddress) {
        for (ScreenBrief brief : screenList) {
            if (!TextUtils.isEmpty(btAddress) && btAddress.equals(brief.getBtAddress())) return true;
        }
        return false;
    }

    public static boolean checkContainsNet(String ip) {
        return getScreenBrief(ip) != null;
    }

    /**
     * Merges the screen into the entry that is the same screen, or adds it. source tells who reports it:
     * 1 Bluetooth discovery, 2 Bluetooth reconnect, 3 page bind, 4 TCP login, 5 Wi-Fi settings.
     */
    public static synchronized void updateAddScreen(ScreenBrief screenBrief, int source) {
        // A null screen is ignored, so nothing is saved or posted.
        if (screenBrief == null) return;
        for (ScreenBrief brief : screenList) {
            // checkUpdate decides whether two entries are the same screen. Only the first match is
            // merged, and the object passed in is not kept.
            if (brief.checkUpdate(screenBrief)) {
                brief.update(screenBrief);
                save();
                return;
            }
        }
        screenList.add(screenBrief);
        save();
    }

    public static synchronized void updateScreenState(String serial, int status) {
        ScreenBrief brief = getSerialScreenBrief(serial);
        // Saving only when the status really changes avoids a storage write and an event for each
        // repeated report.
        if (brief != null && brief.getStatus() != status) {
            brief.setStatus(status);
            save();
        }
    }

    public static synchronized void updateScreenName(String serial, String name) {
        ScreenBrief brief = getSerialScreenBrief(serial);
        // Unlike the status, the name is stored and announced even when it has not changed.
        if (brief != null) {
            brief.setName(name);
            save();
        }
    }

    public static synchronized void updateLoginUserPass(String serial, String user, String pass) {
        ScreenBrief brief = getSerialScreenBrief(serial);
        if (brief != null) {
            brief.setUsername(user);
            brief.setPassword(pass);
            save();
        }
    }

    public static synchronized void removeUpdateScreen(String serial) {
        ScreenBrief brief = getSerialScreenBrief(serial);
        if (brief != null) {
            screenList.remove(brief);
            save();
        }
    }

    /**
     * Callers hold the class lock, so the list cannot change while it is being serialised; the
     * event is posted after the write is issued.
     */
    private static void save() {
        SPUtils.getInstance().put(KEY, new Gson().toJson(screenList));
        EventBus.getDefault().post(new ScreenListEvent());
    }
}
