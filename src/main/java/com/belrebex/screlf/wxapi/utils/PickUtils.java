package com.belrebex.screlf.wxapi.utils;

import android.content.Context;
import android.net.Uri;

import droidninja.filepicker.utils.ContentUriUtils;

/** File path of a Uri the file picker returned. */
public class PickUtils {
    public static String getPath(Context context, Uri uri) {
        return ContentUriUtils.INSTANCE.getFilePath(context, uri);
    }
}
