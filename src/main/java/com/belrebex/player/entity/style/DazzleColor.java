package com.belrebex.player.entity.style;

/**
 * One colour stop of a dazzle gradient; tag names the picker it came from (ys1.., xs1..).
 */
public class DazzleColor {
    private String color;
    private String tag;

    public DazzleColor() {
    }

    public DazzleColor(String color, String tag) {
        this.color = color;
        this.tag = tag;
    }

    public String getColor() {
        return color;
    }
}
