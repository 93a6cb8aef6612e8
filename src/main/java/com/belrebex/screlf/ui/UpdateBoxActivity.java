/*
 * Lists the boxes TCPManager reports as connected and updates one of them in either of two ways.
 * Tapping a row asks the cloud for the latest box version: an empty link means there is nothing to
 * install, and any other link is downloaded into the cache as screen.apk. The local-APK button
 * opens a one-file picker and remembers the box's IP until the result returns. Both routes end in
 * sendApk, which pushes the file to that box over TCP. showProgress drives a single dialog for
 * both the download and the upload.
 */
package com.belrebex.screlf.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.player.http.DownLoadManager;
import com.belrebex.player.http.RetrofitClient;
import com.belrebex.player.http.download.ProgressCallBack;
import com.belrebex.player.http.response.VersionResponse;
import com.belrebex.player.http.service.ApiService;
import com.belrebex.player.utils.FileHelper;
import com.belrebex.player.utils.ToastUtils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.adapter.UpdateBoxListAdapter;
import com.belrebex.screlf.bean.jsbean.ScreenBrief;
import com.belrebex.screlf.dialog.ProgressDialog;
import com.belrebex.screlf.listener.OnFileProgressListener;
import com.belrebex.screlf.popupwindow.tcp.TCPManager;
import com.belrebex.screlf.wxapi.utils.PickUtils;

import java.util.ArrayList;
import java.util.List;

import droidninja.filepicker.FilePickerBuilder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/** Connected boxes; a row's update sends the cloud's latest box APK, "local APK" a picked one. */
public class UpdateBoxActivity extends AppCompatActivity {
    public static final int UPDATE_BOX_REQUEST = 132;
    /** The cloud's app id of the box APK (the phone app is "2"). */
    private static final String BOX_APP_ID = "1";
    /**
     * Taken once in onCreate; the adapter's positions index into this list.
     */
    private List<ScreenBrief> boxes;
    /**
     * Target box of the pending picker launch: written just before launch and read when the result
     * arrives.
     */
    private String apkIp;
    /**
     * Created on the first progress report and then reused for the download and upload phases
     * alike.
     */
    private ProgressDialog progressDialog;

    private final ActivityResultLauncher<Intent> apkLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // The picker returns its choices as a parcelable list under SELECTED_DOCS; a cancelled
        // pick or missing data sends nothing.
        ArrayList<Uri> uris = result.getData() == null ? null : result.getData().getParcelableArrayListExtra("SELECTED_DOCS");
        if (result.getResultCode() == RESULT_OK && uris != null && !uris.isEmpty()) {
            // Only the first URI is used, which matches the picker's max count of one; a path
            // PickUtils can't resolve comes back empty and stops in sendApk.
            sendApk(apkIp, PickUtils.getPath(this, uris.get(0)));
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boxes = TCPManager.getInstance().getConnectScreen();
        UpdateBoxListAdapter adapter = new UpdateBoxListAdapter(boxes);
        adapter.setOnItemClickListener(position -> updateBox(boxes.get(position).getIp()));
        adapter.setOnItemLocalApkClickListener(position -> {
            apkIp = boxes.get(position).getIp();
            String[] extensions = {"apk"};
            apkLauncher.launch(FilePickerBuilder.getInstance().setMaxCount(1)
                    .setActivityTitle(getString(R.string.select_files))
                    .addFileSupport("APK", extensions, R.drawable.icon_file_doc)
                    .setActivityTheme(R.style.LibAppTheme)
                    .getPickFileIntent(this));
        });
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
    }

    private void updateBox(String ip) {
        // The check's result is handled on the main thread; any error becomes a toast with the
        // download-error text.
        RetrofitClient.getInstance().create(ApiService.class).checkVersion(BOX_APP_ID, "0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(version -> download(ip, version), e -> ToastUtils.showShort(getString(R.string.download_error) + e.getMessage()));
    }

    private void download(String ip, VersionResponse version) {
        // A null or empty link is read as "the box APK is already the latest".
        if (TextUtils.isEmpty(version.getLink())) {
            ToastUtils.showShort(R.string.is_latest_version);
            return;
        }
        // Download progress goes to the shared dialog, and the saved file's path goes to sendApk.
        DownLoadManager.getInstance().load(version.getLink(), new ProgressCallBack<String>(FileHelper.cachePath, "screen.apk") {
            @Override
            public void onSuccess(String path) {
                sendApk(ip, path);
            }

            @Override
            public void progress(long progress, long total) {
                showProgress(total, progress, R.string.download_apk);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(getString(R.string.download_error) + e.getMessage());
            }
        });
    }

    private void sendApk(String ip, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        TCPManager.getInstance().threadSendApk(ip, path, new OnFileProgressListener() {
            @Override
            public void onProgress(int total, int progress) {
                // The dialog is a view, so each upload progress report is posted to the UI thread
                // first.
                runOnUiThread(() -> showProgress(total, progress, R.string.upload_apk_device));
            }

            @Override
            public void onFailed() {
                runOnUiThread(() -> ToastUtils.showShort(R.string.upload_fail));
            }
        });
    }

    private void showProgress(long total, long progress, int textRid) {
        // A finishing activity can't show a dialog, so late progress reports are dropped.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setTextMessage(textRid);
        // Reaching the total closes the dialog: for example, 500 of 500 dismisses it, 400 of 500
        // shows the bar, and 0 of 0 also dismisses.
        if (total == progress) {
            progressDialog.dismiss();
        } else {
            progressDialog.showProgress(total, progress);
        }
    }
}
