/*
 * Extends BaseTextStyle with digital clock settings: a time zone string, flags for showing date,
 * week and time, and integer codes for date format and style, time layout, colour scheme and 12-
 * or 24-hour mode. All members are plain storage with no range checks. Unlike AnalogClockStyle,
 * the date format and style are ints, so no parsing or fallback happens here.
 */
package com.belrebex.player.entity.style;

public class DigitalClockStyle extends BaseTextStyle {


    private String timeZone;
    private boolean date;
    private int dateFormat;
    private int dateStyle;
    private boolean week;

    private boolean time;
    private int timeShowStyle;//显示样式
    private int timeStyle;//配色方案
    /**
     * When unset this defaults to 0, which the field note maps to the 12-hour form.
     */
    private int timeWay;//12:0/24：1


    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public boolean isDate() {
        return date;
    }

    public void setDate(boolean date) {
        this.date = date;
    }

    public int getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(int dateFormat) {
        this.dateFormat = dateFormat;
    }

    public int getDateStyle() {
        return dateStyle;
    }

    public void setDateStyle(int dateStyle) {
        this.dateStyle = dateStyle;
    }

    public boolean isWeek() {
        return week;
    }

    public void setWeek(boolean week) {
        this.week = week;
    }

    public boolean isTime() {
        return time;
    }

    public void setTime(boolean time) {
        this.time = time;
    }

    public int getTimeShowStyle() {
        return timeShowStyle;
    }

    public void setTimeShowStyle(int timeShowStyle) {
        this.timeShowStyle = timeShowStyle;
    }

    public int getTimeStyle() {
        return timeStyle;
    }

    public void setTimeStyle(int timeStyle) {
        this.timeStyle = timeStyle;
    }

    public int getTimeWay() {
        return timeWay;
    }

    public void setTimeWay(int timeWay) {
        this.timeWay = timeWay;
    }
}
