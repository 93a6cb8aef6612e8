/*
 * Describes one known screen by its network and hardware identifiers, credentials, size, status
 * and auth state, plus two local flags for main-screen and selection. checkUpdate decides whether
 * an incoming description refers to the same screen, and update then merges that description into
 * this one. compareTo lets a list of screens be sorted by status.
 */
package com.belrebex.screlf.bean.jsbean;

import android.text.TextUtils;

/**
 * The natural ordering sorts by status, highest first, and is unrelated to equality of
 * identifiers.
 */
public class ScreenBrief implements Comparable<ScreenBrief>{
    private String uuid;
    private String mac;
    private long ts;
    private String ip;
    private int status;

    private String serial;
    private String mac2;
    private String mac1;
    private int width;
    private int height;
    private String name;

    private String btAddress;
    private String username;
    private String password;
    private String authState;

    /**
     * Neither mainScreen nor selected is touched by update, so both survive a merge.
     */
    private boolean mainScreen;
    private boolean selected;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isMainScreen() {
        return mainScreen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getMac2() {
        return mac2;
    }

    public void setMac2(String mac2) {
        this.mac2 = mac2;
    }

    public String getMac1() {
        return mac1;
    }

    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }

    public void setMainScreen(boolean mainScreen) {
        this.mainScreen = mainScreen;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * Null is returned as "", and update reads ip through this getter, so an unset incoming ip
     * never overwrites the stored one.
     */
    public String getIp() {
        return ip==null? "" :ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBtAddress() {
        return btAddress;
    }

    public void setBtAddress(String btAddress) {
        this.btAddress = btAddress;
    }

    public String getUsername() {
        return username==null? "" :username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password==null? "" :password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean checkUpdate(ScreenBrief status) {
        try {
            if (status != null) {
                if ((!TextUtils.isEmpty(status.ip) && status.ip.equals(this.ip))||
                        (!TextUtils.isEmpty(status.serial)&&status.serial.equals(this.serial))
                        || (!TextUtils.isEmpty(status.mac)&&!"02:00:00:00:00:00".equals(status.mac)&&status.mac.equals(this.mac))|| (!TextUtils.isEmpty(status.btAddress)&&status.btAddress.equals(this.btAddress))) {
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The argument must be non-null, since its getters are called without a check. String fields
     * are copied only when non-empty and ts only when above 0. In contrast, status, width, height
     * and authState are always overwritten, even with 0 or null. Example: a stored width of 1920
     * becomes 0 if the incoming width was never set.
     */
    public void update(ScreenBrief status) {
        if (!TextUtils.isEmpty(status.getMac1())){
            this.mac1=status.getMac1();
        }
        if (!TextUtils.isEmpty(status.getName())){
            this.name=status.getName();
        }
        if (!TextUtils.isEmpty(status.getMac2())){
            this.mac2=status.getMac2();
        }
        if (!TextUtils.isEmpty(status.getSerial())){
            this.serial = status.getSerial();
        }

        if (!TextUtils.isEmpty(status.getMac())){
            this.mac = status.getMac();
        }
        if (!TextUtils.isEmpty(status.getIp())){
            this.ip = status.getIp();
        }

        if (status.getTs()>0){
            this.ts = status.getTs();
        }
        if (!TextUtils.isEmpty(status.getUuid())){
            this.uuid = status.getUuid();
        }
        this.status = status.getStatus();

        if (!TextUtils.isEmpty(status.getBtAddress())){
            this.btAddress = status.getBtAddress();
        }
        if (!TextUtils.isEmpty(status.getUsername())){
            this.username = status.getUsername();
        }
        if (!TextUtils.isEmpty(status.getPassword())){
            this.password = status.getPassword();
        }
        this.width = status.getWidth();
        this.height = status.getHeight();
        // authState is read directly from the field, so a null incoming value clears the stored
        // state.
        this.authState = status.authState;
    }

    /**
     * Lists the identifier, network, credential, status and main-screen fields, but leaves out
     * width, height, authState and selected.
     */
    @Override
    public String toString() {
        return "ScreenBrief{" +
                "uuid='" + uuid + '\'' +
                ", mac='" + mac + '\'' +
                ", serial='" + serial + '\'' +
                ", mac2='" + mac2 + '\'' +
                ", mac1='" + mac1 + '\'' +
                ", name='" + name + '\'' +
                ", ts=" + ts +
                ", ip='" + ip + '\'' +
                ", status=" + status +
                ", btAddress='" + btAddress + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", mainScreen=" + mainScreen +
                '}';
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }


    /**
     * Subtracts this status from the other's, so higher status sorts first. Example: this.status 0
     * against o.status 1 gives 1, which places this after o.
     */
    @Override
    public int compareTo(ScreenBrief o) {
        return o.getStatus()-status;
    }
}
