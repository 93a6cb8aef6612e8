/*
 * Holds the settings of a weather window over the shared text style: three location strings, two
 * font sizes, an update rate, a layout style number and a list of display flags, all stored as
 * given with no range or unit checks.
 */
package com.belrebex.player.entity.style;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WeatherStyle extends BaseTextStyle {
    private String location;//默认所在地理位置

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    private String locationName;//城市名
    private int timeFontSize;//时间文字大小
    private int datefontSize;//日期文字大小
    private int updateTate;//数据更新速率
    /**
     * Starts as seven true flags inside a resizable ArrayList, because the list from
     * Collections.nCopies alone is immutable and would reject set or add.
     */
    private List<Boolean> mode = new ArrayList<>(Collections.nCopies(7, true));//时区时间显示选项
    private String locationID;//地址后台返回ID
    /**
     * Defaults to 1; no other value is checked or mapped here.
     */
    private int style = 1;//新旧布局样式

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getUpdateTate() {
        return updateTate;
    }

    public void setUpdateTate(int updateTate) {
        this.updateTate = updateTate;
    }

    public List<Boolean> getMode() {
        return mode;
    }

    public void setMode(List<Boolean> mode) {
        this.mode = mode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getTimeFontSize() {
        return timeFontSize;
    }

    public void setTimeFontSize(int timeFontSize) {
        this.timeFontSize = timeFontSize;
    }

    public int getDatefontSize() {
        return datefontSize;
    }

    public void setDatefontSize(int datefontSize) {
        this.datefontSize = datefontSize;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

}
