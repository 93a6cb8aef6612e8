/*
 * Prompts for a screen user name and password and hands both strings to an OnLoginScreenListener.
 * init inflates the layout and routes confirm, cancel and close clicks to this object, and onClick
 * maps close to the same cancel path as the cancel button. Confirm and cancel each notify the
 * listener if present and then dismiss, so each of the three views closes the dialog. isShow lets
 * callers check visibility before showing again.
 */
package com.belrebex.screlf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.listener.OnLoginScreenListener;

/**
 * 屏幕登录对话框
 *
 */
public class LoginScreenDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog mDialog;
    private View mDialogContentView;

    private TextView textTitle;
    private TextView textConfirm;
    private TextView textCancel;
    /**
     * No method here clears these fields, so text typed earlier is still present when the dialog
     * is shown again.
     */
    private EditText editUser, editPass;

    private OnLoginScreenListener onDialogListener;

    public LoginScreenDialog(Context context, OnLoginScreenListener listener) {
        mContext = context;
        onDialogListener = listener;
        init();
    }

    private void init() {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_login_screen, null);
        textTitle = (TextView) mDialogContentView.findViewById(R.id.text_dialog_title);
        textTitle.setText(R.string.tips);
        editUser = (EditText) mDialogContentView.findViewById( R.id.edit_screen_user );
        editPass = (EditText) mDialogContentView.findViewById( R.id.edit_screen_pass );
        textConfirm = (TextView) mDialogContentView.findViewById(R.id.text_dialog_confirm);
        textCancel = (TextView) mDialogContentView.findViewById(R.id.text_dialog_cancel);
        mDialogContentView.findViewById(R.id.close).setOnClickListener(this);
        textConfirm.setOnClickListener(this);
        textCancel.setOnClickListener(this);
        mDialog.setContentView(mDialogContentView);
    }

    public void setInfo(String confirm, String cancel) {
        textConfirm.setText(confirm);
        textCancel.setText(cancel);
    }

    /**
     * Expects a color value, and a GradientDrawable as the layout background; otherwise the cast
     * throws ClassCastException.
     */
    public void setBackground(int res) {
        final GradientDrawable mContentDrawable = (GradientDrawable) mDialogContentView.getBackground();
        mContentDrawable.setColor(res);
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Returns false instead of throwing when no Dialog exists; otherwise it mirrors
     * Dialog.isShowing.
     */
    public boolean isShow() {
        if( mDialog != null )
            return mDialog.isShowing();
        return false;
    }

    /**
     * Guarded by isShowing, so a second call does nothing.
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
            case R.id.close:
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
     * Both fields are read exactly as typed, empty ones included, and no validation happens before
     * onLogin.
     */
    void confirm() {
        if (onDialogListener != null) {
            onDialogListener.onLogin(editUser.getText().toString(), editPass.getText().toString());
        }
        dismiss();
    }

    void cancel() {
        if (onDialogListener != null) {
            onDialogListener.onCancel();
        }
        dismiss();
    }

    /**
     * A null argument leaves the current listener in place.
     */
    public void setOnDialogListener(OnLoginScreenListener listener) {
        if (listener == null) {
            return;
        }
        this.onDialogListener = listener;
    }

}
