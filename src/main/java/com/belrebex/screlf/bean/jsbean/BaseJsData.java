/*
 * Built with an apiType and optionally a serial, then filled through setters and turned into JSON
 * by toJsonStr for the page; a default Gson leaves out fields that are still null.
 */
package com.belrebex.screlf.bean.jsbean;

import com.google.gson.Gson;

/**
 * The envelope between the page and native code: what is asked (apiType), of which screen, and its data.
 */
public class BaseJsData<T> {
    private String apiType;
    private String ip;
    private String serial;
    /**
     * Typed by T, so whatever object was set here is written as the payload.
     */
    private T data;
    private String type;

    public BaseJsData(String apiType) {
        this.apiType = apiType;
    }

    public BaseJsData(String apiType, String serial) {
        this.apiType = apiType;
        this.serial = serial;
    }

    public String getApiType() {
        return apiType;
    }

    public void setApiType(String apiType) {
        this.apiType = apiType;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A new Gson is made on each call, and data is written according to the class of the object it
     * actually holds.
     */
    public String toJsonStr() {
        return new Gson().toJson(this);
    }
}
