/*
 * A window that holds the table-wide cell size, the frame settings and nested lists of TableCell.
 * toJsonStr turns the whole object into JSON with a default Gson, including the fields inherited
 * from BaseWindow.
 */
package com.belrebex.player.entity.window;

import com.belrebex.player.entity.style.TableCell;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格 window: a grid of cells edited in the table editor.
 */
public class TableWindow extends BaseWindow {
    private int cellWidth = 80;
    private int cellHeight = 50;
    private int frameWidth = 2;
    private String frameColor = "#ffffff";
    private List<List<TableCell>> forms = new ArrayList<>();

    public TableWindow() {
        // Every new table starts with this fixed name and the type tag excel.
        setWindow_name("表格");
        setType("excel");
    }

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

    public int getFrameWidth() {
        return frameWidth;
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public String getFrameColor() {
        return frameColor;
    }

    public void setFrameColor(String frameColor) {
        this.frameColor = frameColor;
    }

    public List<List<TableCell>> getForms() {
        // Recreated when null, so callers can add cells to the returned list at once.
        if (forms == null) forms = new ArrayList<>();
        return forms;
    }

    public String toJsonStr() {
        // A default Gson omits null fields, so unset cell strings do not appear in the output.
        return new Gson().toJson(this);
    }
}
