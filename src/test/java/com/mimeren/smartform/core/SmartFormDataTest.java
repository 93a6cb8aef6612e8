package com.mimeren.smartform.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mimeren.smartform.data.form.Form;
import com.mimeren.smartform.listener.OnFormClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The table editor's grid edits: SmartFormData driven by touches on the SmartTable, as TableEditFragment joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmartFormDataTest {
    private SmartTable<?> table;
    private Form clicked;

    /** What TableEditTest's merge, split and row/column path leaves out: a merge over rows, and edits inside a merge. */
    @Test
    public void mergeOverRowsAndEditsInsideAMerge() {
        newTable();

        // A 2x2 merge hides the cells it covers; a tap on one of them picks the merged cell.
        select(0, 0, 1, 1);
        table.mergeCell();
        Form[][] f = table.getForm();
        assertEquals(2, f[0][0].getSpanWidthSize());
        assertEquals(2, f[0][0].getSpanHeightSize());
        assertFalse(f[0][1].getShow() || f[1][0].getShow() || f[1][1].getShow());
        tap(1, 1);
        assertEquals("1*1", clicked.getName());
        table.splitCell();

        // A vertical merge over rows 0-1 loses row 1 when a cell of row 1 is deleted.
        select(0, 0, 0, 1);
        table.mergeCell();
        tap(2, 1);
        assertEquals("2*3", clicked.getName());
        table.deleteRow();
        table.deleteColumn();
        f = table.getForm();
        assertEquals(2, f.length);
        assertEquals(1, f[0][0].getSpanHeightSize());
        assertArrayEquals(new String[]{"1*1", "1*2"}, names(f[0]));
        assertArrayEquals(new String[]{"3*1", "3*2"}, names(f[1]));
    }

    /** The one-row and one-column floors hold: "delete row" on a merge over every row, and "columns -" at one column. */
    @Test
    public void deletingAFullHeightMergeAndReducingBelowOneColumnKeepTheGrid() {
        newTable();
        select(0, 0, 0, 2);
        table.mergeCell();
        tap(0, 0);
        table.deleteRow();
        Form[][] f = table.getForm();
        assertEquals(3, f.length);
        assertEquals(3, f[0][0].getSpanHeightSize());

        for (int i = 0; i < 3; i++) table.columnReduce();
        f = table.getForm();
        assertEquals(1, f[0].length);
        assertEquals(1, f[0][0].getSpanWidthSize());
        assertEquals(1, f[2][0].getSpanWidthSize());
    }

    private void newTable() {
        table = new SmartTable<>(RuntimeEnvironment.getApplication());
        table.setOnFormClickListener(new OnFormClickListener() {
            public void onClick(Form form) { clicked = form; }
            public void onLongClick() { clicked = null; }
            public void onDoubleClick() { }
        });
        table.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        table.layout(0, 0, 800, 600);
    }

    private static String[] names(Form[] row) {
        String[] out = new String[row.length];
        for (int i = 0; i < row.length; i++) {
            out[i] = row[i].getName();
        }
        return out;
    }

    private void touch(int action, int col, int row) {
        long now = SystemClock.uptimeMillis();
        table.onTouchEvent(MotionEvent.obtain(now, now, action, 1 + col * 80 + 40, 1 + row * 50 + 25, 0));
    }

    private void tap(int col, int row) {
        touch(MotionEvent.ACTION_DOWN, col, row);
        touch(MotionEvent.ACTION_UP, col, row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void select(int col1, int row1, int col2, int row2) {
        touch(MotionEvent.ACTION_DOWN, col1, row1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        touch(MotionEvent.ACTION_MOVE, col2, row2);
        touch(MotionEvent.ACTION_UP, col2, row2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
