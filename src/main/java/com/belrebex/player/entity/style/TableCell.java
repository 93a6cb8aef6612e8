/*
 * Plain holder of one table cell's text, span sizes, colours, font flags and alignment.
 * TableWindow keeps these cells in its nested lists and serialises them with Gson, so each field
 * name here becomes a JSON key.
 */
package com.belrebex.player.entity.style;

import android.text.Layout;

/**
 * One cell of a table window, as the table editor's form holds it.
 */
public class TableCell {
    private String content;
    /**
     * Span counts start at 0 until set; nothing here checks them against the table size.
     */
    private int spanWidthSize;
    private int spanHeightSize;
    /**
     * Colours are stored as the strings given, without any check.
     */
    private String bgColor;
    private String fontColor;
    private int fontSize;
    /**
     * Bold, italic and underline are ints, not booleans, so they serialise as numbers.
     */
    private int bold;
    private int italic;
    private int underline;
    private int vGravity; // 0 middle, 1 top, 2 bottom
    /**
     * Gson writes this enum by its constant name, for example ALIGN_CENTER, under the key
     * alignment, even though the getter is named getLayoutAlignment.
     */
    private Layout.Alignment alignment;
    /**
     * Starts true; every other field starts at zero or null.
     */
    private boolean show = true;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSpanWidthSize() {
        return spanWidthSize;
    }

    public void setSpanWidthSize(int spanWidthSize) {
        this.spanWidthSize = spanWidthSize;
    }

    public int getSpanHeightSize() {
        return spanHeightSize;
    }

    public void setSpanHeightSize(int spanHeightSize) {
        this.spanHeightSize = spanHeightSize;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getBold() {
        return bold;
    }

    public void setBold(int bold) {
        this.bold = bold;
    }

    public int getItalic() {
        return italic;
    }

    public void setItalic(int italic) {
        this.italic = italic;
    }

    public int getUnderline() {
        return underline;
    }

    public void setUnderline(int underline) {
        this.underline = underline;
    }

    public int getvGravity() {
        return vGravity;
    }

    public void setvGravity(int vGravity) {
        this.vGravity = vGravity;
    }

    public Layout.Alignment getLayoutAlignment() {
        return alignment;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
