/*
 * Mutable upload record for one ScreenBrief, holding a status code, a sent count, a total, and a
 * progress/max pair. getStateStr maps the status code to a label, and getProgressStr formats
 * progress over max. Neither reads sendSize or total, and nothing here keeps the two pairs in
 * step.
 */
package com.belrebex.screlf.bean;

import com.belrebex.screlf.bean.jsbean.ScreenBrief;

public class UploadProgram {
    private int status;  //0 未上传 1 上传中  2上传完成 3 上传失败
    private int sendSize;
    private int total;
    private int max;
    private int progress;
    private ScreenBrief screenBrief;

    public ScreenBrief getScreenBrief() {
        return screenBrief;
    }

    public void setScreenBrief(ScreenBrief screenBrief) {
        this.screenBrief = screenBrief;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Adds one per call with no upper bound; nothing here compares sendSize against total.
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
     * Any status outside 0 to 3 falls to the default branch and reads as unknown.
     */
    public String getStateStr() {
        String state;
        switch (status) {
            default:
                state = "未知";
                break;
            case 0:
                state = "未上传";
                break;
            case 1:
                state = "上传中";
                break;
            case 2:
                state = "上传完成";
                break;
            case 3:
                state = "上传失败";
                break;
        }

        return state;
    }

    /**
     * A plain text join with no division: progress 3 and max 10 give "3/10".
     */
    public String getProgressStr() {
        return progress + "/" + max;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
