/*
 * Shows transfer progress in a dialog: a percentage bar, the total size, a rate and a
 * remaining-time estimate, with sizes formatted by Utils.getPrintSize. Callers push updates
 * through showProgress, which opens the dialog if it is hidden, so calling show beforehand is
 * optional. initText sets a message and resets the bar to zero before a new run. The rate is
 * estimated against a baseline kept in prevCurrent and prevTime, which persists across calls.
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

public class MaterialProgressDialog {

    private Context mContext;
    private Dialog mDialog;
    private View mDialogContentView;

    private TextView textTitle, textMessage;
    private TextView textLength, textTime, textSpeed;
    private ProgressBar progressBar;

    /**
     * speedIndex counts qualifying calls since the last rate refresh. prevCurrent and prevTime
     * hold the amount and clock time at that refresh, and initText does not reset them.
     */
    private int speedIndex;
    private long prevCurrent, prevTime;

    public MaterialProgressDialog(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.material_dialog_progress, null);
        textTitle = (TextView) mDialogContentView.findViewById(R.id.text_dialog_title);
        textMessage = (TextView) mDialogContentView.findViewById(R.id.text_dialog_message);
        progressBar = (ProgressBar) mDialogContentView.findViewById(R.id.dialog_progress);
        textLength = (TextView) mDialogContentView.findViewById(R.id.text_dialog_length);
        textTime = (TextView) mDialogContentView.findViewById(R.id.text_dialog_time);
        textSpeed = (TextView) mDialogContentView.findViewById(R.id.text_dialog_speed);
        textTitle.setText(R.string.tips);
        mDialog.setContentView(mDialogContentView);
    }

    public void setBackground(int res) {
        final GradientDrawable mContentDrawable = (GradientDrawable) mDialogContentView.getBackground();
        mContentDrawable.setColor(res);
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

    public void setTextMessage(int res) {
        textMessage.setText(res);
    }

    public void initText(int res) {
        textMessage.setText(res);
        progressBar.setProgress(0);
    }

    public void setTextMessage(String message) {
        textMessage.setText(message);
    }

    public void showProgress(long length, long current) {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        // Example: length 2,000 and current 500 give a percent of 25.0, so the bar shows 25 out of
        // a max of 100.
        float percent = current * 100f / length;
        if (progressBar.getMax() != length) {
            progressBar.setMax(100);
        }
        progressBar.setProgress((int) percent);
        // speed and remaining time are refreshed only every 100 calls
        if (prevCurrent > 0 && prevCurrent < current && prevTime > 0 && prevTime < System.currentTimeMillis()) {
            speedIndex++;
            if (speedIndex > 100) {
                // The rate averages over the whole span since the last refresh. For example,
                // 1,048,576 units over 2,000 ms gives 524,288 per second. With 5,242,880 units
                // left, the time passed to Utils.getCountTime comes to 10.
                float speed = (float) (current - prevCurrent) / (System.currentTimeMillis() - prevTime) * 1000;
                textSpeed.setText(Utils.getPrintSize((long) speed) + "/s");
                float time = (float) (length - current) / speed;
                textTime.setText(Utils.getCountTime((long) time));
                speedIndex = 0;
                prevTime = System.currentTimeMillis();
                prevCurrent = current;
            }
        } else {
            // Reached when there is no baseline yet, when progress did not advance, or when the
            // clock did not move. The baseline restarts here without touching speedIndex.
            prevTime = System.currentTimeMillis();
            prevCurrent = current;
        }
        textLength.setText(Utils.getPrintSize( length ));
    }
}
