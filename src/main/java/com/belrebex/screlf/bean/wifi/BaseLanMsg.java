package com.belrebex.screlf.bean.wifi;

import com.belrebex.screlf.wxapi.utils.StringUtil;
import com.google.gson.Gson;

/**
 * The JSON envelope of every message between the app and a box: a command code, its data and a message text.
 */
public class BaseLanMsg<T> {
    private int code;
    private T data;
    private String message;

    public BaseLanMsg() {
    }

    public BaseLanMsg(int code) {
        this.code = code;
    }

    public BaseLanMsg(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The Wi-Fi progress text of a WIFI_TOAST message, whose data is the state number.
     */
    public String getWifiMsg() {
        return data instanceof Number ? StringUtil.INSTANCE.getMessage(((Number) data).intValue()) : "";
    }

    public String toJSON() {
        return new Gson().toJson(this);
    }
}
