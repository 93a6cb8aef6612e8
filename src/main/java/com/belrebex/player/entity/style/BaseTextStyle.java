/*
 * Holds the font and alignment settings that text styles such as DazzleTextStyle inherit, as
 * CSS-style strings plus a size and a line height, through plain getters and setters.
 */
package com.belrebex.player.entity.style;

/**
 * Font settings shared by the text-like windows; names and values follow CSS.
 */
public class BaseTextStyle {
    /**
     * The defaults give white, size-24 text, centred in the middle of the box; the fields without
     * an initial value stay null until set.
     */
    private String color = "#FFFFFF";
    private int fontSize = 24;
    private String textAlign = "center"; // left | center | right
    private String verticalAlign = "middle"; // top | middle | bottom
    private String whiteSpace; // nowrap: single line | normal
    private String fontWeight; // bold | normal
    private String fontStyle; // italic | normal
    private String textDecoration; // underline | normal | none
    /**
     * Zero until set; only whole values reach it through setLineHeight, which takes an int.
     */
    private float lineHeight;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getFontSize() {
        return fontSize;
    }

    /**
     * Any int is stored, including zero or a negative value.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getTextAlign() {
        return textAlign;
    }

    /**
     * Stored as given; nothing checks it against left, center or right.
     */
    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public String getVerticalAlign() {
        return verticalAlign;
    }

    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    public String getWhiteSpace() {
        return whiteSpace;
    }

    public void setWhiteSpace(String whiteSpace) {
        this.whiteSpace = whiteSpace;
    }

    public String getFontWeight() {
        return fontWeight;
    }

    public void setFontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
    }

    public String getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public String getTextDecoration() {
        return textDecoration;
    }

    public void setTextDecoration(String textDecoration) {
        this.textDecoration = textDecoration;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }
}
