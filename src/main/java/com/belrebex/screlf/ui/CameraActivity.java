/*
 * Hosts the camera view and closes as soon as it reports a capture. A photo is first written to
 * the app cache as a JPEG, while a recording's path is passed on as the view gives it. Both routes
 * end in done().
 */
package com.belrebex.screlf.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belrebex.player.utils.ToastUtils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.databinding.ActivityCameraBinding;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;

/** Takes a photo or a video and returns its absolute path as extra "filePath". */
public class CameraActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCameraBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_camera);
        binding.jcameraview.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // The millisecond timestamp in the name keeps a new capture from overwriting an
                // earlier one in the cache.
                File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Quality 90 of 100; try-with-resources closes the file before done() hands
                    // its path back.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (Exception e) {
                    ToastUtils.showShort(e.getMessage());
                    // On a write failure the activity stays open, and no result is set.
                    return;
                }
                done(file.getAbsolutePath());
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                done(url);
            }
        });
    }

    private void done(String path) {
        setResult(RESULT_OK, new Intent().putExtra("filePath", path));
        finish();
    }
}
