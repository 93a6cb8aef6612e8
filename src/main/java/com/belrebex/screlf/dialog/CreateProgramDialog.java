/*
 * Collects a program name, width and height in a styled Dialog and hands them to an
 * OnCreateProgramListener once they pass validation. The constructor inflates the layout and wires
 * both buttons to this object, and onClick routes each click to confirm or cancel. Confirm checks
 * the fields in order and stops at the first problem with a toast. The dialog is dismissed only
 * after a valid entry reaches the listener, while cancel notifies the listener and dismisses
 * without any checks. The views are reused, so typed text is still there when the same instance is
 * shown again.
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
import com.belrebex.screlf.listener.OnCreateProgramListener;

/**
 * 新增节目对话询框
 *
 */
public class CreateProgramDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog mDialog;
    private View mDialogContentView;

    private TextView textTitle;
    private TextView textConfirm;
    private TextView textCancel;

    private EditText editName;
    private EditText editWidth;
    private EditText editHeight;

    /**
     * May be null when passed to the constructor, so every callback checks it before use.
     */
    private OnCreateProgramListener onDialogListener;

    public CreateProgramDialog(Context context, OnCreateProgramListener listener) {
        mContext = context;
        onDialogListener = listener;
        init();
    }

    private void init() {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        // Inflated with a null parent, so the layout's own root becomes the dialog content, and
        // setBackground reads that root's background.
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_create_program, null);
        textTitle = (TextView) mDialogContentView.findViewById(R.id.text_dialog_title);
        editName = (EditText) mDialogContentView.findViewById(R.id.edit_program_name);
        editWidth = (EditText) mDialogContentView.findViewById(R.id.edit_program_width);
        editHeight = (EditText) mDialogContentView.findViewById(R.id.edit_program_height);
        textTitle.setText(R.string.tips);
        textConfirm = (TextView) mDialogContentView.findViewById(R.id.text_dialog_confirm);
        textCancel = (TextView) mDialogContentView.findViewById(R.id.text_dialog_cancel);
        textConfirm.setText(R.string.confirm);
        textCancel.setText(R.string.cancel);
        textConfirm.setOnClickListener(this);
        textCancel.setOnClickListener(this);
        mDialog.setContentView(mDialogContentView);
    }

    /**
     * The argument goes to GradientDrawable.setColor, so it is a color value, not a resource id.
     * The cast throws ClassCastException if the layout background is another drawable type.
     */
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
     * Empty checks run before parsing, so each blank field gets its own toast. Input such as
     * "12a", or a number beyond int range, throws NumberFormatException and shows the same toast
     * as a zero or negative size. Example: width "1920" and height "0" both parse, then fail the
     * positive check, and the dialog stays open.
     */
    void confirm() {
        String name = editName.getText().toString();
        String sWidth = editWidth.getText().toString();
        String sHeight = editHeight.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("节目名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(sWidth)) {
            ToastUtils.showShort("节目宽度不能为空");
            return;
        }
        if (TextUtils.isEmpty(sHeight)) {
            ToastUtils.showShort("节目高度不能为空");
            return;
        }
        int width;
        int height;
        try {
            width = Integer.parseInt(sWidth);
            height = Integer.parseInt(sHeight);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("宽度或者高度必须大于0");
            return;
        }
        if (width <= 0 || height <= 0) {
            ToastUtils.showShort("宽度或者高度必须大于0");
            return;
        }
        if (onDialogListener != null) {
            onDialogListener.onConfirm(name, width, height);
        }
        // Reached only after all checks pass; every early return above leaves the dialog visible
        // so the user can correct the field.
        dismiss();
    }

    void cancel() {
        if (onDialogListener != null) {
            onDialogListener.onCancel();
        }
        dismiss();
    }

    /**
     * A null argument is ignored, so a listener that has been set cannot be cleared through this
     * method.
     */
    public void setOnDialogListener(OnCreateProgramListener listener) {
        if (listener == null) {
            return;
        }
        this.onDialogListener = listener;
    }

}
