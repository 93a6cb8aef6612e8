/*
 * Holds the settings for drawing an analog clock: a time zone, colours for the hands, numbers,
 * scale and three frames, size values, many coordinate lists, and flags for showing AM/PM, date
 * and week. Besides plain accessors it derives two things. The getRate methods scale font sizes by
 * fontSizeRate. getDateFormatStr picks a date pattern from two fixed tables using the dateStyle
 * and dateFormat strings. Neither derived value is cached, so each call reflects the latest setter
 * values.
 */
package com.belrebex.player.entity.style;

import java.util.List;

public class AnalogClockStyle {
    /**
     * Diameter is kept as text; nothing in this class parses it.
     */
    private String diameter;
    private String timeZone;
    private String timeZoneName;
    /**
     * Unscaled size for the dial numbers; getRateNumberSize applies fontSizeRate to it.
     */
    private int numberSize;
    /**
     * Multiplier applied to numberSize, ampmSize and dateWeekSize by the getRate methods. Zero or
     * any negative value, including the default 0 when never set, leaves those sizes unscaled.
     */
    private float fontSizeRate;
    /**
     * Colours are stored as strings and are not parsed or checked here.
     */
    private String numberColor;
    private String numberType;
    private String hoursColor;
    private String minutesColor;
    private String secondsColor;
    private String timeScaleColor;
    private String frame1Color;
    private String frame2Color;
    private String frame3Color;
    private String timeScaleType;
    private String fontColor;//字体颜色
    private int ampmSize;
    private int dateWeekSize;
    /**
     * Each coordinate list is stored and returned as given, with no length check and no empty
     * default, so an unset list reads null. How many numbers a list must hold is decided by the
     * code that draws with it.
     */
    private List<Double> frame1CoordInate;
    private List<Double> frame2CoordInate;
    private List<Double> frame3CoordInate;
    private List<Double> hoursCoordInate;
    private List<Double> minutersCoordInate;
    private List<Double> seconds1CoordInate;
    private List<Double> seconds2CoordInate;
    private List<Double> round1CoordInate;
    private List<Double> round2CoordInate;
    private List<Double> round3CoordInate;
    private List<Double> timeScale1CoordInate;
    private List<Double> timeScale2CoordInate;
    private List<Double> timeScale3CoordInate;
    private List<Double> timeScaleCoordInate;
    private List<Double> ampmCoordInate;
    private List<Double> dateCoordInate;
    private List<Double> weekCoordInate;
    /**
     * These flags default to false; their accessors are named getIsAmpm, getIsDate and getIsWeek
     * rather than the usual isX form.
     */
    private boolean isAmpm;
    private boolean isDate;
    private boolean isWeek;
    /**
     * lang is only stored; getDateFormatStr does not consult it, so patterns using year, month and
     * day characters are chosen by dateStyle alone.
     */
    private String lang;//语言
    private String dateFormat;//dateFormat 1 四位年份 2 两位年份
    private String dateStyle;//样式  1 - 8
    /**
     * Eight patterns with four-digit years, indexed by dateStyle minus one; entry 0 is also the
     * fallback pattern.
     */
    private final String[] DATE_FORMAT_LIST1 = {"yyyy年MM月dd日","yyyy年M月d日","yyyy-MM-dd","dd-MM-yyyy","MM-dd-yyyy","yyyy/MM/dd","dd/MM/yyyy","MM/dd/yyyy"};
    /**
     * Same eight layouts in the same order with two-digit years, chosen when dateFormat parses to
     * 2.
     */
    private final String[] DATE_FORMAT_LIST2 = {"yy年MM月dd日","yy年M月d日","yy-MM-dd","dd-MM-yy","MM-dd-yy","yy/MM/dd","dd/MM/yy","MM/dd/yy"};

    public String getDiameter() {
        return diameter;
    }

    public void setDiameter(String diameter) {
        this.diameter = diameter;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }

    public void setTimeZoneName(String timeZoneName) {
        this.timeZoneName = timeZoneName;
    }

    public int getNumberSize() {
        return numberSize;
    }

    /**
     * Returns numberSize scaled by fontSizeRate, truncated toward zero by the int cast. For
     * example, numberSize 25 with rate 1.5 gives 37.5, returned as 37, while rate 0 returns 25
     * unchanged.
     */
    public int getRateNumberSize() {
        if (fontSizeRate <= 0){
            return numberSize;
        }
        return (int) (fontSizeRate * numberSize);
    }

    public void setNumberSize(int numberSize) {
        this.numberSize = numberSize;
    }

    public String getNumberColor() {
        return numberColor;
    }

    public void setNumberColor(String numberColor) {
        this.numberColor = numberColor;
    }

    public String getNumberType() {
        return numberType;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    public String getHoursColor() {
        return hoursColor;
    }

    public void setHoursColor(String hoursColor) {
        this.hoursColor = hoursColor;
    }

    public String getMinutesColor() {
        return minutesColor;
    }

    public void setMinutesColor(String minutesColor) {
        this.minutesColor = minutesColor;
    }

    public String getSecondsColor() {
        return secondsColor;
    }

    public void setSecondsColor(String secondsColor) {
        this.secondsColor = secondsColor;
    }

    public String getTimeScaleColor() {
        return timeScaleColor;
    }

    public void setTimeScaleColor(String timeScaleColor) {
        this.timeScaleColor = timeScaleColor;
    }

    public String getFrame1Color() {
        return frame1Color;
    }

    public void setFrame1Color(String frame1Color) {
        this.frame1Color = frame1Color;
    }

    public String getFrame2Color() {
        return frame2Color;
    }

    public void setFrame2Color(String frame2Color) {
        this.frame2Color = frame2Color;
    }

    public String getFrame3Color() {
        return frame3Color;
    }

    public void setFrame3Color(String frame3Color) {
        this.frame3Color = frame3Color;
    }

    public String getTimeScaleType() {
        return timeScaleType;
    }

    public void setTimeScaleType(String timeScaleType) {
        this.timeScaleType = timeScaleType;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public int getAmpmSize() {
        return ampmSize;
    }

    /**
     * Same scaling as getRateNumberSize, applied to ampmSize: size 12 with rate 0.8 gives 9.6,
     * returned as 9.
     */
    public int getRateAmSize() {
        if (fontSizeRate <= 0){
            return ampmSize;
        }
        return (int) (fontSizeRate * ampmSize);
    }

    public void setAmpmSize(int ampmSize) {
        this.ampmSize = ampmSize;
    }

    /**
     * Scales dateWeekSize the same way; a size of 0 stays 0 whatever the rate.
     */
    public int getRateDateSize() {
        if (fontSizeRate <= 0){
            return dateWeekSize;
        }
        return (int) (fontSizeRate * dateWeekSize);
    }

    public int getDateWeekSize() {
        return dateWeekSize;
    }

    public void setDateWeekSize(int dateWeekSize) {
        this.dateWeekSize = dateWeekSize;
    }

    public List<Double> getFrame1CoordInate() {
        return frame1CoordInate;
    }

    public void setFrame1CoordInate(List<Double> frame1CoordInate) {
        this.frame1CoordInate = frame1CoordInate;
    }

    public List<Double> getFrame2CoordInate() {
        return frame2CoordInate;
    }

    public void setFrame2CoordInate(List<Double> frame2CoordInate) {
        this.frame2CoordInate = frame2CoordInate;
    }

    public List<Double> getFrame3CoordInate() {
        return frame3CoordInate;
    }

    public void setFrame3CoordInate(List<Double> frame3CoordInate) {
        this.frame3CoordInate = frame3CoordInate;
    }

    public List<Double> getHoursCoordInate() {
        return hoursCoordInate;
    }

    public void setHoursCoordInate(List<Double> hoursCoordInate) {
        this.hoursCoordInate = hoursCoordInate;
    }

    public List<Double> getMinutersCoordInate() {
        return minutersCoordInate;
    }

    public void setMinutersCoordInate(List<Double> minutersCoordInate) {

        this.minutersCoordInate = minutersCoordInate;
    }

    public List<Double> getSeconds1CoordInate() {
        return seconds1CoordInate;
    }

    public void setSeconds1CoordInate(List<Double> seconds1CoordInate) {
        this.seconds1CoordInate = seconds1CoordInate;
    }

    public List<Double> getSeconds2CoordInate() {
        return seconds2CoordInate;
    }

    public void setSeconds2CoordInate(List<Double> seconds2CoordInate) {
        this.seconds2CoordInate = seconds2CoordInate;
    }

    public List<Double> getRound1CoordInate() {
        return round1CoordInate;
    }

    public void setRound1CoordInate(List<Double> round1CoordInate) {
        this.round1CoordInate = round1CoordInate;
    }

    public List<Double> getRound2CoordInate() {
        return round2CoordInate;
    }

    public void setRound2CoordInate(List<Double> round2CoordInate) {
        this.round2CoordInate = round2CoordInate;
    }

    public List<Double> getRound3CoordInate() {
        return round3CoordInate;
    }

    public void setRound3CoordInate(List<Double> round3CoordInate) {
        this.round3CoordInate = round3CoordInate;
    }

    public List<Double> getTimeScale1CoordInate() {
        return timeScale1CoordInate;
    }

    public void setTimeScale1CoordInate(List<Double> timeScale1CoordInate) {
        this.timeScale1CoordInate = timeScale1CoordInate;
    }

    public List<Double> getTimeScale2CoordInate() {
        return timeScale2CoordInate;
    }

    public void setTimeScale2CoordInate(List<Double> timeScale2CoordInate) {
        this.timeScale2CoordInate = timeScale2CoordInate;
    }

    public List<Double> getTimeScale3CoordInate() {
        return timeScale3CoordInate;
    }

    public void setTimeScale3CoordInate(List<Double> timeScale3CoordInate) {
        this.timeScale3CoordInate = timeScale3CoordInate;
    }

    public List<Double> getTimeScaleCoordInate() {
        return timeScaleCoordInate;
    }

    public void setTimeScaleCoordInate(List<Double> timeScaleCoordInate) {
        this.timeScaleCoordInate = timeScaleCoordInate;
    }

    public List<Double> getAmpmCoordInate() {
        return ampmCoordInate;
    }

    public void setAmpmCoordInate(List<Double> ampmCoordInate) {
        this.ampmCoordInate = ampmCoordInate;
    }

    public List<Double> getDateCoordInate() {
        return dateCoordInate;
    }

    public void setDateCoordInate(List<Double> dateCoordInate) {
        this.dateCoordInate = dateCoordInate;
    }

    public List<Double> getWeekCoordInate() {
        return weekCoordInate;
    }

    public void setWeekCoordInate(List<Double> weekCoordInate) {
        this.weekCoordInate = weekCoordInate;
    }

    public boolean getIsAmpm() {
        return isAmpm;
    }

    public void setIsAmpm(boolean ampm) {
        isAmpm = ampm;
    }

    public boolean getIsDate() {
        return isDate;
    }

    public void setIsDate(boolean date) {
        isDate = date;
    }

    public boolean getIsWeek() {
        return isWeek;
    }

    public void setIsWeek(boolean week) {
        isWeek = week;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getDateStyle() {
        return dateStyle;
    }

    public void setDateStyle(String dateStyle) {
        this.dateStyle = dateStyle;
    }

    public float getFontSizeRate() {
        return fontSizeRate;
    }

    /**
     * A rate at or below zero turns scaling off in the getRate methods rather than shrinking text
     * to nothing.
     */
    public void setFontSizeRate(float rate) {
        this.fontSizeRate = rate;
    }

    /**
     * Maps dateStyle and dateFormat to a pattern string from the tables above and never throws.
     * Any parse failure, including a null string, falls back to the first four-digit pattern.
     */
    public String getDateFormatStr(){
        String dateFormat = DATE_FORMAT_LIST1[0];
        try {
            // Both strings are parsed inside the try, so a null or non-numeric dateStyle or
            // dateFormat jumps straight to the catch.
            int dateStyle = Integer.parseInt(getDateStyle());
            int dateType = Integer.parseInt(getDateFormat());
            // Styles are numbered from 1, so style 3 becomes index 2. With dateFormat "1" that
            // gives "yyyy-MM-dd", and with "2" it gives "yy-MM-dd".
            int pos = dateStyle - 1;
            // Out-of-range styles such as 0 or 9 are reset to index 0 instead of failing. The
            // bound 8 is fixed here, so it has to match the length of both tables.
            if ( pos < 0 || pos >= 8) {
                pos = 0;
            }
            // Only the exact value 2 selects the two-digit table; 1, 0 or any other number uses
            // the four-digit table.
            if(dateType == 2){
                dateFormat = DATE_FORMAT_LIST2[pos];
            } else {
                dateFormat = DATE_FORMAT_LIST1[pos];
            }
        } catch (Exception e) {
            // Catches NumberFormatException from the parses, and any other exception, and resets
            // to the default pattern.
            dateFormat = DATE_FORMAT_LIST1[0];
        }
       return dateFormat;
    }
}
