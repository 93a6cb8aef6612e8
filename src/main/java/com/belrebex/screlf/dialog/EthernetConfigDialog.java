/*
 * Edits ethernet settings (address, netmask, gateway and DNS) in four text fields and returns them
 * as raw strings to an OnEthernetListener. After construction, initDefault can prefill the fields
 * and setInfo can relabel the buttons. The cancel button and a separate close view both lead to
 * cancel, and the confirm button leads to confirm. Either path notifies the listener when present
 * and then dismisses. No format checking happens here, so the listener receives whatever text was
 * typed, including empty strings.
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
import com.belrebex.screlf.listener.OnEthernetListener;

/**
 * 以太网设置对话框
 *
 */
public class EthernetConfigDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog mDialog;
    private View mDialogContentView;

    private TextView textTitle;
    private TextView textConfirm;
    private TextView textCancel;
    /**
     * Created once in init and reused, so values typed before a dismiss remain at the next show
     * unless initDefault overwrites them.
     */
    private EditText editIp, editNetmask, editGateway, editDns;

    private OnEthernetListener onDialogListener;

    public EthernetConfigDialog(Context context, OnEthernetListener listener) {
        mContext = context;
        onDialogListener = listener;
        init();
    }

    private void init() {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_ethernet_config, null);
        textTitle = (TextView) mDialogContentView.findViewById(R.id.text_dialog_title);
        textTitle.setText(R.string.tips);
        editIp = (EditText) mDialogContentView.findViewById(R.id.edit_ip);
        editNetmask = (EditText) mDialogContentView.findViewById(R.id.edit_netmask);
        editGateway = (EditText) mDialogContentView.findViewById(R.id.edit_gateway);
        editDns = (EditText) mDialogContentView.findViewById(R.id.edit_dns);
        textConfirm = (TextView) mDialogContentView.findViewById(R.id.text_dialog_confirm);
        textCancel = (TextView) mDialogContentView.findViewById(R.id.text_dialog_cancel);
        // The close view is not kept in a field. It only needs this click listener, and onClick
        // treats it like the cancel button.
        mDialogContentView.findViewById(R.id.close).setOnClickListener(this);
        textConfirm.setOnClickListener(this);
        textCancel.setOnClickListener(this);
        mDialog.setContentView(mDialogContentView);
    }

    /**
     * Overwrites all four fields at once. The views already exist because the constructor runs
     * init.
     */
    public void initDefault ( String ip, String netmask, String gateway, String dns){
        editIp.setText( ip );
        editNetmask.setText( netmask );
        editGateway.setText( gateway );
        editDns.setText( dns );
    }

    /**
     * Replaces both button labels; the layout's own texts apply until this is called.
     */
    public void setInfo(String confirm, String cancel) {
        textConfirm.setText(confirm);
        textCancel.setText(cancel);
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
     * Reads all four fields at click time and passes them unchecked. The dialog closes even when
     * no listener is set.
     */
    void confirm() {
        if (onDialogListener != null) {
            onDialogListener.onConfirm(editIp.getText().toString(), editNetmask.getText().toString(),
                    editGateway.getText().toString(), editDns.getText().toString() );
        }
        dismiss();
    }

    void cancel() {
        if (onDialogListener != null) {
            onDialogListener.onCancel();
        }
        dismiss();
    }

    public void setOnDialogListener(OnEthernetListener listener) {
        if (listener == null) {
            return;
        }
        this.onDialogListener = listener;
    }

}
