/*
 * Saves a bitmap as a JPEG file.
 */
package com.belrebex.player.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /** Writes bmp as dirPath/name.jpg and returns that file. */
    public static File convertToFile(Bitmap bmp, String dirPath, String name) throws IOException {
        File dir = new File(dirPath);
        // The directory is created on demand; if that fails, an IOException is thrown.
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dirPath);
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 of 100; an existing file of the same name is overwritten, and a false
            // from compress becomes an IOException.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("cannot write " + file);
        }
        return file;
    }
}
