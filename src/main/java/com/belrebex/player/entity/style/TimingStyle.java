/*
 * Holds the settings of a timing window on top of the shared text style: the timing kind, the up
 * and down texts with their display modes, count bounds, a list of display flags and start and end
 * count strings. Each field is reached only through its own getter and setter, with no checks or
 * links between fields, so callers must keep any rule between them.
 */
package com.belrebex.player.entity.style;

import java.util.List;

/**
 * 时钟类非基本文本属性
 */

public class TimingStyle extends BaseTextStyle {
    /**
     * Read through getTimingType, which turns a null here into an empty string, so callers
     * comparing the type never receive null.
     */
    private String timingType; // 计时类型
    private String upTimeConstent;// 计时开始常量
    private String downTimeConstent;

    private String upTimeText;// upTiming开始计时的文字
    /**
     * Both display texts start as "absolute", unlike the plain text fields here, which start as
     * null.
     */
    private String upTimeDisplayText = "absolute";
    private String downTimeText;// downTiming开始计时的文字
    private String downTimeDisplayText = "absolute";
    private int startCountNum;// 开始递增数量
    private int endCountNum;// 结束递增数量
    /**
     * Null until setMode is called, unlike the seven-entry default list in WeatherStyle.
     */
    private List<Boolean> mode;// 时区时间显示选项
    /**
     * Taken once per instance, at construction, as the current epoch milliseconds written as
     * decimal text. Field initializers run in order, so end_count below copies this same string,
     * and both ends of a new timer are equal until a setter changes one of them.
     */
    private String start_count = String.valueOf(System.currentTimeMillis());// 新建计时窗从现在开始
    private String end_count = start_count;

    public String getStart_count() {
        return start_count;
    }

    public void setStart_count(String start_count) {
        this.start_count = start_count;
    }

    public String getEnd_count() {
        return end_count;
    }

    public void setEnd_count(String end_count) {
        this.end_count = end_count;
    }

    public List<Boolean> getMode() {
        return mode;
    }

    public void setMode(List<Boolean> mode) {
        this.mode = mode;
    }

    public String getTimingType() {
        return timingType == null ? "" : timingType;
    }

    public void setTimingType(String timingType) {
        this.timingType = timingType;
    }

    public String getDownTimeConstent() {
        return downTimeConstent;
    }

    public void setDownTimeConstent(String downTimeConstent) {
        this.downTimeConstent = downTimeConstent;
    }

    public String getUpTimeConstent() {
        return upTimeConstent;
    }

    public void setUpTimeConstent(String upTimeConstent) {
        this.upTimeConstent = upTimeConstent;
    }

    public String getUpTimeDisplayText() {
        return upTimeDisplayText;
    }

    public void setUpTimeDisplayText(String upTimeDisplayText) {
        this.upTimeDisplayText = upTimeDisplayText;
    }

    public String getDownTimeDisplayText() {
        return downTimeDisplayText;
    }

    public void setDownTimeDisplayText(String downTimeDisplayText) {
        this.downTimeDisplayText = downTimeDisplayText;
    }

    public String getDownTimeText() {
        return downTimeText;
    }

    public void setDownTimeText(String downTimeText) {
        this.downTimeText = downTimeText;
    }

    public String getUpTimeText() {
        return upTimeText;
    }

    public void setUpTimeText(String upTimeText) {
        this.upTimeText = upTimeText;
    }

    public int getStartCountNum() {
        return startCountNum;
    }

    public void setStartCountNum(int startCountNum) {
        this.startCountNum = startCountNum;
    }

    public int getEndCountNum() {
        return endCountNum;
    }

    public void setEndCountNum(int endCountNum) {
        this.endCountNum = endCountNum;
    }
}
