/*
 * Static helpers that load the ijkplayer native libraries and create a file or directory path on a
 * secondary storage volume through the Storage Access Framework. getDocumentFile uses
 * getExtSdCardFolder to find which secondary volume root holds the file. It then walks from the
 * tree URI saved under internal_extsdcard in PreferenceUtil, creating each missing path segment.
 */
package tv.danmaku.ijk.media.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class IjkUtils {

    public static void testLog() {
        Log.d("IjkUtils", "IjkUtils");
    }

    /**
     * The libraries are loaded first because native_profileBegin is a native call that needs them.
     */
    public static void initIjkPalyer() {
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    /**
     * Returns nothing and discards the DocumentFile it reaches, so its only effect is creating
     * missing entries. It stops silently in several cases: the file is not on a secondary volume
     * or is the volume root itself, its path cannot be resolved, no tree URI was saved, or a
     * create call fails.
     */
    public static void getDocumentFile(final File file, final  boolean isDirectory, Context context) {

        String baseFolder = getExtSdCardFolder(file, context);
        if (baseFolder == null) {
            return;
        }

        String relativePath = null;
        try {
            String fullPath = file.getCanonicalPath();
            if (fullPath.length() <= baseFolder.length()) {
                return;
            }
            // The +1 skips the separator; for example, base /storage/ABCD and
            // /storage/ABCD/Movies/a.mp4 give Movies/a.mp4.
            relativePath = fullPath.substring(baseFolder.length() + 1);
        } catch (IOException e) {
            return;
        }
        Uri treeUri = PreferenceUtil.getSharedPreferenceUri("internal_extsdcard", context);
        if (treeUri == null) {
            return;
        }
        DocumentFile documentFile = DocumentFile.fromTreeUri(context, treeUri);
        String[] parts = relativePath.split("\\/");
        for (int i = 0; i < parts.length; i++) {
            DocumentFile nextDocument = documentFile.findFile(parts[i]);
            if (nextDocument == null) {
                // Every segment before the last is created as a directory. The last becomes a
                // directory only when isDirectory is set; otherwise it becomes a file with a null
                // MIME type.
                if ((i < parts.length - 1) || isDirectory) {
                    nextDocument = documentFile.createDirectory(parts[i]);
                } else {
                    nextDocument = documentFile.createFile(null, parts[i]);
                }
                if (nextDocument == null) {
                    return;
                }
            }
            documentFile = nextDocument;
        }
    }

    /**
     * Returns the first secondary volume root that prefixes the file's canonical path, or null.
     */
    public static String getExtSdCardFolder(File file , Context context) {
        String[] extSdPaths = getExtSdCardPaths(context);
        try {
            for (int i = 0; i < extSdPaths.length; i++) {
                if (file.getCanonicalPath().startsWith(extSdPaths[i])) {
                    return extSdPaths[i];
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private static String[] getExtSdCardPaths(Context context) {
        List<String> paths = new ArrayList<>();
        // Skips the primary external directory and cuts each other app-specific directory at
        // /Android/data to get its volume root. For example,
        // /storage/ABCD/Android/data/pkg/files/external gives /storage/ABCD.
        for (File file : context.getExternalFilesDirs("external")) {
            if (file != null && !file.equals(context.getExternalFilesDir("external"))) {
                int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                if (index >= 0) {
                    String path = file.getAbsolutePath().substring(0, index);
                    try {
                        path = new File(path).getCanonicalPath();
                    } catch (IOException e) {
                        // Keep non-canonical path.
                    }
                    paths.add(path);
                }
            }
        }
        return paths.toArray(new String[paths.size()]);
    }
}
