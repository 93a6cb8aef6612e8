/*
 * Asks the user to confirm deleting a window, with a fixed message and button labels set in init.
 * Clicks on the two buttons arrive at onClick, which calls confirm or cancel. Each of these
 * notifies the OnConfirmListener when one is set and then dismisses. No input is collected, so the
 * dialog only reports which button was pressed.
 */
package com.belrebex.screlf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.listener.OnConfirmListener;

/**
 * 删除窗体对话询框
 *
 */
public class DeleteWindowDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog mDialog;
    private View mDialogContentView;

    private TextView textTitle;
    private TextView textMessage;
    private TextView textConfirm;
    private TextView textCancel;

    private OnConfirmListener onDialogListener;

    public DeleteWindowDialog(Context context, OnConfirmListener listener) {
        mContext = context;
        onDialogListener = listener;
        init();
    }

    private void init() {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        // Uses the generic confirmation layout. The title, message and button texts are
        // overwritten right after inflation.
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_program, null);
        textTitle = (TextView) mDialogContentView.findViewById(R.id.text_dialog_title);
        textTitle.setText(R.string.tips);
        textMessage = (TextView) mDialogContentView.findViewById(R.id.text_dialog_message);
        textMessage.setText("是否删除该窗体?");
        textConfirm = (TextView) mDialogContentView.findViewById(R.id.text_dialog_confirm);
        textCancel = (TextView) mDialogContentView.findViewById(R.id.text_dialog_cancel);
        textCancel.setText("取消");
        textConfirm.setText("确认删除");
        textConfirm.setOnClickListener(this);
        textCancel.setOnClickListener(this);
        mDialog.setContentView(mDialogContentView);
    }

    /**
     * Passes a color value to GradientDrawable.setColor. The cast fails with ClassCastException if
     * the layout's background is not a GradientDrawable.
     */
    public void setBackground(int res) {
        final GradientDrawable mContentDrawable = (GradientDrawable) mDialogContentView.getBackground();
        mContentDrawable.setColor(res);
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Checks isShowing first, so calling this while the dialog is hidden does nothing.
     */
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_dialog_cancel:
                cancel();
                break;
            case R.id.text_dialog_confirm:
                confirm();
                break;
            default:
                break;
        }
    }

    /**
     * OnConfirmListener.onConfirm takes a string, and this dialog has no text field, so an empty
     * one is passed. The listener fires before the dialog closes.
     */
    void confirm() {
        if (onDialogListener != null) {
            onDialogListener.onConfirm("");
        }
        dismiss();
    }

    /**
     * Reports the decline to the listener, if one is set, before closing, just as confirm does.
     */
    void cancel() {
        if (onDialogListener != null) {
            onDialogListener.onCancel();
        }
        dismiss();
    }

    /**
     * A null argument is ignored, keeping the previous listener.
     */
    public void setOnDialogListener(OnConfirmListener listener) {
        if (listener == null) {
            return;
        }
        this.onDialogListener = listener;
    }

}
