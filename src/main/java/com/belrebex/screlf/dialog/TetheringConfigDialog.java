/*
 * Collects a tethering SSID and password in a custom dialog and passes them to an
 * OnTetheringListener. init inflates the layout and routes the close icon, confirm and cancel
 * views to onClick on this object. Confirm validates the input before notifying the listener and
 * closing, while cancel and close notify and close without any validation. Defaults and button
 * labels can be set after construction, either before or after show.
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
import com.belrebex.screlf.listener.OnTetheringListener;

public class TetheringConfigDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog mDialog;
    private View mDialogContentView;
    private TextView textTitle;
    private TextView textConfirm;
    private TextView textCancel;
    private EditText editSSID;
    private EditText editPassword;
    /**
     * May be null; confirm and cancel then just close the dialog.
     */
    private OnTetheringListener onDialogListener;

    public TetheringConfigDialog(Context context, OnTetheringListener listener) {
        mContext = context;
        onDialogListener = listener;
        init();
    }

    private void init() {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tethering_config,
            null);
        textTitle = mDialogContentView.findViewById(R.id.text_dialog_title);
        editSSID = mDialogContentView.findViewById(R.id.edit_ssid);
        editPassword = mDialogContentView.findViewById(R.id.edit_pass);
        textConfirm = mDialogContentView.findViewById(R.id.text_dialog_confirm);
        textCancel = mDialogContentView.findViewById(R.id.text_dialog_cancel);

        textTitle.setText(R.string.tips);
        mDialogContentView.findViewById(R.id.close).setOnClickListener(this);
        textConfirm.setOnClickListener(this);
        textCancel.setOnClickListener(this);

        mDialog.setContentView(mDialogContentView);
    }

    /**
     * init default ssid and pass
     */
    public void initDefault(String ssid, String pass) {
        editSSID.setText(ssid);
        editPassword.setText(pass);
    }

    /**
     * confirm text and cancel text
     */
    public void setInfo(String ct, String cct) {
        textConfirm.setText(ct);
        textCancel.setText(cct);
    }

    /**
     * background color
     */
    public void setBackground(int color) {
        // Requires the layout root's background to be a GradientDrawable, otherwise the cast
        // throws.
        GradientDrawable drawable = (GradientDrawable) mDialogContentView.getBackground();
        drawable.setColor(color);
    }

    /**
     * dialog show
     */
    public void show() {
        mDialog.show();
    }

    /**
     * dialog dismiss
     */
    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * return dialog
     */
    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * dialog canceled on touch outside
     */
    public void setCanceledOnTouchOutside(boolean cancelOnTouchOutside) {
        mDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    @Override
    public void onClick(View view) {
        // The close icon and the cancel text share the same path, so both report onCancel.
        switch (view.getId()) {
        case R.id.close:
        case R.id.text_dialog_cancel:
            cancel();
            break;
        case R.id.text_dialog_confirm:
            confirm();
            break;
        }
    }

    /**
     * Input errors show a toast and return without closing, so the user can correct the fields.
     */
    void confirm() {
        if (TextUtils.isEmpty(editSSID.getText().toString())
            || TextUtils.isEmpty(editPassword.getText().toString())) {
            ToastUtils.showShort(R.string.please_enter_ssid_pass);
            return;
        }
        // Length is checked only after emptiness; e.g. a 7-character password is rejected and an
        // 8-character one passes.
        if (editPassword.getText().toString().length() < 8) {
            ToastUtils.showShort(R.string.pass_must_8_characters);
            return;
        }
        // The listener receives the values before dismiss, while the dialog is still showing.
        if (onDialogListener != null) {
            onDialogListener.onConfirm(editSSID.getText().toString(),
                editPassword.getText().toString());
        }
        dismiss();
    }

    void cancel() {
        if (onDialogListener != null) {
            onDialogListener.onCancel();
        }
        dismiss();
    }

    public void setOnDialogListener(OnTetheringListener listener) {
        // Null is ignored, so this setter cannot clear a listener passed to the constructor.
        if (listener == null) {
            return;
        }
        onDialogListener = listener;
    }

}
