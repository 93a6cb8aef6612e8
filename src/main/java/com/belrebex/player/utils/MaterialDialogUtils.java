/*
 * Builds a modal Material dialog without showing it; its title is the given message, and touching
 * outside cannot dismiss it. The caller shows and dismisses the dialog.
 */
package com.belrebex.player.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

public class MaterialDialogUtils {
    public static MaterialDialog showIndeterminateProgressDialog(Context context, String message, boolean isUpdate) {
        MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
        dialog.cancelOnTouchOutside(false);
        dialog.title(null, message);

        // Both branches return false, so no key is consumed and Back still reaches the dialog's
        // default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.KEYCODE_BACK) {
                    return false;
                } else {
                    return false; //默认返回 false
                }
            }
        });
        return dialog;
    }
}
