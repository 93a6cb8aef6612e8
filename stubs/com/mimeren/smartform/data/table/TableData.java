// Stand-in for the smartform library's TableData: placed cells of a grid, their text format and click listener.
package com.mimeren.smartform.data.table;

import com.mimeren.smartform.data.CellInfo;
import com.mimeren.smartform.data.column.Column;

import java.util.ArrayList;
import java.util.List;

public class TableData<T> {
    public interface OnItemClickListener<T> {
        void onClick(Column<T> column, String value, T t, int col, int row);

        void onDoubleClick();

        void onLongClick(List<CellInfo<T>> cellInfoList);
    }

    public interface Format<T> {
        String format(T t);
    }

    private final int rowSize;
    private final int columnSize;
    private final List<Column<T>> columns = new ArrayList<>();
    /** Cells in row-major order; each rect is in grid units (columns, rows). */
    private final List<CellInfo<T>> cells = new ArrayList<>();
    private Format<T> format;
    private OnItemClickListener<T> onItemClickListener;

    public TableData(int rowSize, int columnSize) {
        this.rowSize = rowSize;
        this.columnSize = columnSize;
        for (int i = 0; i < columnSize; i++) {
            columns.add(new Column<>());
        }
    }

    public int getRowSize() {
        return rowSize;
    }

    public int getColumnSize() {
        return columnSize;
    }

    public List<Column<T>> getColumns() {
        return columns;
    }

    public List<CellInfo<T>> getCells() {
        return cells;
    }

    public void setFormat(Format<T> format) {
        this.format = format;
    }

    public String format(T t) {
        return format == null ? String.valueOf(t) : format.format(t);
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
