// Stand-in for droidninja filepicker's ContentUriUtils (not served by any registry): a readable file path for a picked file or content URI.
package droidninja.filepicker.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object ContentUriUtils {
    /** The file's own path when the provider tells a readable one, else a copy in the cache under its display name; null if unreadable. */
    fun getFilePath(context: Context, uri: Uri): String? {
        if ("file".equals(uri.scheme, true)) return uri.path
        if (!"content".equals(uri.scheme, true)) return null
        val resolver = context.contentResolver
        var name: String? = null
        try {
            resolver.query(uri, null, null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    val data = c.getColumnIndex("_data")
                    val path = if (data >= 0) c.getString(data) else null
                    if (path != null && File(path).canRead()) return path
                    val display = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (display >= 0) name = c.getString(display)
                }
            }
        } catch (e: Exception) {
            // A provider without a queryable row still may open a stream.
        }
        val dir = File(context.cacheDir, "picked").apply { mkdirs() }
        val out = File(dir, File(name ?: uri.lastPathSegment ?: "picked").name)
        val input = resolver.openInputStream(uri) ?: return null
        input.use { i -> out.outputStream().use { i.copyTo(it) } }
        return out.absolutePath
    }
}
