/*
 * Mutable progress record for uploading a playlist to one screen. status holds the stage code
 * shown by getStateStr, sendSize counts up through addSendSize, total, max and progress are set by
 * the caller, and fileList holds the file entries to send.
 */
package com.belrebex.screlf.bean;

import com.belrebex.screlf.bean.jsbean.ScreenBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * The upload of a playlist's programs and files to one screen.
 */
public class UploadPlaybillProgram {
    /**
     * 1 sending, 2 transferring files, 3 files transferred, 4 done, 5 failed.
     */
    private int status;
    private int sendSize;
    private int total;
    private int max;
    private int progress;
    private ScreenBrief screenBrief;
    /**
     * Starts as an empty list, so getFileList returns null only after setFileList(null); the
     * getter and setter hand over the list itself, not a copy.
     */
    private List<String> fileList = new ArrayList<>();

    public List<String> getFileList() {
        return fileList;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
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

    /**
     * Raises sendSize by one per call, with no upper bound checked against total or max.
     */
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
     * Code 0, the value before any setStatus call, has its own label alongside codes 1 to 5; any
     * other value gets a fallback label.
     */
    public String getStateStr() {
        switch (status) {
            case 0:
                return "未上传";
            case 1:
                return "发送中";
            case 2:
                return "传输中";
            case 3:
                return "传输完成";
            case 4:
                return "完成";
            case 5:
                return "失败";
            default:
                return "未知";
        }
    }
}
