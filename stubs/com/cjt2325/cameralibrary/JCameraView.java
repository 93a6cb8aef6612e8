// Stand-in for CameraLibrary's JCameraView (not served by any registry): no camera device here, a tap captures the view's own drawing.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.JCameraListener;

/** Shows a "no camera" preview; a click hands a bitmap of what it shows to captureSuccess. */
public class JCameraView extends FrameLayout {
    private JCameraListener listener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextView preview = new TextView(context);
        preview.setText("No camera");
        preview.setTextColor(Color.WHITE);
        preview.setGravity(Gravity.CENTER);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> capture());
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.listener = listener;
    }

    private void capture() {
        if (listener == null) return;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        listener.captureSuccess(bitmap);
    }
}
