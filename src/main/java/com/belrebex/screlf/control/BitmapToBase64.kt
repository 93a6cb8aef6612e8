/*
 * Compresses the bitmap in memory with the given format and quality and returns the bytes as
 * Base64 text.
 */
package com.belrebex.screlf.control

import android.graphics.Bitmap
import android.os.Build
import java.io.ByteArrayOutputStream
import java.util.Base64

internal fun bitmapToBase64(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): String {
    val baos = ByteArrayOutputStream()
    bitmap.compress(format, quality, baos)
    // API 26 and up use java.util.Base64 with no line breaks, while android.util.Base64 with
    // DEFAULT wraps lines.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Base64.getEncoder().encodeToString(baos.toByteArray())
    } else {
        android.util.Base64.encodeToString(baos.toByteArray(), android.util.Base64.DEFAULT)
    }
}
