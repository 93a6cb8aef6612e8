/*
 * Asks for an administrator password and passes it to an OnConfirmListener, but keeps the dialog
 * open so the caller can act on the result. A confirm click first disables the confirm button, so
 * further taps do nothing while the entry is handled. An empty entry shows a toast and re-enables
 * the button. A non-empty entry reaches onConfirm, and the button stays disabled until
 * setConfirmEnabled(true) is called. Cancel is handled inline in onClick: it notifies the listener
 * and dismisses.
 */
package com.belrebex.screlf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrebex.player.utils.ToastUtils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.listener.OnConfirmListener;

/**
 * 管理员密码对话询框
 *
 */
public class ManagerPassDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog mDialog;
    private View mDialogContentView;

    private TextView textTitle;
    private TextView textConfirm;
    private TextView textCancel;
    private EditText editPass;

    private OnConfirmListener onDialogListener;

    public ManagerPassDialog(Context context, OnConfirmListener listener) {
        mContext = context;
        onDialogListener = listener;
        init();
    }

    private void init() {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_manager_pass, null);
        textTitle = (TextView) mDialogContentView.findViewById(R.id.text_dialog_title);
        textTitle.setText(R.string.tips);
        editPass = (EditText) mDialogContentView.findViewById(R.id.edit_pass);
        textConfirm = (TextView) mDialogContentView.findViewById(R.id.text_dialog_confirm);
        textConfirm.setOnClickListener(this);
        textCancel = (TextView) mDialogContentView.findViewById(R.id.text_dialog_cancel);
        textCancel.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_dialog_cancel:
                if (onDialogListener != null) {
                    onDialogListener.onCancel();
                }
                dismiss();
                break;
            case R.id.text_dialog_confirm:
                // Disabled before confirm runs. Confirm re-enables it only for an empty field.
                textConfirm.setEnabled(false);
                confirm();
                break;
            default:
                break;
        }
    }

    /**
     * Lets the caller turn the confirm button back on after handling onConfirm, since confirm
     * leaves it disabled once the listener is called.
     */
    public void setConfirmEnabled ( boolean result ){
        if( textConfirm != null )
            textConfirm.setEnabled( result );
    }

    /**
     * Does not dismiss on success. Closing the dialog after onConfirm is up to the caller, through
     * dismiss or getDialog.
     */
    void confirm() {
        if (TextUtils.isEmpty(editPass.getText().toString())) {
            ToastUtils.showShort( R.string.cannot_empty );
            setConfirmEnabled(true);
            return;
        }
        if (onDialogListener != null) {
            onDialogListener.onConfirm(editPass.getText().toString());
        }
    }

    /**
     * A null argument keeps the previous listener.
     */
    public void setOnDialogListener(OnConfirmListener listener) {
        if (listener == null) {
            return;
        }
        this.onDialogListener = listener;
    }

}
