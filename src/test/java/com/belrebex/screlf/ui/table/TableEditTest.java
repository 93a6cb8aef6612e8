/*
 * Drives the table editor end to end under Robolectric. It starts ContainerActivity with the
 * fragment's class name and the JSON table, then edits through touch events sent to the grid view
 * and clicks on the editor's controls. Finally it presses back and decodes the JSON result with
 * Gson. The helpers share the activity and table fields, which the test sets first. The main
 * looper is advanced by fixed times so that posted work and the gesture timeouts come due.
 */
package com.belrebex.screlf.ui.table;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrebex.player.entity.style.TableCell;
import com.belrebex.player.entity.window.TableWindow;
import com.belrebex.screlf.R;
import com.belrebex.screlf.bean.base.ContainerActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** The table the page hands over is edited on the grid and returned on back. */
@RunWith(RobolectricTestRunner.class)
public class TableEditTest {
    /**
     * A 2x2 grid of single-span cells A to D, each 80x50 with a 2-wide frame; the touch helpers
     * assume these cell sizes.
     */
    private static final String TABLE = "{\"cellWidth\":80,\"cellHeight\":50,\"frameWidth\":2,\"frameColor\":\"#ff0000\",\"forms\":["
            + "[{\"content\":\"A\",\"spanWidthSize\":1,\"spanHeightSize\":1,\"bgColor\":\"#000000\",\"fontColor\":\"#ffffff\",\"fontSize\":20,\"show\":true},"
            + "{\"content\":\"B\",\"spanWidthSize\":1,\"spanHeightSize\":1,\"bgColor\":\"#000000\",\"fontColor\":\"#ffffff\",\"fontSize\":20,\"show\":true}],"
            + "[{\"content\":\"C\",\"spanWidthSize\":1,\"spanHeightSize\":1,\"bgColor\":\"#000000\",\"fontColor\":\"#ffffff\",\"fontSize\":20,\"show\":true},"
            + "{\"content\":\"D\",\"spanWidthSize\":1,\"spanHeightSize\":1,\"bgColor\":\"#000000\",\"fontColor\":\"#ffffff\",\"fontSize\":20,\"show\":true}]]}";
    private Activity activity;
    private View table;

    @Test
    public void editStyleStructureAndBackReturnsTable() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("fragment", "com.belrebex.screlf.ui.table.TableEditFragment")
                .putExtra("TableWindow", TABLE);
        activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        table = activity.findViewById(R.id.table);
        // text() idles first, so values set by posted work are already shown.
        assertEquals("2", text(R.id.edit_rows));

        tap(0, 0);
        // A second down/up 100 ms after tap(0, 0) falls inside the platform double-tap timeout, so
        // the grid sees a double tap; the test expects that to open the content popup.
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_UP, 0, 0);
        idle(500);
        PopupWindow edit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) edit.getContentView().findViewById(R.id.edit_content)).setText("Hello");
        // Submitting writes the text into the focused cell (0, 0), as the later "Hello" assertion
        // shows.
        edit.getContentView().findViewById(R.id.tv_submit).performClick();
        // Bold, right alignment and top alignment apply to the still-focused cell; they are
        // checked as bold 1, ALIGN_OPPOSITE and vGravity 1.
        activity.findViewById(R.id.check_jiacu).performClick();
        activity.findViewById(R.id.radio_right).performClick();
        activity.findViewById(R.id.radio_top).performClick();
        // The view after each field is its step-up control, so frame width 2 becomes 3 and cell
        // width 80 becomes 81.
        next(R.id.edit_frame).performClick();
        next(R.id.edit_width).performClick();

        next(R.id.edit_rows).performClick();
        next(R.id.edit_columns).performClick();
        assertEquals("3", text(R.id.edit_rows));
        assertEquals("3", text(R.id.edit_columns));
        // Focuses the new bottom-right cell, so the row and column deleted next are the ones just
        // added.
        tap(2, 2);
        button(R.string.delete_row).performClick();
        button(R.string.delete_column).performClick();
        assertEquals("2", text(R.id.edit_rows));
        assertEquals("2", text(R.id.edit_columns));

        // Long-presses (0, 1) and drags to (1, 1), which selects the whole second row.
        select(0, 1, 1, 1);
        button(R.string.merge_cells).performClick();
        tap(0, 1);
        button(R.string.split_cell).performClick();
        // back() reads the result so far to check the split; the test keeps editing afterwards.
        assertEquals(1, back().getForms().get(1).get(0).getSpanWidthSize());
        select(0, 1, 1, 1);
        button(R.string.merge_cells).performClick();

        TableWindow result = back();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(3, result.getFrameWidth());
        assertEquals(81, result.getCellWidth());
        assertEquals("#ff0000", result.getFrameColor().toLowerCase());
        List<List<TableCell>> forms = result.getForms();
        assertEquals(2, forms.size());
        assertEquals(2, forms.get(0).size());
        TableCell hello = forms.get(0).get(0);
        assertEquals("Hello", hello.getContent());
        assertEquals(1, hello.getBold());
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, hello.getLayoutAlignment());
        assertEquals(1, hello.getvGravity());
        // Cell (0, 1) keeps the font colour from the JSON, because the style clicks only touched
        // (0, 0).
        assertEquals("#ffffff", forms.get(0).get(1).getFontColor().toLowerCase());
        assertEquals(2, forms.get(1).get(0).getSpanWidthSize());
    }

    /**
     * The fragment must return the table as JSON under the same "TableWindow" key it was given;
     * Gson throws if the extra is not valid JSON.
     */
    private TableWindow back() {
        activity.onBackPressed();
        return new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra("TableWindow"), TableWindow.class);
    }

    private String text(int id) {
        idle(100);
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getChildAt gives null when v is the last child of its row, and the caller's click then
     * throws.
     */
    private View next(int id) {
        View v = activity.findViewById(id);
        ViewGroup row = (ViewGroup) v.getParent();
        return row.getChildAt(row.indexOfChild(v) + 1);
    }

    /**
     * Takes the first view in the decor tree whose text matches the string resource; it throws if
     * no view matches, or if the first match is not a Button.
     */
    private Button button(int text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }

    private void touch(int action, int col, int row) {
        long now = SystemClock.uptimeMillis();
        // Aims at the centre of a cell, assuming an unscrolled, unzoomed grid: x = 1 + col*80 +
        // 40. For example, col 2 gives 201, which still lies in column 2 after the cell width
        // becomes 81 (about 163 to 244).
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1 + col * 80 + 40, 1 + row * 50 + 25, 0));
    }

    private void tap(int col, int row) {
        touch(MotionEvent.ACTION_DOWN, col, row);
        touch(MotionEvent.ACTION_UP, col, row);
        // 100 ms stays inside the double-tap window, which the double tap at the start relies on.
        idle(100);
    }

    private void select(int col1, int row1, int col2, int row2) {
        touch(MotionEvent.ACTION_DOWN, col1, row1);
        // 700 ms is longer than the platform long-press timeout, so the long press fires before
        // the move and turns the drag into a range selection.
        idle(700);
        touch(MotionEvent.ACTION_MOVE, col2, row2);
        touch(MotionEvent.ACTION_UP, col2, row2);
        // 500 ms clears the double-tap window, so the next tap is not taken as the second half of
        // a double tap.
        idle(500);
    }

    private static void idle(long ms) {
        // This moves the looper's clock, and with it SystemClock.uptimeMillis, forward and runs
        // the tasks that come due, including gesture timeouts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
