/*
 * Wraps an Android Dialog that shows transfer progress: a percentage bar, the total size, a speed
 * and an estimated remaining time. init inflates the layout once and caches its views, and callers
 * then feed byte counts through showProgress, which opens the dialog if needed and updates every
 * view. Speed is measured between sample points kept in prevCurrent and prevTime, and speedIndex
 * counts the updates between samples.
 */
package com.belrebex.screlf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrebex.player.utils.Utils;
import com.belrebex.screlf.R;

public class ProgressDialog {

    private Context mContext;
    private Dialog mDialog;
    private View mDialogContentView;
    private TextView textTitle;
    private TextView textMessage;
    private TextView textLength;
    private TextView textTime;
    private TextView textSpeed;
    private ProgressBar progressBar;
    /**
     * Byte count and wall-clock millis of the last speed sample; both stay zero until the first
     * showProgress call sets them.
     */
    private long prevCurrent;
    private long prevTime;
    /**
     * Counts qualifying showProgress calls since the last sample and is reset to zero each time
     * speed is recomputed.
     */
    private int speedIndex;

    public ProgressDialog(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_progress, null);
        textTitle = mDialogContentView.findViewById(R.id.text_dialog_title);
        textMessage = mDialogContentView.findViewById(R.id.text_dialog_message);
        progressBar = mDialogContentView.findViewById(R.id.dialog_progress);
        textLength = mDialogContentView.findViewById(R.id.text_dialog_length);
        textTime = mDialogContentView.findViewById(R.id.text_dialog_time);
        textSpeed = mDialogContentView.findViewById(R.id.text_dialog_speed);

        textTitle.setText(R.string.tips);

        mDialog.setContentView(mDialogContentView);
    }

    public void setBackground(int color) {
        // The layout's root background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable drawable = (GradientDrawable) mDialogContentView.getBackground();
        drawable.setColor(color);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void setTextMessage(int resID) {
        textMessage.setText(resID);
    }

    public void showProgress(long length, long current) {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        // Float math avoids integer truncation and overflow of current * 100; e.g. current 250 of
        // length 1000 gives 25.0, shown as 25.
        float percent = ((float) current) * 100 / length;
        // The bar works in percent, so its max is set to 100 and the truncated percent becomes the
        // progress value.
        if (progressBar.getMax() != length) {
            progressBar.setMax(100);
        }
        progressBar.setProgress((int) percent);
        // A sample interval counts only when a previous sample exists and both the byte count and
        // the clock have grown since it.
        if (prevCurrent > 0 && prevCurrent < current
            && prevTime > 0 && prevTime < System.currentTimeMillis()) {
            // speed and remaining time are refreshed only every 100 updates
            speedIndex++;
            if (speedIndex > 100) {
                // Bytes per millisecond times 1000 gives bytes per second; e.g. 500000 more bytes
                // over 2000 ms gives 250000 /s.
                float speed = (float) (current - prevCurrent) / (System.currentTimeMillis() - prevTime) * 1000;
                textSpeed.setText(Utils.getPrintSize((long) speed) + "/s");
                // Remaining bytes divided by bytes per second yields seconds; e.g. 750000 left at
                // 250000 /s gives 3.
                textTime.setText(Utils.getCountTime((long) ((length - current) / speed)));
                speedIndex = 0;
                prevTime = System.currentTimeMillis();
                prevCurrent = current;
            }
        } else {
            // With no usable baseline (first call, no growth, or an unchanged clock), the current
            // pair becomes the new baseline and the speed text is left as it was.
            prevTime = System.currentTimeMillis();
            prevCurrent = current;
        }
        textLength.setText(Utils.getPrintSize(length));
    }
}
