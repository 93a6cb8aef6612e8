/*
 * Builds a two-button prompt from dialog_confirm_program, showing the save-program question until
 * setInfo replaces the text. Either button dismisses the dialog and then, if a listener exists,
 * calls onConfirm with the stored arg or calls onCancel. Only the two buttons reach the listener,
 * because no cancel listener is set on the dialog.
 */
package com.belrebex.screlf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.listener.OnConfirmListener;

/**
 * 确认对话框: a yes/no prompt whose confirm hands back the value given with setInfo (a link or a file path).
 * Without setInfo it asks whether to save the program.
 */
public class ConfirmDialog implements View.OnClickListener {
    private final Dialog mDialog;
    private final TextView textMessage;
    private final TextView textConfirm;
    private final TextView textCancel;
    private final OnConfirmListener onDialogListener;
    /**
     * Handed to onConfirm unchanged, and it keeps its initial value until setInfo replaces it.
     */
    private String arg = "";

    public ConfirmDialog(Context context, OnConfirmListener listener) {
        onDialogListener = listener;
        mDialog = new Dialog(context, R.style.custom_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_program, null);
        ((TextView) view.findViewById(R.id.text_dialog_title)).setText(R.string.tips);
        textMessage = view.findViewById(R.id.text_dialog_message);
        textMessage.setText(R.string.save_program_ask);
        textConfirm = view.findViewById(R.id.text_dialog_confirm);
        textConfirm.setText(R.string.confirm);
        textCancel = view.findViewById(R.id.text_dialog_cancel);
        textCancel.setText(R.string.cancel);
        textConfirm.setOnClickListener(this);
        textCancel.setOnClickListener(this);
        mDialog.setContentView(view);
    }

    /**
     * Replaces the message and both button texts with plain strings, overriding the resources set
     * in the constructor.
     */
    public void setInfo(String arg, String message, String confirmText, String cancelText) {
        this.arg = arg;
        textMessage.setText(message);
        textConfirm.setText(confirmText);
        textCancel.setText(cancelText);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dismisses first and, with a null listener, stops there. Any clicked view other than the
        // confirm text counts as cancel.
        dismiss();
        if (onDialogListener == null) {
            return;
        }
        if (v.getId() == R.id.text_dialog_confirm) {
            onDialogListener.onConfirm(arg);
        } else {
            onDialogListener.onCancel();
        }
    }
}
