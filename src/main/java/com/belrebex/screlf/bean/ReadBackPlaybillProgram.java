/*
 * Mutable progress record for reading one program back from a screen. status holds the stage code
 * that getStateStr turns into a label, sendSize only goes up through addSendSize unless it is set
 * directly, and total, max and progress are set by the caller. It also holds the screen it belongs
 * to and the program's name and uuid.
 */
package com.belrebex.screlf.bean;

import com.belrebex.screlf.bean.jsbean.ScreenBrief;

/**
 * The read-back of one program of a screen's playlist.
 */
public class ReadBackPlaybillProgram {
    /**
     * 0 idle, 1 working, 2 receiving, 3 received, 4 done, 5 connect failed.
     */
    private int status;
    /**
     * Starts at 0 and changes only through addSendSize or setSendSize; nothing here compares it to
     * total or max.
     */
    private int sendSize;
    private int total;
    private int max;
    private int progress;
    /**
     * Identifies which screen this read-back belongs to; the getter returns the stored reference
     * itself.
     */
    private ScreenBrief screenBrief;
    private String programName;
    private String uuid;

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public ScreenBrief getScreenBrief() {
        return screenBrief;
    }

    public void setScreenBrief(ScreenBrief screenBrief) {
        this.screenBrief = screenBrief;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void addSendSize() {
        sendSize++;
    }

    public int getSendSize() {
        return sendSize;
    }

    public void setSendSize(int sendSize) {
        this.sendSize = sendSize;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Codes 0 to 5 each map to a fixed label, and any other code gets a fallback label rather than
     * an exception.
     */
    public String getStateStr() {
        switch (status) {
            case 0:
                return "未开始";
            case 1:
                return "读取中";
            case 2:
                return "接收中";
            case 3:
                return "接收完成";
            case 4:
                return "完成";
            case 5:
                return "连接失败";
            default:
                return "未知";
        }
    }
}
