/*
 * Shows an upload progress dialog with a total count, a sent count and a progress bar. init
 * inflates the layout and caches these views. showProgress writes both numbers, opens the dialog
 * if it is hidden and moves the bar to the given value on the given scale.
 */
package com.belrebex.screlf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrebex.screlf.R;

public class UploadProgramDialog {

    private Context mContext;
    private Dialog mDialog;
    private View mDialogContentView;
    private TextView textTitle;
    private TextView textSendSize;
    private TextView textTotal;
    private ProgressBar progressBar;

    public UploadProgramDialog(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_upload_program,
            null);
        textTitle = mDialogContentView.findViewById(R.id.text_dialog_title);
        textTotal = mDialogContentView.findViewById(R.id.text_total);
        textSendSize = mDialogContentView.findViewById(R.id.text_send_size);
        progressBar = mDialogContentView.findViewById(R.id.dialog_progress);

        textTitle.setText(R.string.upload_program);

        mDialog.setContentView(mDialogContentView);
    }

    public void setBackground(int color) {
        // Throws ClassCastException unless the layout root's background is a GradientDrawable.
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

    public void showProgress(int total, int sendSize, int max, int progress) {
        // Concatenating with an empty string turns the ints into text; passing an int to setText
        // directly would be read as a string resource id.
        textTotal.setText("" + total);
        textSendSize.setText("" + sendSize);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        // The bar's max is changed only when it differs; e.g. max 200 with progress 50 shows a
        // quarter-full bar.
        if (progressBar.getMax() != max) {
            progressBar.setMax(max);
        }
        progressBar.setProgress(progress);
    }
}
