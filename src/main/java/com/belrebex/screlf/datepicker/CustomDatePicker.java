/*
 * Builds a dialog in code with five NumberPicker wheels and reports the chosen moment through
 * Callback as milliseconds. The year wheel spans the begin and end years, and every wheel change
 * makes updateDays fit the day wheel to the chosen year and month. show fills the wheels from a
 * timestamp clamped to the range, and confirming turns the wheels back into a timestamp in the
 * default time zone, clamped to the same range. The flags are read only in show and on confirm, so
 * they must be set before show.
 */
package com.belrebex.screlf.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.belrebex.screlf.R;

import java.util.Calendar;

/**
 * Dialog with year/month/day (and, when precise, hour/minute) wheels, limited to the range it is
 * made with; confirming reports the chosen time as a millisecond timestamp.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    /**
     * Index i of FIELDS names the Calendar field shown by pickers[i]: 0 is year, 1 month, 2 day, 3
     * hour and 4 minute. show and selectedTime both rely on this order.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private final Dialog dialog;
    private final Callback callback;
    private final long beginTime, endTime;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private boolean canShowPreciseTime;
    private boolean canShowAnim = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.callback = callback;
        this.beginTime = beginTimestamp;
        this.endTime = endTimestamp;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        Calendar begin = calendar(beginTimestamp), end = calendar(endTimestamp);
        // Only the year range comes from the bounds. Months run 1 to 12 as shown, since Calendar
        // counts them from 0, and the day wheel's 31 is narrowed later by updateDays.
        int[][] ranges = {{begin.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setMinValue(ranges[i][0]);
            pickers[i].setMaxValue(ranges[i][1]);
            pickers[i].setOnValueChangedListener((p, o, n) -> updateDays());
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button confirm = new Button(context);
        confirm.setText(R.string.confirm);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            // Dismisses before reporting, and callback must be non-null by the time confirm is
            // pressed.
            callback.onTimeSelected(selectedTime());
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog.setContentView(root);
    }

    private static Calendar calendar(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c;
    }

    /**
     * Recomputes the day wheel's maximum from the chosen year and month, measured on the first of
     * that month. A leap-year February gives 29 and other Februaries give 28, and NumberPicker
     * pulls a larger current day down to the new maximum. Every wheel's change listener calls
     * this, hour and minute included.
     */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private long selectedTime() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time fields, so without precise time the result is midnight of the
        // chosen day. The clamp then lifts a midnight before beginTime up to beginTime.
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue());
        if (canShowPreciseTime) {
            c.set(Calendar.HOUR_OF_DAY, pickers[3].getValue());
            c.set(Calendar.MINUTE, pickers[4].getValue());
        }
        return Math.max(beginTime, Math.min(endTime, c.getTimeInMillis()));
    }

    public void show(long timestamp) {
        Calendar c = calendar(Math.max(beginTime, Math.min(endTime, timestamp)));
        for (int i = 0; i < pickers.length; i++) {
            // Month is shown one higher than Calendar's value. updateDays runs right after the
            // month is set because setValue does not fire the change listener, which gives the day
            // wheel its right maximum before the day is set at i == 2.
            pickers[i].setValue(c.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            if (i == 1) updateDays();
            // The year, month and day wheels always show, while hour and minute show only when
            // precise time is on.
            pickers[i].setVisibility(i < 3 || canShowPreciseTime ? View.VISIBLE : View.GONE);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(canShowAnim ? R.style.take_photo_anim : 0);
        }
        dialog.show();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    /**
     * Applies to the wheels at once, unlike the other flags, which are read later.
     */
    public void setScrollLoop(boolean canLoop) {
        for (NumberPicker picker : pickers) {
            picker.setWrapSelectorWheel(canLoop);
        }
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }
}
