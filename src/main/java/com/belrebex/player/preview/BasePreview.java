/*
 * Abstract base for previews that holds the context and one listener; subclasses implement the
 * PreviewControl lifecycle and must null-check the listener, since none may have been set.
 */
package com.belrebex.player.preview;

import android.content.Context;

import com.belrebex.player.preview.listener.OnPreviewListener;

public abstract class BasePreview implements PreviewControl {

    protected Context mContext;

    protected OnPreviewListener onPreviewListener;


    public BasePreview(Context context) {
        this.mContext = context;
    }

    public void setOnPreviewListener(OnPreviewListener previewListener) {
        this.onPreviewListener = previewListener;
    }


}
