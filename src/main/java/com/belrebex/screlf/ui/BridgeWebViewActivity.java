/*
 * Hosts the app's bundled HTML5 front end in a bridge-enabled web view and serves the native
 * requests the page sends through named JavaScript handlers. These cover program editing and
 * preview, QR scanning, version lookup and update, QQ login, local-screen setup and device
 * monitoring. After the first layout it loads the page and checks the server for a newer APK,
 * which it can download with a progress dialog and hand to the system installer. QQ login runs as
 * a chain of callbacks: authorization sets the session, then the union id is fetched, then the
 * user profile, and finally a server login whose code is routed back into the page.
 * SaveProgramEvent posts reach the page through EventBus. Runtime and all-files permissions are
 * requested at start and checked again after the user returns from app settings.
 */
package com.belrebex.screlf.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.belrebex.player.http.DownLoadManager;
import com.belrebex.player.http.RetrofitClient;
import com.belrebex.player.http.download.ProgressCallBack;
import com.belrebex.player.http.response.LoginQQResp;
import com.belrebex.player.http.response.VersionResponse;
import com.belrebex.player.http.service.ApiService;
import com.belrebex.player.utils.FileHelper;
import com.belrebex.player.utils.KLog;
import com.belrebex.player.utils.ToastUtils;
import com.belrebex.player.utils.Utils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.bean.ScanJson;
import com.belrebex.screlf.bean.base.ContainerActivity;
import com.belrebex.screlf.dialog.BindLxyuDialog;
import com.belrebex.screlf.dialog.ConfirmDialog;
import com.belrebex.screlf.dialog.ProgressDialog;
import com.belrebex.screlf.event.SaveProgramEvent;
import com.belrebex.screlf.listener.OnConfirmListener;
import com.belrebex.screlf.ui.local.AddLocalScreenActivity;
import com.belrebex.screlf.ui.monitor.MonitorFragment;
import com.belrebex.screlf.ui.program.ProgramEditActivity;
import com.belrebex.screlf.ui.program.ProgramPreviewActivity;
import com.belrebex.screlf.view.AdvancedBridgeWebView;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import tv.danmaku.ijk.media.example.content.RecentMediaStorage;

public class BridgeWebViewActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Created from the layout in initView. loadWeb, the JS handlers, onBackPressed,
     * onActivityResult, httpLoginQQ and onDestroy all act on this same view.
     */
    private AdvancedBridgeWebView mWebView;
    /**
     * Ties the EasyPermissions request to getPermission. Once every permission asked under this
     * code is granted, the library calls the annotated method again.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    private final int PROGRAM_EDIT_REQUEST = 130;
    /**
     * Raw string the page passed to onScanLogin. It is kept until the scan launched there returns,
     * then handed to the bind dialog.
     */
    private String userInfo;

    /**
     * Assigned in onCreate. Read by the QQLogin handler, loginListener through initOpenidAndToken,
     * and the union id and profile lookups.
     */
    public Tencent mTencent;
    /**
     * Created on the first download progress update and reused for every later update.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the version-check subscriptions so onDestroy can dispose them, and no result reaches a
     * destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView only schedules page loading for the first layout pass, which runs after
        // onCreate returns. mTencent below is therefore assigned before any bridge handler can be
        // called.
        initView(savedInstanceState);
        initData();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this,"com.belrebex.screlf.fileprovider");
        Tencent.setIsPermissionGranted(true);

    }

    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bridge_webview);
        mWebView = (AdvancedBridgeWebView) findViewById(R.id.webview);
        mWebView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed on its first call. This makes the page load and
                        // the version check run once, only after the web view has been laid out,
                        // not on every later layout change.
                        mWebView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        loadWeb();
                        checkVersion();
                    }
                });
    }

    private void loadWeb() {
        mWebView.setListener(this, null);
        // Handlers are registered before loadUrl so they already exist when the page starts
        // calling them.
        registerJsBridge();
        mWebView.setMixedContentAllowed(true);
        mWebView.setGeolocationEnabled(true);
        mWebView.loadUrl("file:///android_asset/h5/index.html");
    }

    /**
     * Used by installApk so the installer app can read the downloaded APK. The authority must
     * match the app's declared FileProvider, or getUriForFile throws IllegalArgumentException.
     */
    public static Uri getUriFromFile(Context activity, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            return FileProvider.getUriForFile(activity, "com.belrebex.screlf.fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Asks the server for an update, sending "2" and the installed version code as strings. A
     * non-empty link opens the confirm dialog; an empty one shows the up-to-date toast; an error
     * toasts download_error followed by the exception message. Runs after the first layout and
     * again from the updateAPP handler, with results observed on the main thread because they show
     * UI.
     */
    private void checkVersion() {
        final int versionCode = Utils.getVersionCode(this);
        disposables.add(RetrofitClient.getInstance().create(ApiService.class).checkVersion("2", versionCode + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<VersionResponse>() {
                    @Override
                    public void onNext(VersionResponse versionResponse) {
                        if (!TextUtils.isEmpty(versionResponse.getLink())) {
                            showConfirmDialog(versionResponse.getLink());
                        } else {
                            ToastUtils.showShort(R.string.is_latest_version);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(getString(R.string.download_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void showConfirmDialog(final String link) {
        // onConfirm passes the string it receives to downloadApk as the APK link; cancelling does
        // nothing.
        ConfirmDialog dialog = new ConfirmDialog(this, new OnConfirmListener() {
            @Override
            public void onConfirm(String info) {
                downloadApk(info);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setInfo(link, getString(R.string.check_new_version_update),
                getString(R.string.confirm), getString(R.string.cancel));
        dialog.show();
    }

    /**
     * Saves into FileHelper.cachePath under the name getNameOfUrl returns when given the link and
     * ControlProgram.apk, then opens the installer with the saved path.
     */
    private void downloadApk(String link) {
        final String fileName = RecentMediaStorage.getNameOfUrl(link, "ControlProgram.apk");
        final String dirPath = FileHelper.cachePath;
        DownLoadManager.getInstance().load(link, new ProgressCallBack<String>(dirPath, fileName) {
            @Override
            public void onSuccess(String filePath) {
                installApk(new File(filePath));
            }

            @Override
            public void progress(long current, long total) {
                // Computed in float so it is not integer division. For example, current 512 of
                // total 2048 gives 25.0, cast to 25, and the dialog shows 25 of 100.
                int progress = (int) (current * 100.0f / total);
                showProgressDialog(100, progress);
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.showShort(e.toString());
            }
        });
    }

    public void showProgressDialog(int total, int progress) {
        // Progress callbacks may still arrive after the activity starts finishing. Showing a
        // dialog on a finishing or destroyed activity's window throws, so those updates are
        // dropped.
        if (!isRun()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.showProgress(total, progress);
    }

    /**
     * Opens the system package installer on the APK. From API 24 the content Uri needs the read
     * grant so the installer can open it. FLAG_ACTIVITY_NEW_TASK starts the installer in its own
     * task.
     */
    private void installApk(File apkFile) {
        Intent installApkIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT < 24) {//7.0以下
            installApkIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        } else {//7.0以上
            installApkIntent.setDataAndType(getUriFromFile(getBaseContext(), apkFile), "application/vnd.android.package-archive");
            installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        installApkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(installApkIntent);
    }


    /**
     * Starts the permission flow and subscribes this activity to EventBus. onDestroy undoes the
     * registration.
     */
    public void initData() {

        getPermission();

        EventBus.getDefault().register(this);
    }

    /**
     * Hands the program JSON from the event to the page through the bridge's send.
     */
    private void saveProgram(String networkJsonStr) {
        mWebView.send(networkJsonStr);
    }


    /**
     * EventBus delivers SaveProgramEvent on the main thread, as WebView calls require, whatever
     * thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveProgramEvent event) {
        saveProgram(event.programJson);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Tears down the web view, then unregisters from EventBus and disposes the version checks,
        // so neither can call into the destroyed view or activity afterwards.
        mWebView.stopLoading();
        mWebView.removeAllViews();
        mWebView.destroy();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // Whatever the code, every result is also forwarded to the web view after the switch. Code
        // 0, from the all-files-access screen, matches no case and only goes there.
        switch (requestCode) {
            // QQ login results
            case 10102:
            case 11101:
                // Lets the SDK parse the login result and report it to loginListener, which starts
                // the login chain.
                Tencent.onActivityResultData(requestCode, resultCode,data,loginListener);
                break;
            // back from the app settings screen
            case 16061:
                // Checks again in case the user granted the permissions in settings.
                getPermission();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
        mWebView.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied.
        // When all permissions for SDK_PERMISSION_REQUEST are granted, it also calls getPermission
        // again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(SDK_PERMISSION_REQUEST)
    private void getPermission() {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };

        if (EasyPermissions.hasPermissions(this, permissions)) {
            Log.i("getPermission", "hasPermissions");
            if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 0);
            }
        } else {
            EasyPermissions.requestPermissions(this, "请允许所有权限", SDK_PERMISSION_REQUEST, permissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.i("getPermission", "onPermissionsGranted");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i("getPermission", "onPermissionsDenied");
        // Only when some permission was denied without further prompting does it show the dialog
        // leading to app settings. The return from there comes back to onActivityResult as 16061.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override

    public void onBackPressed() {
        // Back steps through the page's history first and leaves the activity only when there is
        // none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void registerJsBridge() {
        mWebView.registerHandler("onOpenEditBox", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // Passes the page's data string unchanged as the programData extra.
                Intent intent = new Intent(BridgeWebViewActivity.this, ProgramEditActivity.class);
                intent.putExtra("programData", data);
                startActivity(intent);
            }
        });

        mWebView.registerHandler("onOpenPreviewBox", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // Same as onOpenEditBox, but the data goes to the preview screen.
                Intent intent = new Intent(BridgeWebViewActivity.this, ProgramPreviewActivity.class);
                intent.putExtra("programData", data);
                startActivity(intent);
            }
        });

        //打开扫码的从h5传下来一个用户信息
        mWebView.registerHandler("onScanLogin", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // Stored for showBindDialog, which runs when the scan launched on the next line
                // returns through barcodeLauncher.
                userInfo = data;
                ScanOptions options = new ScanOptions();
                barcodeLauncher.launch(options);
            }
        });

        //查询版本
        mWebView.registerHandler("requestVersion", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // Answers the page at once through the callback with the version name.
                function.onCallBack(Utils.getVersionName(BridgeWebViewActivity.this));
            }
        });

        //更新版本
        mWebView.registerHandler("updateAPP", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                checkVersion();
            }
        });

        //qq 登录
        mWebView.registerHandler("QQLogin", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // Login shows UI, so it is posted to the UI thread; runOnUiThread runs it
                // immediately if already there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTencent.login(BridgeWebViewActivity.this, "all", loginListener);
                    }
                });
            }
        });

        //打开局域网
        mWebView.registerHandler("localLogin", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(BridgeWebViewActivity.this, AddLocalScreenActivity.class));
                    }
                });
            }
        });

        //关闭webView
        mWebView.registerHandler("backApp", new BridgeHandler() {
            @Override
            public void handler(String args, CallBackFunction function) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same as the system back key: goes back in page history if possible,
                        // otherwise leaves the activity.
                        onBackPressed();
                    }
                });
            }
        });

        //进入监控页面
        mWebView.registerHandler("appMonitor", new BridgeHandler() {
            @Override
            public void handler(String args, CallBackFunction function) {
                try {
                    // Expects JSON with string fields id and token. A missing field throws
                    // JSONException, which is caught below, so no monitor screen opens.
                    JSONObject jsonObject = new JSONObject(args);
                    final String deviceId = jsonObject.getString("id");
                    final String token = jsonObject.getString("token");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            bundle.putString("deviceid", deviceId);
                            bundle.putString("token", token);
                            // MonitorFragment is shown inside ContainerActivity, which gets the
                            // fragment class name plus these two values.
                            BridgeWebViewActivity.this.startContainerActivity(MonitorFragment.class.getCanonicalName(), bundle);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * True while the activity is neither finishing nor destroyed, so dialogs can still be shown.
     */
    private boolean isRun() {
        return !isDestroyed() && !isFinishing();
    }


    /**
     * Does nothing once the activity is finishing. Otherwise it shows the bind dialog with the
     * scanned content and the userInfo stored by onScanLogin.
     */
    private void showBindDialog(String code) {
        if (!isRun()) {
            return;
        }
        BindLxyuDialog dialog = new BindLxyuDialog(this, code, userInfo);
        dialog.show();
    }

    /**
     * Registered as a field initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. Null contents mean no scan result, and nothing
     * happens. The text is parsed with Gson as ScanJson: type 1 opens the bind dialog with its
     * content. Any other type, or text that fails to parse, is shown raw in a toast.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(), result -> {
        if (result.getContents() != null) {
            if (result != null && result.getContents() != null) {
                try {
                    ScanJson scanJson = new Gson().fromJson(result.getContents(), ScanJson.class);
                    if (scanJson != null && scanJson.getType() == 1) {
                        showBindDialog(scanJson.getContent());
                    } else {
                        Toast.makeText(this, "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
                }
            }

        }
    });

    /**
     * Reads access_token, expires_in and openid, and sets them on the session only when all three
     * are non-empty. getString throws for a missing key; that exception is swallowed, leaving the
     * session as it was.
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Start of the login chain: stores the token and openid, then fetches the union id, which
     * leads to the profile lookup and the server login.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            KLog.i(values);
            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());//授权时间
            initOpenidAndToken(values);
            getUnionId();
        }
    };

    /**
     * Screens the SDK's login response. Null or an empty JSON object shows the failure toast and
     * stops. Anything else shows success and goes to doComplete, which loginListener overrides.
     * The response is cast to JSONObject.
     */
    private class BaseUiListener extends DefaultUiListener {
        @Override
        public void onComplete(Object response) {
            if (null == response) {
                ToastUtils.showShort(R.string.return_blank_login_failed);
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                ToastUtils.showShort(R.string.return_blank_login_failed);
                return;
            }
            ToastUtils.showShort(R.string.login_success);
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            ToastUtils.showShort(e.errorDetail);
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort(R.string.cancel_login);
        }
    }

    /**
     * The parameter holds the unionid passed from getUnionId. Reads nickname and the
     * figureurl_qq_1 avatar from the profile. optString yields an empty string for a missing key,
     * so httpLoginQQ may receive empty values. Does nothing without a valid session.
     */
    private void updateUserInfo(final String opendid) {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new DefaultUiListener() {
                @Override
                public void onError(UiError e) {
                    KLog.i(e.errorDetail);
                }

                @Override
                public void onComplete(Object response) {
                    KLog.i((JSONObject) response);
                    JSONObject jsonObject = (JSONObject) response;
                    String nickName = jsonObject.optString("nickname");
                    String headPic = jsonObject.optString("figureurl_qq_1");
                    httpLoginQQ(opendid, headPic, nickName);
                }

                @Override
                public void onCancel() {
                    KLog.i("onCancel");
                }
            };
            UserInfo info = new UserInfo(this, mTencent.getQQToken());
            info.getUserInfo(listener);
        }
    }

    /**
     * Second step of the login chain: asks for the union id with the current token and passes it
     * to updateUserInfo. Without a valid session it shows the please-login toast instead.
     */
    private void getUnionId() {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new DefaultUiListener() {
                @Override
                public void onError(UiError e) {
                    KLog.i(e.errorDetail);
                }

                @Override
                public void onComplete(Object response) {
                    KLog.i((JSONObject) response);
                    JSONObject jsonObject = (JSONObject) response;
                    String opendid = jsonObject.optString("unionid");
                    updateUserInfo(opendid);
                }

                @Override
                public void onCancel() {
                    KLog.i("onCancel");
                }
            };
            UnionInfo info = new UnionInfo(this, mTencent.getQQToken());
            info.getUnionId(listener);
        } else {
            ToastUtils.showShort(R.string.please_login);
        }
    }

    /**
     * Final step: sends the union id, avatar and nickname to the server. A reply with code 0 and a
     * row makes the page navigate to its callBack route with codeStr appended directly; for
     * example, codeStr abc gives index.html#/pages/role/callBackabc. Otherwise the server message
     * is toasted.
     */
    private void httpLoginQQ(String opendid, String headPic, String nickName) {
        RetrofitClient.getInstance().create(ApiService.class).qqLogin(opendid, headPic, nickName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<LoginQQResp>() {
                    @Override
                    public void onNext(LoginQQResp loginQQResp) {
                        if (loginQQResp.getCode() == 0 && loginQQResp.getRow() != null) {
                            mWebView.loadUrl("file:///android_asset/h5/index.html#/pages/role/callBack" + loginQQResp.getRow().getCodeStr());
                        } else {
                            ToastUtils.showShort(loginQQResp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens ContainerActivity with the fragment class name under the fragment extra. The bundle is
     * attached under bundle only when non-null.
     */
    private void startContainerActivity(String fragmentName, Bundle bundle){
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra("fragment", fragmentName);
        if(bundle != null){
            intent.putExtra("bundle",bundle);
        }
        startActivity(intent);
    }
}
