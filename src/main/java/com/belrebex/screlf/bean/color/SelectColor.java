/*
 * Holds one selectable color in two forms, a hex string and a packed int, plus a checked flag, and
 * can append a fixed preset palette to a list.
 */
package com.belrebex.screlf.bean.color;

import com.belrebex.player.entity.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectColor {
    private String hexColor;
    private int color;
    /**
     * Selection state; it starts false for every new instance, including each preset.
     */
    private boolean isCheck;

    /**
     * Each constructor derives the other form through ColorUtils, but each setter changes only one
     * field, so after setColor or setHexColor the two forms can disagree.
     */
    public SelectColor(String hexColor) {
        this.hexColor = hexColor;
        this.color = ColorUtils.stringToHex(hexColor);
    }

    public SelectColor(int color) {
        this.color = color;
        this.hexColor = ColorUtils.intToRgb(color);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getHexColor() {
        return hexColor;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }

    /**
     * Appends 13 presets in fixed order, starting with white, without clearing the list first, so
     * calling it twice on one list yields every color twice.
     */
    public static void initNormColorList(List<SelectColor> colorList) {
        if (colorList == null)
            colorList = new ArrayList<>();
        colorList.add(new SelectColor("#ffffff"));
        colorList.add(new SelectColor("#ef7f8d"));
        colorList.add(new SelectColor("#dd001b"));
        colorList.add(new SelectColor("#a60014"));
        colorList.add(new SelectColor("#6f000e"));
        colorList.add(new SelectColor("#fbce95"));
        colorList.add(new SelectColor("#f79b34"));
        colorList.add(new SelectColor("#ba7526"));
        colorList.add(new SelectColor("#7c4e19"));
        colorList.add(new SelectColor("#feff8b"));
        colorList.add(new SelectColor("#bec12f"));
        colorList.add(new SelectColor("#80811c"));
        colorList.add(new SelectColor("#c7fb8c"));
    }
}
