/*
 * Shows a password prompt from dialog_check_pass and hides the password field when security is 0.
 * The confirm click checks the input, dismisses the dialog and passes the text to onConfirm.
 * Cancelling the dialog reports onCancel, and the listener must be non-null because neither path
 * checks it.
 */
package com.belrebex.screlf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrebex.player.utils.ToastUtils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.listener.OnConfirmListener;

/**
 * 输入WiFi密码: asks for the password of a network; an open network (security 0) needs none.
 */
public class WifiPassDialog implements View.OnClickListener {
    private final Dialog mDialog;
    private final EditText editPass;
    private final int security;
    private final OnConfirmListener onDialogListener;

    public WifiPassDialog(Context context, int security, OnConfirmListener listener) {
        this.security = security;
        onDialogListener = listener;
        mDialog = new Dialog(context, R.style.custom_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_check_pass, null);
        ((TextView) view.findViewById(R.id.text_dialog_title)).setText(R.string.wifi_pass);
        editPass = view.findViewById(R.id.edit_pass);
        editPass.setVisibility(security == 0 ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.text_dialog_confirm).setOnClickListener(this);
        mDialog.setContentView(view);
        // Cancelling, for example with Back, reports onCancel, but the dismiss after a confirm
        // does not, since only a cancel fires this listener.
        mDialog.setOnCancelListener(d -> onDialogListener.onCancel());
    }

    public void show() {
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        String pass = editPass.getText().toString();
        // An empty password on a secured network keeps the dialog open with a toast. On an open
        // network the hidden field's text is passed as it is.
        if (security != 0 && TextUtils.isEmpty(pass)) {
            ToastUtils.showShort(R.string.cannot_empty);
            return;
        }
        mDialog.dismiss();
        onDialogListener.onConfirm(pass);
    }
}
