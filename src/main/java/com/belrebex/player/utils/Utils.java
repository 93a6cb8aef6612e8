/*
 * Static helpers used without an instance. init stores one Context that getContext, getColor and
 * getString read, so init must run before any of those three; the other methods take their inputs
 * as arguments and keep no state. Failures in file, media, network and package lookups are caught
 * and turned into a neutral value (0, "", null or 1), usually after logging through KLog. The byte
 * codecs come in pairs, LongToBytes with BytesToLong and int2byte with byte2int, and each pair
 * puts the most significant byte first.
 */
package com.belrebex.player.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Locale;

/**
 * Player-wide helpers: application context, resources, files, media and the TCP byte codecs
 * (big-endian, the same order both ways).
 */
public class Utils {
    /**
     * Holds the application context when there is one, so the static field does not keep an
     * Activity alive; it stays null until init runs.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context ctx) {
        // Prefers the application context and keeps ctx itself only when getApplicationContext()
        // returns null.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        // Throws instead of returning null, so a missing init call fails at the first resource
        // lookup rather than as a later NullPointerException.
        if (context == null) throw new IllegalStateException("Utils.init was not called");
        return context;
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    public static float px2sp(Context ctx, float px) {
        // Divides by scaledDensity, which includes the user's font scale; e.g. 30 px at a
        // scaledDensity of 3.0 gives 10 sp.
        return px / ctx.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int parseInt(String s) {
        if (TextUtils.isEmpty(s)) return 0;
        try {
            // Every character other than digits, '.', '+' and '-' is stripped, and the rest is
            // parsed as a double and truncated toward zero, so "12.9px" gives 12, "-3.7" gives -3
            // and "1e5" gives 15. Input that still will not parse, such as "abc" (which becomes
            // empty) or "1.2.3", gives 0, and values beyond the int range saturate through the
            // cast.
            return (int) Double.parseDouble(s.trim().replaceAll("[^0-9.+-]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 32 lower-case hex digits, or "" when the file cannot be read. */
    public static String getFileMD5(File file) {
        // Reads the file in 8 KB chunks, so memory use does not grow with file size;
        // try-with-resources closes the stream on both the success and the failure path.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) md.update(buf, 0, n);
            StringBuilder sb = new StringBuilder();
            // %02x pads each byte to two digits, so bytes below 0x10 keep their leading zero.
            for (byte b : md.digest()) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            // A missing file or a read error is logged and reported as "", so callers check for
            // the empty string rather than catch an exception.
            KLog.e(e);
            return "";
        }
    }

    public static byte[] LongToBytes(long v) {
        byte[] b = new byte[8];
        // Fills the array from the last index back, storing the low byte and shifting right
        // without sign each step, so index 0 ends up with the most significant byte; e.g. 258
        // gives 0,0,0,0,0,0,1,2.
        for (int i = 7; i >= 0; i--, v >>>= 8) b[i] = (byte) v;
        return b;
    }

    public static long BytesToLong(byte[] b) {
        long v = 0;
        // Reads at most the first 8 bytes, most significant first; the 0xff mask stops a negative
        // byte from sign-extending. A shorter array reads as a smaller number, e.g. {1,2} gives
        // 258, and an empty array gives 0.
        for (int i = 0; i < 8 && i < b.length; i++) v = (v << 8) | (b[i] & 0xff);
        return v;
    }

    public static byte[] int2byte(int v) {
        // Big-endian, like LongToBytes: 258 gives {0,0,1,2} and -1 gives four 0xFF bytes.
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    public static int byte2int(byte[] b) {
        int v = 0;
        // Inverse of int2byte over the first four bytes; as in BytesToLong, fewer bytes give a
        // smaller value and any extra bytes are ignored.
        for (int i = 0; i < 4 && i < b.length; i++) v = (v << 8) | (b[i] & 0xff);
        return v;
    }

    public static String getPrintSize(long size) {
        // Values below 1024, negatives included, print as whole bytes.
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double v = size;
        int u = -1;
        // Divides by 1024 until the value falls below 1024 or the largest unit is reached. The
        // loop runs at least once here, so u ends at 0 or more; e.g. 1536 gives 1.5KB, and sizes
        // of 1024 TB or more stay in TB with a value of 1024 or above.
        while (v >= 1024 && u < units.length - 1) {
            v /= 1024;
            u++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        return String.format(Locale.US, "%.1f%s", v, units[u]);
    }

    /** Seconds as HH:MM:SS. */
    public static String getCountTime(long seconds) {
        if (seconds < 0) seconds = 0;
        // Hours do not wrap at 24, so 90061 gives 25:01:01.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Resolves a Uri by its kind. A file URI gives its path directly, a document URI is handled by
     * its provider authority, and any other content URI is queried for the DATA column; anything
     * left unresolved gives null.
     */
    public static String getPath(Context ctx, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        if (DocumentsContract.isDocumentUri(ctx, uri)) {
            String id = DocumentsContract.getDocumentId(uri);
            // Document ids take the form "type:rest", e.g. "primary:Movies/a.mp4" or "video:42";
            // split[0] is the type and split[1], when present, is the rest.
            String[] split = id.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume is mapped, to the external storage root followed by
                    // the relative part; ids on any other volume give null.
                    return "primary".equalsIgnoreCase(split[0]) && split.length > 1
                            ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
                case "com.android.providers.downloads.documents":
                    // A "raw:" id already holds the absolute path after its prefix.
                    if (id.startsWith("raw:")) return id.substring(4);
                    try {
                        // Otherwise the id must be a numeric download row; a non-numeric id makes
                        // parseLong throw, and the method returns null.
                        return getDataColumn(ctx, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(id)), null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    // The type picks the MediaStore table, and anything other than image or video
                    // falls through to the audio table.
                    Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    // With no part after the colon, the query matches an empty _id, finds no row
                    // and gives null.
                    return getDataColumn(ctx, contentUri, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
                default:
                    return null;
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) return getDataColumn(ctx, uri, null, null);
        return null;
    }

    private static String getDataColumn(Context ctx, Uri uri, String selection, String[] args) {
        // Queries only the DATA column. A null cursor or one with no rows gives null, and any
        // exception, including getColumnIndexOrThrow failing on a missing column, is logged and
        // also gives null.
        try (Cursor c = ctx.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            if (c != null && c.moveToFirst()) return c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        } catch (Exception e) {
            KLog.e(e);
        }
        return null;
    }

    /** "a/b.MP4" gives "MP4"; no dot gives "". */
    public static String getExtensionName(String filename) {
        if (filename == null) return "";
        int dot = filename.lastIndexOf('.');
        // The dot has to come after the last slash, so "dir.v2/file" gives "" rather than
        // "v2/file". A trailing dot also gives "", ".mp4" gives "mp4", and the case of the
        // extension is kept.
        return dot > -1 && dot > filename.lastIndexOf('/') ? filename.substring(dot + 1) : "";
    }

    /** "a/b.mp4" gives "b". */
    public static String getFileNameNoEx(String filename) {
        if (filename == null) return "";
        // Keeps the part after the last slash (the whole string when there is no slash), then cuts
        // at its last dot, so "a/b.tar.gz" gives "b.tar" and ".hidden" gives "".
        String name = filename.substring(filename.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > -1 ? name.substring(0, dot) : name;
    }

    /** 0 image, 1 video, 2 text, 3 music, 4 licence, -1 other. */
    public static int getFileType(String ext) {
        // Lower-cases with Locale.US so matching does not depend on the device locale; "MP4" maps
        // to 1, and null is treated as empty and gives -1.
        switch (ext == null ? "" : ext.toLowerCase(Locale.US)) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
                return 0;
            case "mp4": case "avi": case "mov": case "mkv": case "3gp": case "flv": case "wmv": case "ts": case "webm":
                return 1;
            case "txt":
                return 2;
            case "mp3": case "wav": case "aac": case "m4a": case "flac": case "ogg": case "wma":
                return 3;
            case "lic":
                return 4;
            default:
                return -1;
        }
    }

    /** Duration in ms, 0 when unknown. */
    public static int getLocalVideoDuration(String path) {
        // Reads the container's duration metadata; release runs in finally on every path, and the
        // IOException it declares is ignored.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            String d = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing key gives 0; a non-integer value makes parseInt throw, which is logged and
            // also gives 0.
            return d == null ? 0 : Integer.parseInt(d);
        } catch (Exception e) {
            KLog.e(e);
            return 0;
        } finally {
            try {
                mmr.release();
            } catch (IOException ignored) {
            }
        }
    }

    /** 1 when the file's video track is H.264 (or cannot be read), else 0. */
    public static int isH264(String path) {
        // Only the first track whose MIME type starts with "video/" decides the result: 1 for
        // video/avc and 0 for any other video codec.
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) return MediaFormat.MIMETYPE_VIDEO_AVC.equals(mime) ? 1 : 0;
            }
        } catch (Exception e) {
            KLog.e(e);
        } finally {
            extractor.release();
        }
        // Also reached when the file has no video track, so an audio-only file counts as H.264.
        return 1;
    }

    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in the order the interfaces are
            // enumerated, so the interface chosen depends on the device. No such address, or any
            // failure, gives null.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (!a.isLoopbackAddress() && a instanceof Inet4Address) return a.getHostAddress();
                }
            }
        } catch (Exception e) {
            KLog.e(e);
        }
        return null;
    }

    /** The gateway (router) address of the current Wi-Fi, e.g. "192.168.1.1". */
    public static String getWifiRouteIPAddress(Context ctx) {
        WifiManager wm = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wm == null ? null : wm.getDhcpInfo();
        int ip = dhcp == null ? 0 : dhcp.gateway;
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    public static int getVersionCode(Context ctx) {
        PackageInfo info = getPackageInfo(ctx);
        // A failed package lookup gives 0 here and "" in getVersionName.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context ctx) {
        PackageInfo info = getPackageInfo(ctx);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context ctx) {
        try {
            // Looks up the app's own package with no extra flags; NameNotFoundException becomes
            // null, with nothing logged.
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Drops line breaks and tabs; spaces (e.g. inside text content) stay. */
    public static String replaceBlank(String str) {
        // Removes only tabs, carriage returns and line feeds; null gives "".
        return str == null ? "" : str.replaceAll("[\\t\\r\\n]", "");
    }
}
