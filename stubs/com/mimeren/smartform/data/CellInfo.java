// Stand-in for the smartform library's CellInfo: one placed cell (its data, grid column/row and grid-unit rect).
package com.mimeren.smartform.data;

import android.graphics.Rect;

public class CellInfo<T> {
    public T data;
    public int col;
    public int row;
    public Rect rect;

    public void set(T data, int col, int row, Rect rect) {
        this.data = data;
        this.col = col;
        this.row = row;
        this.rect = rect;
    }
}
