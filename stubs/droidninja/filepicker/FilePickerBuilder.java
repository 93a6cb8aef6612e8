// Stand-in for droidninja filepicker's FilePickerBuilder (not served by any registry): options for the picker, then starts FilePickerActivity.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import droidninja.filepicker.models.sort.SortingTypes;

/**
 * One shared set of options, as the callers expect (they may change it after taking the intent):
 * FilePickerActivity reads it when it starts and then puts it back to the defaults.
 */
public class FilePickerBuilder {
    static final String EXTRA_PHOTO_PICKER = "droidninja.filepicker.PHOTO_PICKER";
    private static final int REQUEST_CODE_DOC = 234;
    private static final String[] DOC_EXTENSIONS = {"pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt"};
    private static final FilePickerBuilder INSTANCE = new FilePickerBuilder();

    int maxCount;
    String title;
    int theme;
    private boolean images, videos, docSupport;
    private final List<String> fileTypes = new ArrayList<>();

    private FilePickerBuilder() {
        reset();
    }

    public static FilePickerBuilder getInstance() {
        return INSTANCE;
    }

    void reset() {
        maxCount = 9;
        title = null;
        theme = 0;
        images = true;
        videos = false;
        docSupport = true;
        fileTypes.clear();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        this.title = title;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        images = enable;
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        videos = enable;
        return this;
    }

    /** Also offers office documents, PDF and plain text besides the added file types. */
    public FilePickerBuilder enableDocSupport(boolean enable) {
        docSupport = enable;
        return this;
    }

    /** The system document picker lists in its own order; accepted for the callers' sake. */
    public FilePickerBuilder sortDocumentsBy(SortingTypes type) {
        return this;
    }

    /** Extensions ("txt") or MIME types ("application/octet-stream"); title and icon are not shown by the system picker. */
    public FilePickerBuilder addFileSupport(String title, String[] extensions, int drawable) {
        Collections.addAll(fileTypes, extensions);
        return this;
    }

    /** MIME types to offer; an empty list means any file. */
    List<String> mimeTypes(boolean photo) {
        List<String> mimes = new ArrayList<>();
        if (photo) {
            if (images) mimes.add("image/*");
            if (videos) mimes.add("video/*");
            return mimes;
        }
        List<String> types = new ArrayList<>(fileTypes);
        if (docSupport) Collections.addAll(types, DOC_EXTENSIONS);
        for (String type : types) {
            String mime = type.contains("/") ? type : MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.toLowerCase());
            if (mime == null) return new ArrayList<>();
            if (!mimes.contains(mime)) mimes.add(mime);
        }
        return mimes;
    }

    public Intent getPickPhotoIntent(Context context) {
        return new Intent(context, FilePickerActivity.class).putExtra(EXTRA_PHOTO_PICKER, true);
    }

    public Intent getPickFileIntent(Context context) {
        return new Intent(context, FilePickerActivity.class).putExtra(EXTRA_PHOTO_PICKER, false);
    }

    public void pickPhoto(Activity activity, int requestCode) {
        activity.startActivityForResult(getPickPhotoIntent(activity), requestCode);
    }

    public void pickFile(Activity activity) {
        pickFile(activity, REQUEST_CODE_DOC);
    }

    public void pickFile(Activity activity, int requestCode) {
        activity.startActivityForResult(getPickFileIntent(activity), requestCode);
    }

    public void pickFile(Fragment fragment) {
        fragment.startActivityForResult(getPickFileIntent(fragment.requireContext()), REQUEST_CODE_DOC);
    }
}
