// Stand-in for the smartform library's TableConfig: cell size (px) and grid line style of a SmartTable.
package com.mimeren.smartform.core;

import android.graphics.Color;

import com.mimeren.smartform.data.style.LineStyle;

public class TableConfig {
    private int cellWidth = 80;
    private int cellHeight = 50;
    private final LineStyle contentGridStyle = new LineStyle(Color.WHITE, 2);

    public int getCellWidth() {
        return cellWidth;
    }

    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
    }

    public int getCellHeight() {
        return cellHeight;
    }

    public void setCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
    }

    public LineStyle getContentGridStyle() {
        return contentGridStyle;
    }
}
