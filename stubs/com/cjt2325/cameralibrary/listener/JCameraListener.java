// Stand-in for CameraLibrary's JCameraListener (not served by any registry): results of a still capture or a recording.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
