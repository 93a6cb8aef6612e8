// Stand-in for the smartform library's Form: one cell of a form grid (text, spans, visibility and text style).
package com.mimeren.smartform.data.form;

import android.graphics.Color;
import android.text.Layout;

public class Form {
    private String name;
    private boolean show = true;
    private int spanWidthSize = 1;
    private int spanHeightSize = 1;
    private int fontSize = 25;
    private int fontColor = Color.WHITE;
    private int bgColor = Color.BLACK;
    private int bold;
    private int italic;
    private int underline;
    /** 0 centre, 1 top, 2 bottom. */
    private int vGravity;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    public Form(int spanWidthSize, int spanHeightSize, String name) {
        this.spanWidthSize = spanWidthSize;
        this.spanHeightSize = spanHeightSize;
        this.name = name;
    }

    public Form(String name) {
        this.name = name;
    }

    public Form(String name, boolean show) {
        this.name = name;
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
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

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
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

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public Layout.Alignment getLayoutAlignment() {
        return alignment;
    }
}
