// Stand-in for the smartform library's LineStyle: colour and width (px) of the grid lines.
package com.mimeren.smartform.data.style;

public class LineStyle {
    private int color;
    private int width;

    public LineStyle(int color, int width) {
        this.color = color;
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
