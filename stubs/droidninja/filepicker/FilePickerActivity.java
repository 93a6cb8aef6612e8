// Stand-in for droidninja filepicker's FilePickerActivity (not served by any registry): runs the system document picker, returns SELECTED_PHOTOS / SELECTED_DOCS.
package droidninja.filepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's activity, which shows its own lists of photos and documents to choose from,
 * this stub opens the system document picker through a chooser and hands back the picked URIs
 * under SELECTED_PHOTOS or SELECTED_DOCS.
 */
public class FilePickerActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FilePickerBuilder options = FilePickerBuilder.getInstance();
        if (savedInstanceState == null && options.theme != 0) setTheme(options.theme);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            maxCount = savedInstanceState.getInt("maxCount");
            return;
        }
        maxCount = options.maxCount;
        List<String> mimes = options.mimeTypes(getIntent().getBooleanExtra(FilePickerBuilder.EXTRA_PHOTO_PICKER, false));
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimes.size() == 1 ? mimes.get(0) : "*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        if (mimes.size() > 1) pick.putExtra(Intent.EXTRA_MIME_TYPES, mimes.toArray(new String[0]));
        String title = options.title;
        options.reset();
        try {
            startActivityForResult(Intent.createChooser(pick, title), REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("maxCount", maxCount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && uris.size() < maxCount; i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            boolean photo = getIntent().getBooleanExtra(FilePickerBuilder.EXTRA_PHOTO_PICKER, false);
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(photo ? "SELECTED_PHOTOS" : "SELECTED_DOCS", uris)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
        finish();
    }
}
