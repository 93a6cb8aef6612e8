/*
 * Shows a non-cancelable prompt with a password field and a confirm text, and passes non-empty
 * input to an OnConfirmListener. A tap on confirm disables it before the input is checked. Empty
 * input re-enables it and shows a toast. A value that passes leaves confirm disabled until the
 * caller calls setConfirmEnabled(true), for example after its own check of the password fails.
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

public class CheckPassDialog implements View.OnClickListener{
    private Context mContext;
    private Dialog mDialog;
    private View mDialogContentView;
    private TextView textTitle;
    private EditText editPass;
    private OnConfirmListener onDialogListener;
    private TextView textConfirm;

    public CheckPassDialog(Context context, OnConfirmListener listener){
        mContext = context;
        onDialogListener = listener;
        init();
    }

    private void init() {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_check_pass, null);
        textTitle = mDialogContentView.findViewById(R.id.text_dialog_title);
        textTitle.setText(R.string.tips);
        editPass = mDialogContentView.findViewById(R.id.edit_pass);
        textConfirm = mDialogContentView.findViewById(R.id.text_dialog_confirm);
        textConfirm.setOnClickListener(this);
        mDialog.setContentView(mDialogContentView);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
    }

    public void setInfo(String str){
        // Replaces the label of the confirm text, not the title or the field.
        textConfirm.setText(str);
    }

    public void setBackground(int colorId){
        // The content view's background must be a GradientDrawable or this cast throws
        // ClassCastException; the argument goes straight to setColor, so it must be a color value,
        // not a resource id.
        GradientDrawable gradientDrawable = (GradientDrawable) mDialogContentView.getBackground();
        gradientDrawable.setColor(colorId);
    }

    public void show(){
        mDialog.show();
    }

    public void dismiss(){
        if (mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void setCanceledOnTouchOutside(boolean cancel){
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_dialog_confirm:
                // Confirm is disabled after every sent attempt, so the caller must call
                // setConfirmEnabled(true) before another attempt can be made.
                setConfirmEnabled(false);
                confirm();
                break;
        }
    }

    public void setConfirmEnabled(boolean enabled){
        if (textConfirm != null){
            textConfirm.setEnabled(enabled);
        }
    }

    void confirm(){
        // Empty input shows a toast and does not reach the listener; confirm stays usable.
        if (TextUtils.isEmpty(editPass.getText().toString())){
            ToastUtils.showShort(R.string.cannot_empty);
            setConfirmEnabled(true);
            return;
        }
        if (onDialogListener != null){
            onDialogListener.onConfirm(editPass.getText().toString());
        }
    }

    public void setOnDialogListener(OnConfirmListener onDialogListener) {
        // A null argument is ignored, so the listener cannot be cleared here; only the constructor
        // can leave it null, and confirm then drops the input without a callback.
        if (onDialogListener == null){
            return;
        }
        this.onDialogListener = onDialogListener;
    }

}
