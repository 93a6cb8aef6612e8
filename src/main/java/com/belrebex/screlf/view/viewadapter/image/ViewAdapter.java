/*
 * Sets an ImageView's drawable from a resource id, and keeps the current image when the id is 0.
 */
package com.belrebex.screlf.view.viewadapter.image;

import android.widget.ImageView;

/**
 * Binding adapters for ImageView.
 */
public class ViewAdapter {
    public static void setImageSrc(ImageView imageView, int resId) {
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
    }
}
