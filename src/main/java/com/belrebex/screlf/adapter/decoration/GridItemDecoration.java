/*
 * Gives grid items equal spacing: one space value is split into left and right offsets by column,
 * and every row after the first gets a top gap of the full space.
 */
package com.belrebex.screlf.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager 网格分割线等间距
 */

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;
    private int mSpanCount;

    public GridItemDecoration(int spanCount, int space) {
        this.mSpanCount = spanCount;
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        //列位置
        int column = position % mSpanCount;
        //左边的间距，keyLine = space * 列  / 总列
        outRect.left = mSpace * column / mSpanCount;
        //右边的间距，keyLine = space *（下个列位置） / 总列
        outRect.right = mSpace - (column + 1) * mSpace / mSpanCount;

        //第一行之外的行设置top间距
        if (position >= mSpanCount) {
            outRect.top = mSpace;
        }

    }
}
