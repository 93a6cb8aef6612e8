/*
 * Builds fixed option lists for selection spinners, with each entry pairing a display label with
 * the string value kept for it. Every method allocates a new ArrayList on each call, so a caller
 * can add, remove or reorder entries without affecting lists returned elsewhere. Values are
 * strings even where they hold numbers, so callers must parse them as needed.
 */
package com.belrebex.player.entity;

import com.belrebex.player.entity.spinner.IKeyAndValue;
import com.belrebex.player.entity.spinner.SpinnerItemData;

import java.util.ArrayList;
import java.util.List;

public class SpinnerItemInit {

    /**
     * Labels cover the last week, month, three months and year, and the values are the codes "0"
     * to "3" in that order.
     */
    public static List<IKeyAndValue> reportDate() {
        List<IKeyAndValue> reportDateList = new ArrayList<>();
        reportDateList.add(new SpinnerItemData("近一周", "0"));
        reportDateList.add(new SpinnerItemData("近一月", "1"));
        reportDateList.add(new SpinnerItemData("近三月", "2"));
        reportDateList.add(new SpinnerItemData("近一年", "3"));
        return reportDateList;
    }


    /**
     * The value is the pixel count without the unit, so label "16px" carries value "16".
     */
    public static List<IKeyAndValue> fontSize() {
        List<IKeyAndValue> reportDateList = new ArrayList<>();
        reportDateList.add(new SpinnerItemData("12px", "12"));
        reportDateList.add(new SpinnerItemData("14px", "14"));
        reportDateList.add(new SpinnerItemData("16px", "16"));
        reportDateList.add(new SpinnerItemData("18px", "18"));
        reportDateList.add(new SpinnerItemData("20px", "20"));
        return reportDateList;
    }

    /**
     * The steps are uneven (1, 5, 15, 20), so an entry's position in the list does not predict its
     * value.
     */
    public static List<IKeyAndValue> spacing() {
        List<IKeyAndValue> spacingList = new ArrayList<>();
        spacingList = new ArrayList<>();
        spacingList.add(new SpinnerItemData("1px", "1"));
        spacingList.add(new SpinnerItemData("5px", "5"));
        spacingList.add(new SpinnerItemData("15px", "15"));
        spacingList.add(new SpinnerItemData("20px", "20"));
        return spacingList;
    }

    public static List<IKeyAndValue> lineHeight() {
        List<IKeyAndValue> lineHeight = new ArrayList<>();
        lineHeight.add(new SpinnerItemData("16px", "16"));
        lineHeight.add(new SpinnerItemData("18px", "18"));
        lineHeight.add(new SpinnerItemData("20px", "20"));
        lineHeight.add(new SpinnerItemData("24px", "24"));
        lineHeight.add(new SpinnerItemData("32px", "32"));
        lineHeight.add(new SpinnerItemData("40px", "40"));
        return lineHeight;
    }

    /**
     * Code "0" is the random choice, and codes "1" to "6" name fixed entrance animations such as
     * fade in, slide, scale and rotate.
     */
    public static List<IKeyAndValue> intoAnim() {
        List<IKeyAndValue> intoAnim = new ArrayList<>();
        intoAnim.add(new SpinnerItemData("随机", "0"));
        intoAnim.add(new SpinnerItemData("淡入", "1"));
        intoAnim.add(new SpinnerItemData("滑动", "2"));
        intoAnim.add(new SpinnerItemData("缩放", "3"));
        intoAnim.add(new SpinnerItemData("旋转", "4"));
        intoAnim.add(new SpinnerItemData("旋转缩放", "5"));
        intoAnim.add(new SpinnerItemData("滑动淡入", "6"));
        return intoAnim;
    }


    /**
     * There are two codes: "0" tiles the content and "1" scales it proportionally. videoEffect
     * below returns the same pairs.
     */
    public static List<IKeyAndValue> effect() {
        List<IKeyAndValue> effect = new ArrayList<>();
        effect.add(new SpinnerItemData("平铺", "0"));
        effect.add(new SpinnerItemData("比例缩放", "1"));
        return effect;
    }

    /**
     * There is only one entry, and its value is an IANA time zone ID.
     */
    public static List<IKeyAndValue> zone() {
        List<IKeyAndValue> zone = new ArrayList<>();
        zone.add(new SpinnerItemData("上海", "Asia/Shanghai"));
        return zone;
    }

    /**
     * "0" hides and "1" shows.
     */
    public static List<IKeyAndValue> isShow() {
        List<IKeyAndValue> data = new ArrayList<>();
        data.add(new SpinnerItemData("不显示", "0"));
        data.add(new SpinnerItemData("显示", "1"));
        return data;
    }

    /**
     * Labels use uppercase for display, but the values use Java date-pattern letters, where
     * lowercase yyyy is the calendar year and dd is the day of month; uppercase DD would mean day
     * of year.
     */
    public static List<IKeyAndValue> format() {
        List<IKeyAndValue> format = new ArrayList<>();
        format.add(new SpinnerItemData("YYYY-MM-DD", "yyyy-MM-dd"));
        format.add(new SpinnerItemData("YYYY/MM/DD", "yyyy/MM/dd"));
        format.add(new SpinnerItemData("YYYY年MM月DD日", "yyyy年MM月dd日"));
        return format;
    }

    /**
     * "0" is single line and "1" is multiple lines.
     */
    public static List<IKeyAndValue> line() {
        List<IKeyAndValue> line = new ArrayList<>();
        line.add(new SpinnerItemData("单行", "0"));
        line.add(new SpinnerItemData("多行", "1"));
        return line;
    }

    public static List<IKeyAndValue> videoEffect() {
        List<IKeyAndValue> line = new ArrayList<>();
        line.add(new SpinnerItemData("平铺", "0"));
        line.add(new SpinnerItemData("比例缩放", "1"));
        return line;
    }

    /**
     * "0" gives the music priority, and "1" gives the video's own sound priority.
     */
    public static List<IKeyAndValue> musicMode() {
        List<IKeyAndValue> line = new ArrayList<>();
        line.add(new SpinnerItemData("音乐优先", "0"));
        line.add(new SpinnerItemData("视频声优先", "1"));
        return line;
    }

}
