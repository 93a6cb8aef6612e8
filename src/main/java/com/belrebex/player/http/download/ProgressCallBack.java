/*
 * Subclasses supply the three abstract handlers. saveFile streams a response body to disk on the
 * calling thread, while error and every handler call are posted to the main looper.
 */
package com.belrebex.player.http.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Saves a download to destFileDir/destFileName and reports progress, the saved file's path, or the
 * error, on the main thread.
 */
public abstract class ProgressCallBack<T> {
    private final String destFileDir;
    private final String destFileName;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);

    public abstract void onError(Throwable e);

    @SuppressWarnings("unchecked")
    public void saveFile(ResponseBody body) {
        File dir = new File(destFileDir);
        File file = new File(dir, destFileName);
        // contentLength is -1 when the length is unknown; progress then reports the bytes done as
        // the total, so the first chunk gives progress(8192, 8192).
        long total = body.contentLength();
        long done = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream()) {
            // Kept inside the try so that a failed directory creation also ends in error.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new java.io.IOException("cannot create " + dir);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    // Copied to a final local because the posted lambda needs an effectively final
                    // value.
                    final long current = done;
                    handler.post(() -> progress(current, total < 0 ? current : total));
                }
            }
            // The absolute path is passed to onSuccess through an unchecked cast to T.
            handler.post(() -> onSuccess((T) file.getAbsolutePath()));
        } catch (Exception e) {
            error(e);
        }
    }

    public void error(Throwable e) {
        handler.post(() -> onError(e));
    }
}
