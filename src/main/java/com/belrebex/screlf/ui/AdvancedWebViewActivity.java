/*
 * Hosts a bundled HTML page in a WebView and serves as its native side. The page calls in through
 * a JavaScript bridge backed by JsControl. The activity answers by opening pickers, dialogs and
 * logins, running downloads and TCP transfers, and pushing results back through sendJsData or
 * javascript: URLs. Startup holds the splash screen until the first page finishes loading. It also
 * sets up Bluetooth, permissions, EventBus and WeChat, then starts automatic TCP connections to
 * each saved screen. Picker requests keep their arguments in fields that the matching result
 * callbacks read back, and onDestroy releases the controls, the WebView, the EventBus
 * registration, the Bluetooth manager and the service.
 */
package com.belrebex.screlf.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.FragmentActivity;

import cn.wandersnail.commons.poster.ThreadMode;

import com.google.gson.Gson;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.belrebex.bluetoothlibrary.BTManager;
import com.belrebex.player.entity.window.TableWindow;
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
import com.belrebex.screlf.bean.ReadBackPlaybillProgram;
import com.belrebex.screlf.bean.ScanJson;
import com.belrebex.screlf.bean.UploadPlaybillProgram;
import com.belrebex.screlf.bean.UploadProgram;
import com.belrebex.screlf.bean.base.ContainerActivity;
import com.belrebex.screlf.bean.jsbean.BaseJsData;
import com.belrebex.screlf.bean.jsbean.ScreenBrief;
import com.belrebex.screlf.bean.local.BtConfig;
import com.belrebex.screlf.bean.wifi.LanLoginScreen;
import com.belrebex.screlf.control.BtContext;
import com.belrebex.screlf.control.BtSearchControl;
import com.belrebex.screlf.control.JsControl;
import com.belrebex.screlf.control.TcpLocalControl;
import com.belrebex.screlf.dialog.BindLxyuDialog;
import com.belrebex.screlf.dialog.ConfirmDialog;
import com.belrebex.screlf.dialog.LoginScreenDialog;
import com.belrebex.screlf.dialog.MaterialProgressDialog;
import com.belrebex.screlf.dialog.ProgressDialog;
import com.belrebex.screlf.dialog.ReadBackPlaybillProgramDialog;
import com.belrebex.screlf.dialog.UploadPlaybillProgramDialog;
import com.belrebex.screlf.dialog.UploadProgramMultipleDialog;
import com.belrebex.screlf.event.SaveProgramEvent;
import com.belrebex.screlf.event.ScreenListEvent;
import com.belrebex.screlf.event.WXCodeEvent;
import com.belrebex.screlf.listener.BaseWebListener;
import com.belrebex.screlf.listener.MyJavascriptInterface;
import com.belrebex.screlf.listener.OnConfigureScreenListener;
import com.belrebex.screlf.listener.OnConfirmListener;
import com.belrebex.screlf.listener.OnFileProgressListener;
import com.belrebex.screlf.listener.OnLoginScreenListener;
import com.belrebex.screlf.listener.OnSelectScreenListener;
import com.belrebex.screlf.popupwindow.ConfigureScreenPWindow;
import com.belrebex.screlf.popupwindow.SelectScreenPWindow;
import com.belrebex.screlf.popupwindow.tcp.TCPManager;
import com.belrebex.screlf.service.ControlService;
import com.belrebex.screlf.ui.local.AddLocalScreenActivity;
import com.belrebex.screlf.ui.table.TableEditFragment;
import com.belrebex.screlf.ui.wifi.ScreenWifiSettingFragment;
import com.belrebex.screlf.wxapi.utils.LanguageUtil;
import com.belrebex.screlf.wxapi.utils.ScreenListUtils;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.models.sort.SortingTypes;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import tv.danmaku.ijk.media.example.content.RecentMediaStorage;
import tv.danmaku.ijk.media.utils.PreferenceUtil;

/**
 * Implements EasyPermissions callbacks so that permission outcomes arrive in onPermissionsGranted
 * and onPermissionsDenied. It also implements BtContext, so the Bluetooth controls can ask whether
 * the activity is running, read the page URL, get the activity and open or close the configure
 * window.
 */
public class AdvancedWebViewActivity extends AppCompatActivity
        implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks, BtContext {
    private final int SDK_PERMISSION_REQUEST = 127;
    private final int PROGRAM_EDIT_REQUEST = 130;
    private final int EDIT_TABLE = 1000;

    /**
     * Request codes given to the file picker for media (17), music (18) and lic (19) files.
     * onActivityResult switches on them to pass the chosen file to the matching JsControl method.
     */
    protected final int REQUEST_CODE_MEDIA_OP = 17;
    protected final int REQUEST_CODE_MUSIC_OP = 18;
    protected final int REQUEST_CODE_LIC_OP = 19;
    /**
     * Found in initView from the layout. The page is loaded only after the view's first global
     * layout, not during onCreate.
     */
    private com.belrebex.screlf.view.AdvancedWebView mWebView;
    /**
     * Created in onCreate after initView and initData. Methods that can run before that, or during
     * teardown, null-check it.
     */
    private JsControl jsControl;
    private TcpLocalControl tcpLocalControl;
    /**
     * Bluetooth search control, initialised in initData. Its search runs only between onResume and
     * onPause.
     */
    private BtSearchControl backBtControl;
    //登陆弹窗
    private LoginScreenDialog loginScreenDialog;
    //选择连接屏幕弹窗
    private SelectScreenPWindow selectScreenPWindow;
    /**
     * At most one configure window exists, because configureScreenPWindow closes the old one
     * before replacing it.
     */
    private ConfigureScreenPWindow configureScreenWindow;
    //上传节目弹窗
    private UploadProgramMultipleDialog uploadProgramDialog;
    //回收节目弹窗
    private ReadBackPlaybillProgramDialog readBackPlaybillProgramDialog;
    //发布单弹窗
    private UploadPlaybillProgramDialog uploadPlaybillProgramDialog;

    /**
     * WeChat API handle created and registered in reqToWx during initData. wxLogin sends its auth
     * request through it.
     */
    private IWXAPI iwxapi;
    /**
     * Built lazily by connectErrorDialog() and then reused. Its text is set again each time it is
     * shown.
     */
    private ConfirmDialog connectErrorDialog;


    /**
     * Screen address saved by selectLicFile. authorizeFile reads it when sending the confirmed lic
     * file, so it holds the address from the most recent selection.
     */
    private String licIp;
    // The picker's result holds only its SELECTED_* list, so what the page asked with is kept here.
    private String bootIp;
    private int bootType;
    /**
     * Type string saved by jsonFile2Program. jsonLauncher attaches it as the "type" extra when the
     * JSON picker returns.
     */
    private String jsonType;

    /**
     * True from onStop until the next onStart. checkRun reports its inverse, and showLoginDialog
     * returns at once while it is set, so no login (prompt or automatic) starts while the activity
     * is not visible.
     */
    private boolean isStop;
    /**
     * Keeps the splash on screen until the first onPageFinished sets it. Nothing sets it back to
     * false, so later reloads never bring the splash back.
     */
    private boolean isLoadFinish = false;
    /**
     * JSON handed to scanLogin. It is kept so a later scan result of type 1 can pass it to
     * BindLxyuDialog along with the scanned content.
     */
    private String userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("StartTime", "AdvancedWebViewActivity onCreate" + System.currentTimeMillis());
        // Handle the splash screen transition.
        splashScreen = SplashScreen.installSplashScreen(this);
        // The splash stays visible while this lambda returns true, which is until loadWeb's page
        // listener marks the first page as finished.
        splashScreen.setKeepOnScreenCondition(() -> !isLoadFinish);
        initView(savedInstanceState);
        initData();

        // Remote WebView debugging is enabled only when the application info carries the
        // debuggable flag bit.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The QQ SDK instance is used by QQLogin and by the token, unionid and user-info steps.
        // The third argument is the FileProvider authority, the same one getUriFromFile uses.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.belrebex.screlf.fileprovider");
        Tencent.setIsPermissionGranted(true);
        // Created here, after initView has registered the layout listener but before the first
        // layout pass runs loadWeb. The bridge object that loadWeb injects therefore receives a
        // non-null control.
        jsControl = new JsControl(this, mWebView);
        tcpLocalControl = new TcpLocalControl(this);
        Log.i("StartTime", "AdvancedWebViewActivity onCreate finish" + System.currentTimeMillis());
        // Opens background TCP connections for the saved screens that initView loaded through
        // ScreenListUtils.initScreenList.
        startAutoScreen();
    }

    /**
     * Sets the layout and defers page loading to the first layout pass. It also wires the reload
     * button and loads the saved screen list. A failure while loading the list is only logged, so
     * the page still opens with whatever list ScreenListUtils holds.
     */
    public void initView(Bundle savedInstanceState) {
        Log.i("StartTime", "AdvancedWebViewActivity initView" + System.currentTimeMillis());
        setContentView(R.layout.activity_advanced_webview);

        mWebView = (com.belrebex.screlf.view.AdvancedWebView) findViewById(R.id.webview);
        ViewTreeObserver vto2 = mWebView.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes loadWeb run only once. Without this, every
                // later layout pass would add the bridge again and reload the page.
                mWebView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                loadWeb();
            }
        });
        findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        });
        try {
            ScreenListUtils.initScreenList(this);
        } catch (Exception e) {
            KLog.e("screenListStr=" + e.getMessage());
            e.printStackTrace();
        }
        Log.i("StartTime", "AdvancedWebViewActivity initView finish" + System.currentTimeMillis());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared here and set in onStop, so isStop tracks visibility rather than focus.
        isStop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    /**
     * Adds the JavaScript bridge before loading, so page scripts can reach injectedObject from
     * their first run. It then attaches the listener that ends the splash, enables mixed content
     * and geolocation, and loads the index page bundled in assets.
     */
    private void loadWeb() {
        Log.i("StartTime", "AdvancedWebViewActivity loadWeb" + System.currentTimeMillis());
        addJSInterface(this);

        mWebView.setListener(this, new BaseWebListener() {
            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                KLog.i(url);
                if (!isLoadFinish) {
                    isLoadFinish = true;
                }
            }
        });
        mWebView.setMixedContentAllowed(true);
        mWebView.setGeolocationEnabled(true);
        mWebView.loadUrl("file:///android_asset/h5/index.html", true);
    }

    public static Uri getUriFromFile(Context mContext, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(mContext, "com.belrebex.screlf.fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Sends the fixed platform value "2" and the current version code to the server. A non-empty
     * link means an update exists: force == 1 downloads at once, and any other value asks first
     * through showConfirmDialog. An empty link only shows that the app is up to date. Request
     * errors are shown as a toast.
     */
    public void checkVersion() {
        int versionCode = Utils.getVersionCode(this);
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        KLog.d("checkVersion", versionCode + "");
        // Results are observed on the main thread because each handler shows a toast or a dialog.
        apiService.checkVersion("2", versionCode + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<VersionResponse>() {
                    @Override
                    public void onNext(VersionResponse versionResponse) {
                        KLog.d("checkVersion-getVersion", versionResponse.getVersion() + "");
                        if (!TextUtils.isEmpty(versionResponse.getLink())) {
                            KLog.d("checkVersion-getLink", versionResponse.getLink() + "");
                            if (versionResponse.getForce() == 1) {
                                downloadApk(versionResponse.getLink());
                            } else {
                                showConfirmDialog(versionResponse.getLink());
                            }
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
                });
    }

    /**
     * Asks before an optional update. downloadApk receives the string that the dialog passes to
     * onConfirm, and the link is the value given to setInfo.
     */
    private void showConfirmDialog(String link) {
        ConfirmDialog dialog = new ConfirmDialog(this, new OnConfirmListener() {
            @Override
            public void onConfirm(String arges) {
                downloadApk(arges);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setInfo(link, getString(R.string.check_new_version_update), getString(R.string.confirm), getString(R.string.cancel));
        dialog.show();
    }

    /**
     * Posted to the UI thread so callers on other threads, such as the bridge, can use it. On
     * confirm, the string the dialog returns is sent as an authorisation file to the screen saved
     * in licIp.
     */
    public void authorizeFile(String filePath) {
        runOnUiThread(() -> {
            ConfirmDialog dialog = new ConfirmDialog(this, new OnConfirmListener() {
                @Override
                public void onConfirm(String arges) {
                    KLog.i(arges);
                    TCPManager.getInstance().threadSendAuthorize(licIp, arges);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.setInfo(filePath, getString(R.string.send_authorize_file), getString(R.string.confirm), getString(R.string.cancel));
            dialog.show();
        });
    }

    /**
     * Downloads into FileHelper.cachePath under the file name taken from the URL, with
     * ControlProgram.apk as the fallback name. It drives the shared progress dialog and installs
     * the file at the path the success callback returns. An empty path skips the install.
     */
    private void downloadApk(String link) {
        String fileName = RecentMediaStorage.getNameOfUrl(link, "ControlProgram.apk");
        DownLoadManager.getInstance().load(link, new ProgressCallBack<String>(FileHelper.cachePath, fileName) {
            @Override

            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    installApk(new File(response));
                }
            }

            @Override
            public void progress(long progress, long total) {
                // The callback supplies (progress, total), but showProgressDialog takes total
                // first, so the arguments are swapped here. The same swap appears in every
                // download below.
                showProgressDialog(total, progress, R.string.download_apk);
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.showShort(getString(R.string.download_error) + e.getMessage());
            }
        });
    }

    /**
     * Two stages: the ROM archive is downloaded to the cache first, then the saved file is pushed
     * to the screen at ip over TCP, with a progress dialog for each stage. A failure in either
     * stage closes the dialog and shows a toast. The TCP listener's callbacks are posted to the UI
     * thread because they touch the dialog.
     */
    public void downloadRom(String ip, String link) {
        String fileName = RecentMediaStorage.getNameOfUrl(link, "rom.zip");
        DownLoadManager.getInstance().load(link, new ProgressCallBack<String>(FileHelper.cachePath, fileName) {
            @Override

            public void onSuccess(String response) {
                KLog.i(response);
                if (!TextUtils.isEmpty(response)) {
                    TCPManager.getInstance().threadSendRom(ip, response, new OnFileProgressListener() {
                        @Override
                        public void onProgress(int total, int progress) {
                            runOnUiThread(() -> showProgressDialog(total, progress, R.string.upload_rom_device));
                        }

                        @Override
                        public void onFailed() {
                            runOnUiThread(() -> {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                ToastUtils.showShort(getString(R.string.upload_rom_device) + " failed");
                            });
                        }
                    });
                }
            }

            @Override
            public void progress(long progress, long total) {
                showProgressDialog(total, progress, R.string.download_rom);
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.showShort(getString(R.string.download_error) + e.getMessage());
            }
        });
    }

    /**
     * Follows the same two-stage flow as downloadRom, but uses screen.apk as the fallback name and
     * sends the file through threadSendApk.
     */
    public void downloadScreenApk(String ip, String link) {
        String fileName = RecentMediaStorage.getNameOfUrl(link, "screen.apk");
        DownLoadManager.getInstance().load(link, new ProgressCallBack<String>(FileHelper.cachePath, fileName) {
            @Override

            public void onSuccess(String response) {
                KLog.i(response);
                if (!TextUtils.isEmpty(response)) {
                    TCPManager.getInstance().threadSendApk(ip, response, new OnFileProgressListener() {
                        @Override
                        public void onProgress(int total, int progress) {
                            runOnUiThread(() -> showProgressDialog(total, progress, R.string.upload_apk_device));
                        }

                        @Override
                        public void onFailed() {
                            runOnUiThread(() -> {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                ToastUtils.showShort(getString(R.string.upload_apk_device) + " failed");
                            });
                        }
                    });
                }
            }

            @Override
            public void progress(long progress, long total) {
                showProgressDialog(total, progress, R.string.download_apk);
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.showShort(getString(R.string.download_error) + e.getMessage());
            }
        });
    }

    /**
     * One dialog is shared by all downloads and uploads. It is created on first use and reused, so
     * overlapping transfers write progress into the same dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Ignored once the activity is finishing or destroyed. When progress equals total the dialog
     * is dismissed, so a last callback of total=500 and progress=500 closes it, while 500 and 120
     * shows it at that point. Because the check is plain equality, a total of 0 with progress 0
     * also counts as finished.
     */
    public void showProgressDialog(long total, long progress, int textRid) {
        if (!isRun()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        progressDialog.setTextMessage(textRid);
        if (total == progress) {
            progressDialog.dismiss();
        } else {
            progressDialog.showProgress(total, progress);
        }
    }

    private MaterialProgressDialog materialProgressDialog;

    /**
     * Shows the material dialog with its text before any progress is known. progressMaterialDialog
     * later updates or dismisses this same instance.
     */
    public void initMaterialDialog(int textRid) {
        if (materialProgressDialog == null) {
            materialProgressDialog = new MaterialProgressDialog(this);
        }
        materialProgressDialog.initText(textRid);
        materialProgressDialog.show();
    }

    /**
     * Unlike showProgressDialog, a total of zero or less is ignored, so an unknown size never
     * closes the dialog early. A progress equal to total dismisses it.
     */
    public void progressMaterialDialog(long total, long progress, int textRid) {
        if (!isRun() || total <= 0) {
            return;
        }
        if (materialProgressDialog == null) {
            materialProgressDialog = new MaterialProgressDialog(this);
        }
        materialProgressDialog.setTextMessage(textRid);
        if (total == progress) {
            materialProgressDialog.dismiss();
        } else {
            materialProgressDialog.showProgress(total, progress);
        }
    }

    /**
     * Opens the system package installer on the file. From Android N on it passes a FileProvider
     * URI with a read grant, because the installer runs in another app. NEW_TASK is added in both
     * branches.
     */
    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(
                    Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(
                    getUriFromFile(getBaseContext(), apkFile),
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * Configures BTManager with debug mode off, a background default thread mode and no observe
     * annotation required, then initialises it with the application. Only after that does it
     * create and initialise the search control that onResume starts. WeChat registration, the
     * permission request and EventBus registration follow; onDestroy undoes the last one.
     */
    public void initData() {
        Log.i("StartTime", "AdvancedWebViewActivity initData" + System.currentTimeMillis());
        BTManager.isDebugMode = false;
        BTManager.getBuilder().setObserveAnnotationRequired(false).setMethodDefaultThreadMode(ThreadMode.BACKGROUND).build().initialize(getApplication());
        backBtControl = new BtSearchControl(this);
        backBtControl.init();
        reqToWx();
        getPermission();
        EventBus.getDefault().register(this);
        Log.i("StartTime", "AdvancedWebViewActivity initData finish" + System.currentTimeMillis());
    }

    /**
     * 服务控制
     */
    private void startService() {
        // Started from getPermission once all runtime permissions are held. onDestroy stops the
        // same service through stopService.
        Intent serviceIntent = new Intent(this, ControlService.class);
        startService(serviceIntent);
    }

    private void stopService() {
        Intent serviceIntent = new Intent(this, ControlService.class);
        stopService(serviceIntent);
    }

    /**
     * Calls the page's saveProgram function by loading a javascript: URL. JSONObject.quote wraps
     * the JSON in double quotes and escapes quotes, backslashes and control characters. For
     * example, {"a":1} becomes the JavaScript string literal "{\"a\":1}", so the page receives the
     * JSON as one string argument.
     */
    private void saveProgram(String json) {
        StringBuffer url = new StringBuffer();
        url.append("javascript:saveProgram(").append(JSONObject.quote(json)).append(")");
        mWebView.loadUrl(url.toString());
    }

    /**
     * EventBus delivers on the main thread because this handler touches the WebView.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(SaveProgramEvent event) {
        saveProgram(event.programJson);
    }

    /**
     * A WeChat authorisation code delivered by the event is exchanged with the server in
     * httpWxUnid.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(WXCodeEvent event) {
        httpWxUnid(event.code);
    }

    /**
     * Sends the current saved screen list to the page as a message of type "screenList".
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(ScreenListEvent event) {
        BaseJsData baseJsData = new BaseJsData("screenList");
        baseJsData.setData(ScreenListUtils.getScreenList());
        sendJsData(baseJsData);
    }

    /**
     * Page scripts see the bridge as injectedObject. It wraps jsControl, so it must be added after
     * jsControl exists, which the layout-triggered loadWeb ensures.
     */
    private void addJSInterface(Context mContext) {
        //设置js交互方式
        mWebView.addJavascriptInterface(new MyJavascriptInterface(mContext, jsControl), "injectedObject");
    }

    /**
     * Reports whether the activity is between onStart and onStop.
     */
    @Override
    public boolean checkRun() {
        return !isStop;
    }

    /**
     * Bluetooth search runs only while the activity is resumed, and onPause stops it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        backBtControl.startBtSearch();
        tcpLocalControl.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        backBtControl.stopBtSearch();
    }

    @Override
    protected void onDestroy() {
        if (jsControl != null) {
            jsControl.destroy();
        }
        if (tcpLocalControl != null) {
            tcpLocalControl.destroy();
        }
        mWebView.onDestroy();
        // Unregistering here matches the register in initData. Otherwise the event bus would keep
        // a reference to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        BTManager.getInstance().destroy();
        stopService();
        super.onDestroy();
    }

    /**
     * Routes results from requests started with startActivityForResult or with the picker's
     * request codes. Pickers started through the ActivityResultLaunchers below never reach this
     * method. Every result, handled here or not, is then passed to mWebView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        switch (requestCode) {
            case REQUEST_CODE_MEDIA_OP:
                jsControl.mediaFile(data);
                break;
            case REQUEST_CODE_MUSIC_OP:
                jsControl.musicFile(data);
                break;
            case REQUEST_CODE_LIC_OP:
                jsControl.licFile(data);
                break;
            case 16061:
                // 注意：这里要重新请求获取权限
                getPermission();
                break;
            case 234:
                jsControl.textFile(data);
                break;
            // Results with these codes go to the QQ SDK, which reports the login outcome to
            // loginListener.
            case 10102:
            case 11101:
                Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
                break;
            // Once a screen has been added with RESULT_OK, the page gets a "local" message that
            // carries no data.
            case AddLocalScreenActivity.LOCAL_REQUEST:
                if (resultCode == RESULT_OK && jsControl != null) {
                    BaseJsData baseJsData = new BaseJsData("local");
                    jsControl.android2JsData(baseJsData);
                }
                break;
        }
        mWebView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hands the result to EasyPermissions. It calls onPermissionsGranted or onPermissionsDenied
     * and, once everything is granted, runs the method annotated with SDK_PERMISSION_REQUEST.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Requests six runtime permissions as one set. When all are held, it asks for all-files access
     * on Android 11+ if missing and for a battery-optimisation exemption, then starts the control
     * service and requests the Bluetooth permissions. Otherwise it requests the set, and
     * EasyPermissions calls this method again once every permission is granted. It can run several
     * times (from initData, the annotation, denial retries and the settings return), so each step
     * must cope with being repeated.
     */
    @AfterPermissionGranted(SDK_PERMISSION_REQUEST)
    private void getPermission() {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.FOREGROUND_SERVICE};
        if (EasyPermissions.hasPermissions(this, permission)) {
            Log.i("getPermission", "hasPermissions");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    // Request code 0 matches no case in onActivityResult, so the return from this
                    // settings screen is only passed on to the WebView.
                    startActivityForResult(intent, 0);
                }
            }
            if (!isIgnoringBatteryOptimizations()) {
                requestIgnoreBatteryOptimizations();
            }
            startService();
            backBtControl.getBlueToothPermission();
        } else {
            EasyPermissions.requestPermissions(this, "Please allow all permissions.", SDK_PERMISSION_REQUEST, permission);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.i("getPermission", "onPermissionsGranted");
    }

    /**
     * If any permission was denied with "don't ask again", the user is sent to the app settings
     * screen. Otherwise the request is made again at once, so a plain denial loops back until
     * everything is granted or something is denied permanently.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i("getPermission", "onPermissionsDenied");
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            getPermission();
        }
    }

    /**
     * System back goes to the page through jsControl instead of closing the activity. If jsControl
     * is null, back does nothing. backApp performs the default back action.
     */
    @TargetApi(23)
    @Override
    public void onBackPressed() {
        if (jsControl != null) {
            jsControl.watchSystemBack();
        }
    }

    /**
     * Calls the superclass back handling directly, bypassing the override above that forwards back
     * presses to the page.
     */
    public void backApp() {
        super.onBackPressed();
    }

    /**
     * Returns false once the activity is finishing or destroyed. Methods that show dialogs check
     * it so they don't attach windows to an activity that is going away.
     */
    private boolean isRun() {
        return !isDestroyed() && !isFinishing();
    }

    /**
     * QQ login listener. Once BaseUiListener has accepted a non-empty response, it stores the
     * token and openid, then starts the chain of unionid, user info and server login.
     */
    private BaseUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            KLog.i(values);
            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            initOpenidAndToken(values);
            getUnionId();
        }
    };

    /**
     * Opened for scan results of type 1, with the scanned content and the userInfo JSON saved by
     * scanLogin.
     */
    private void showBindDialog(String content) {
        if (!isRun()) {
            return;
        }
        BindLxyuDialog bindLxyuDialog = new BindLxyuDialog(this, content, userInfo);
        bindLxyuDialog.show();
    }

    /**
     * Filters QQ SDK callbacks. A null or empty JSON response counts as a failed login. Any other
     * response shows success and goes to doComplete, which subclasses override. Errors and
     * cancellation only show a toast.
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

        //可以自己拓展的方法。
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

    //-----------QQ 登录---------------------------
    public Tencent mTencent;

    /**
     * 保存QQ Token
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        // Reads access_token, expires_in and openid. A missing key throws a JSONException that is
        // swallowed, and empty values are skipped. In both cases the SDK session is left
        // unchanged, and getUnionId then asks the user to log in.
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
     * Last QQ step. It fetches the nickname and small avatar (figureurl_qq_1) for the current
     * session and sends them with the unionid to the server login. It does nothing if the session
     * is no longer valid.
     */
    private void updateUserInfo(String unionid) {
        if (mTencent != null && mTencent.isSessionValid()) {
            DefaultUiListener listener = new DefaultUiListener() {
                @Override
                public void onError(UiError e) {
                    KLog.i(e.errorDetail);
                }

                @Override
                public void onComplete(final Object response) {
                    JSONObject json = (JSONObject) response;
                    KLog.i(json);
                    String nickname = json.optString("nickname");
                    String figureurl = json.optString("figureurl_qq_1");
                    httpLoginQQ(unionid, figureurl, nickname);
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
     * Second QQ step, run after the token has been stored; its result feeds updateUserInfo. With
     * no valid session it asks the user to log in instead of querying.
     */
    private void getUnionId() {
        if (mTencent != null && mTencent.isSessionValid()) {
            DefaultUiListener listener = new DefaultUiListener() {
                @Override
                public void onError(UiError e) {
                    KLog.i(e.errorDetail);
                }

                @Override
                public void onComplete(final Object response) {
                    JSONObject json = (JSONObject) response;
                    KLog.i(json);
                    String unionid = json.optString("unionid");
                    updateUserInfo(unionid);
                }

                @Override
                public void onCancel() {
                    KLog.i("onCancel");
                }
            };
            UnionInfo unionInfo = new UnionInfo(this, mTencent.getQQToken());
            unionInfo.getUnionId(listener);
        } else {
            ToastUtils.showShort(R.string.please_login);
        }
    }


    /**
     * Server login with the QQ identity. On code 0 with a row, the page is reloaded at its
     * callBack route with the row's code string appended directly after "callBack". Any other
     * response shows the server message. Network errors are only logged.
     */
    private void httpLoginQQ(String unionId, String picturterl, String nickName) {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        apiService.qqLogin(unionId, picturterl, nickName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<LoginQQResp>() {
                    @Override
                    public void onNext(LoginQQResp resp) {
                        if (resp.getCode() == 0 && resp.getRow() != null) {
                            mWebView.loadUrl("file:///android_asset/h5/index.html#/pages/role/callBack" + resp.getRow().getCodeStr(), true);
                        } else {
                            ToastUtils.showShort(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Parses the scanned text as ScanJson, and type 1 opens the bind dialog. Text that is not
     * valid JSON, parses to null or has another type ends in the catch or falls through to a toast
     * showing the raw contents. A cancelled scan, with null contents, does nothing.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(), result -> {
        if (result.getContents() == null) {
            return;
        }
        if (result == null || result.getContents() == null) {
            return;
        }
        try {
            ScanJson json = new Gson().fromJson(result.getContents(), ScanJson.class);
            if (json.getType() == 1) {
                showBindDialog(json.getContent());
                return;
            }
        } catch (Exception e) {

        }
        Toast.makeText(AdvancedWebViewActivity.this,
                "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
    });

    /**
     * Saves the page's JSON for the bind dialog before starting the scanner with default options.
     */
    public void scanLogin(String json) {
        userInfo = json;
        ScanOptions options = new ScanOptions();
        barcodeLauncher.launch(options);
    }

    /**
     * Starts the QQ SDK login on the UI thread. Its result returns through onActivityResult, which
     * hands it to loginListener.
     */
    public void QQLogin(String json) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                //all表示获取所有权限
                mTencent.login(AdvancedWebViewActivity.this, "all", loginListener);
            }
        });
    }

    /**
     * Sends the WeChat auth request on the UI thread. The resulting code comes back as a
     * WXCodeEvent that onEventMainThread passes to httpWxUnid.
     */
    public void WXLogin(String json) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                wxLogin();
            }
        });
    }

    /**
     * Sends a typed message to the page. It is dropped without notice if jsControl does not exist
     * yet.
     */
    public void sendJsData(BaseJsData baseJsData) {
        if (jsControl != null) {
            jsControl.android2JsData(baseJsData);
        }
    }

    /**
     * Replaces any open upload dialog with a new one for the given list, on the UI thread.
     * updateUploadDialog then refreshes the current instance.
     */
    public void createUploadDialog(List<UploadProgram> uploadProgramList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (uploadProgramDialog != null) {
                    uploadProgramDialog.dismiss();
                }
                uploadProgramDialog = new UploadProgramMultipleDialog(AdvancedWebViewActivity.this, uploadProgramList);
                uploadProgramDialog.show();
            }
        });

    }

    /**
     * Refreshes whichever upload dialog is current and does nothing if none was created. It is not
     * posted to the UI thread, so callers must already be on it.
     */
    public void updateUploadDialog() {
        if (uploadProgramDialog != null) {
            uploadProgramDialog.showProgress();
        }
    }

    /**
     * Unlike the upload and playbill variants, this is not posted to the UI thread, so it must be
     * called from it. The previous read-back dialog is closed before the new one is shown.
     */
    public void createReadBackDialog(List<ReadBackPlaybillProgram> readBackPlaybillProgramList) {
        if (readBackPlaybillProgramDialog != null) {
            readBackPlaybillProgramDialog.dismiss();
        }
        readBackPlaybillProgramDialog = new ReadBackPlaybillProgramDialog(AdvancedWebViewActivity.this, readBackPlaybillProgramList);
        readBackPlaybillProgramDialog.show();

    }

    public void updateReadBackDialog(){
        if (readBackPlaybillProgramDialog != null) {
            readBackPlaybillProgramDialog.showProgress();
        }
    }

    public void dismissReadBackDialog() {
        if (readBackPlaybillProgramDialog != null) {
            readBackPlaybillProgramDialog.dismiss();
        }
    }

    /**
     * Uses the same replace-then-show pattern as createUploadDialog, posted to the UI thread.
     */
    public void createPlaybillDialog(List<UploadPlaybillProgram> uploadPlaybillProgramList) {
        runOnUiThread(() -> {
            if (uploadPlaybillProgramDialog != null) {
                uploadPlaybillProgramDialog.dismiss();
            }
            uploadPlaybillProgramDialog = new UploadPlaybillProgramDialog(AdvancedWebViewActivity.this, uploadPlaybillProgramList);
            uploadPlaybillProgramDialog.show();
        });
    }

    public void updatePlaybillDialog() {
        if (uploadPlaybillProgramDialog != null) {
            uploadPlaybillProgramDialog.showProgress();
        }
    }

    public void dismissPlayBillDialog(){
        if (uploadPlaybillProgramDialog != null) {
            uploadPlaybillProgramDialog.dismiss();
        }
    }

    /**
     * FilePickerBuilder is a shared singleton, so picker options persist between calls. Each
     * picker method sets the options it depends on, and any option it leaves out keeps the value
     * from the last call that set it. The result returns under REQUEST_CODE_MEDIA_OP.
     */
    public void selectMediaFile() {
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTitle(getResources().getString(R.string.select_files))
                .enableDocSupport(false)
                .sortDocumentsBy(SortingTypes.NAME)
                .enableVideoPicker(true)
                .setActivityTheme(R.style.LibAppTheme)
                .pickPhoto(this, REQUEST_CODE_MEDIA_OP);
    }

    /**
     * On success, the picker result gets the ip and type saved by bootFile2Screen before it goes
     * to jsControl. A cancelled pick does nothing.
     */
    private ActivityResultLauncher<Intent> bootLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    jsControl.bootFile2Screen(result.getData().putExtra("ip", bootIp).putExtra("type", bootType));
                }
            });

    /**
     * This launcher and the three after it pass a successful result straight to the matching
     * jsControl upload method. Cancelled picks are ignored.
     */
    private ActivityResultLauncher<Intent> imageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    jsControl.imageFile2Oss(result.getData());
                }
            });

    private ActivityResultLauncher<Intent> videoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    jsControl.videoFile2Oss(result.getData());
                }
            });

    private ActivityResultLauncher<Intent> mediaLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    jsControl.mediaFile2Oss(result.getData());
                }
            });

    private ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    jsControl.cameraFile2Oss(result.getData());
                }
            });

    /**
     * Adds the type kept by jsonFile2Program as the "type" extra before handing the chosen JSON
     * file to jsControl.
     */
    private ActivityResultLauncher<Intent> jsonLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    jsControl.jsonFile2Program(result.getData().putExtra("type", jsonType));
                }
            });

    /**
     * The edited table returns as JSON in the "TableWindow" extra. It is parsed into a TableWindow
     * and sent to the page as "excelMsgByAndroid". A result without data is ignored.
     */
    private ActivityResultLauncher<Intent> tableLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    if (result.getData() != null) {
                        String tableJson = result.getData().getStringExtra("TableWindow");
                        KLog.i(tableJson);
                        BaseJsData baseJsData = new BaseJsData("excelMsgByAndroid");
                        TableWindow tableWindow = new Gson().fromJson(tableJson, TableWindow.class);
                        baseJsData.setData(tableWindow);
                        sendJsData(baseJsData);
                    }
                }
            });

    /**
     * 选择视频或图片 对应页面 图片 视频 多屏传
     *
     * @param ip   连接屏幕ip
     * @param type 预设节目类型 0图片1视频
     */
    public void bootFile2Screen(String ip, int type) {
        // Builds a single-file image picker intent. It then saves ip and type for bootLauncher
        // before launching, because the result carries only the picker's data.
        Intent i = FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTitle(getResources().getString(R.string.select_files))
                .enableDocSupport(false)
                .sortDocumentsBy(SortingTypes.NAME)
                .enableVideoPicker(false)
                .enableImagePicker(true)
                .setActivityTheme(R.style.LibAppTheme)
                .getPickPhotoIntent(this);
        if (type == 1) {
            FilePickerBuilder.getInstance().enableVideoPicker(true).enableImagePicker(false);
        }
        bootIp = ip;
        bootType = type;
        bootLauncher.launch(i);
    }

    /**
     * 选择图片，用于上传oss
     */
    public void imageFile2Oss() {
        Intent i = FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTitle(getResources().getString(R.string.select_files))
                .enableDocSupport(false)
                .sortDocumentsBy(SortingTypes.NAME)
                .enableVideoPicker(false)
                .enableImagePicker(true)
                .setActivityTheme(R.style.LibAppTheme)
                .getPickPhotoIntent(this);
        imageLauncher.launch(i);
    }

    /**
     * 选择视频 用于上传oss
     */
    public void videoFile2Oss() {
        Intent i = FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTitle(getResources().getString(R.string.select_files))
                .enableDocSupport(false)
                .sortDocumentsBy(SortingTypes.NAME)
                .enableVideoPicker(true)
                .enableImagePicker(false)
                .setActivityTheme(R.style.LibAppTheme)
                .getPickPhotoIntent(this);
        videoLauncher.launch(i);
    }

    /**
     * 选择视频或图片,用于上传oss
     */
    public void selectFile2Oss() {
        Intent i = FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTitle(getResources().getString(R.string.select_files))
                .enableDocSupport(false)
                .sortDocumentsBy(SortingTypes.NAME)
                .enableVideoPicker(true)
                .setActivityTheme(R.style.LibAppTheme)
                .getPickPhotoIntent(this);
        mediaLauncher.launch(i);
    }

    /**
     * 拍照，用于上传oss
     */
    public void cameraFile2Oss() {
        // Uses CameraActivity instead of the file picker, and its result goes to cameraLauncher.
        Intent cameraIntent = new Intent(AdvancedWebViewActivity.this, CameraActivity.class);
        cameraLauncher.launch(cameraIntent);
    }

    /**
     * Offers only .json files. The page's type string is saved in jsonType for jsonLauncher before
     * the picker starts.
     */
    public void jsonFile2Program(String type) {
        String[] extensions = {"json"};
        Intent i = FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTitle(getResources().getString(R.string.select_files))
                .enableDocSupport(false)
                .sortDocumentsBy(SortingTypes.NAME)
                .addFileSupport(getString(R.string.json_file), extensions, R.drawable.icon_file_doc)
                .setActivityTheme(R.style.LibAppTheme)
                .getPickFileIntent(this);
        jsonType = type;
        jsonLauncher.launch(i);
    }

    /**
     * 查看编辑excel 返回excel数据
     *
     * @param excelJson 选择excel
     */
    public void editTable(String excelJson) {
        // Opens TableEditFragment inside ContainerActivity with the table JSON under
        // "TableWindow", the same key that tableLauncher reads the edited table from.
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra("fragment", TableEditFragment.class.getCanonicalName());
        intent.putExtra("TableWindow", excelJson);
        tableLauncher.launch(intent);
    }

    /**
     * Offers only .mp3 files, and the result returns under REQUEST_CODE_MUSIC_OP to
     * jsControl.musicFile.
     */
    public void selectMusicFile() {
        String[] extensions = {"mp3"};
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTitle(getResources().getString(R.string.select_files))
                .enableDocSupport(false)
                .sortDocumentsBy(SortingTypes.NAME)
                .setActivityTheme(R.style.LibAppTheme)
                .addFileSupport(getString(R.string.audio), extensions, R.mipmap.place_music)
                .pickFile(this, REQUEST_CODE_MUSIC_OP);
    }

    public void selectTextFile() {
        String[] extensions = {"txt"};
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTitle(getResources().getString(R.string.select_files))
                .enableDocSupport(false)
                .sortDocumentsBy(SortingTypes.NAME)
                .setActivityTheme(R.style.LibAppTheme)
                .addFileSupport(getString(R.string.text), extensions, R.drawable.icon_file_doc)
                .pickFile(this);
    }

    /**
     * Saves ip in licIp so authorizeFile knows which screen to send to, then offers lic files. The
     * result returns under REQUEST_CODE_LIC_OP to jsControl.licFile.
     */
    public void selectLicFile(String ip) {
        licIp = ip;
        String[] extensions = {"lic", "application/octet-stream"};
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTitle(getResources().getString(R.string.select_files))
                .enableDocSupport(false)
                .sortDocumentsBy(SortingTypes.NAME)
                .setActivityTheme(R.style.LibAppTheme)
                .addFileSupport(getString(R.string.lic_files), extensions, R.drawable.icon_file_doc)
                .pickFile(this, REQUEST_CODE_LIC_OP);
    }

    //-----------微信登录---------------------------
    private void reqToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // The app must be registered before wxLogin sends any request. This runs once, from
        // initData.
        iwxapi.registerApp("YOUR_WX_APP_ID");
    }

    private void wxLogin() {
        // 构造Req
        SendAuth.Req req = new SendAuth.Req();
        // Asks WeChat for user-info scope. The state string is echoed back in the auth response.
        req.scope = "snsapi_userinfo";
        req.state = "screlf_wx_info";
        // 向微信发送请求
        iwxapi.sendReq(req);
    }

    /**
     * Handles the response the same way as httpLoginQQ, except the server is given the WeChat code
     * to exchange.
     */
    private void httpWxUnid(String code) {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        apiService.wxLogin(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<LoginQQResp>() {
                    @Override
                    public void onNext(LoginQQResp resp) {
                        if (resp.getCode() == 0 && resp.getRow() != null) {
                            mWebView.loadUrl("file:///android_asset/h5/index.html#/pages/role/callBack" + resp.getRow().getCodeStr(), true);
                        } else {
                            ToastUtils.showShort(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public String getWebUrl() {
        // Returns an empty string only when the WebView has not been created. Otherwise it returns
        // whatever getUrl reports, which can be null before any page has loaded.
        if (mWebView != null) {
            KLog.i("webView url : " + mWebView.getUrl());
            return mWebView.getUrl();
        }
        return "";
    }

    /**
     * Decides whether the screen login prompt may appear. It returns false when the URL ends at or
     * just after "#/" (no route) and on the forget-password and register pages; otherwise true,
     * including for an empty URL. For ".../index.html#/", index equals length minus 2, so length
     * <= index+2 and the result is false. With no "#/", index is -1, so only a one-character URL
     * fails that test.
     */
    private boolean checkWebScreen() {
        String webUrl = getWebUrl();
        if (!TextUtils.isEmpty(webUrl)) {
            int index = webUrl.indexOf("#/");
            if (webUrl.length() <= index + 2) {
                return false;
            }
            if (webUrl.contains("/pages/role/forget") || webUrl.contains("pages/role/register")) {
                return false;
            }
        }
        return true;
    }

    /**
     * 屏幕登录 tcp白名单
     *
     * @param ip          屏幕ip
     * @param vkey        序列号 用于查找密码 自动登录
     * @param autoConnect 是否后台连接 true 后台 false 按钮连接 是否全程出现登录弹窗
     */
    public void showLoginDialog(String ip, String vkey, boolean autoConnect) {
        // While stopped, neither the automatic login nor the prompt runs.
        if (isStop) {
            return;
        }
        // Background connections first try stored credentials. The saved ScreenBrief username and
        // password come first, then the password stored in preferences under vkey with the user
        // "admin". Only if both are missing does it fall through to the prompt. Button connections
        // always prompt.
        if (autoConnect) {
            ScreenBrief brief = ScreenListUtils.getScreenBrief(ip);
            if (brief != null && !TextUtils.isEmpty(brief.getUsername())) {
                sendLoginScreen(ip, brief.getUsername(), brief.getPassword());
                return;
            }
            String screenPwd = PreferenceUtil.getSharedPreferenceString(vkey, this);
            if (!TextUtils.isEmpty(screenPwd)) {
                sendLoginScreen(ip, "admin", screenPwd);
                return;
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread, so the prompt never appears on pages with no
                // route or on the forget and register pages.
                if (!checkWebScreen()) {
                    return;
                }
                if (loginScreenDialog == null || !loginScreenDialog.isShow()) { // a new prompt logs in to this ip
                    loginScreenDialog = new LoginScreenDialog(AdvancedWebViewActivity.this, new OnLoginScreenListener() {
                        @Override
                        public void onLogin(String user, String pwd) {
                            sendLoginScreen(ip, user, pwd);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                // Shown only if not already visible, so repeated requests while the prompt is open
                // don't stack dialogs.
                if (!loginScreenDialog.isShow()) {
                    loginScreenDialog.show();
                }
            }
        });
    }


    private void sendLoginScreen(String ip, String user, String pwd) {
        // Builds the login command with the fixed code 1005 and the given credentials, then sends
        // it to ip through the shared TCPManager.
        LanLoginScreen loginScreen = new LanLoginScreen();
        loginScreen.setCode(1005);
        loginScreen.setUser(user);
        loginScreen.setPass(pwd);
        TCPManager.getInstance().sendCmd(ip, loginScreen);
    }

    /**
     * 搜索到屏幕操作 打开蓝牙 打开网络 屏幕网络设置 tcp连接
     */
    public void handleScreen(ScreenBrief screenBrief) {
        // Picks the next step from the status. 1 reconnects Bluetooth to the screen's address, 2
        // opens the Wi-Fi setup for that address, and 3 and 4 reopen the TCP link with the ip and
        // serial. Any other status does nothing.
        switch (screenBrief.getStatus()) {
            case 1:
                backBtControl.reConnection(screenBrief.getBtAddress());
                break;
            case 2:
                setScreenNet(screenBrief.getBtAddress());
                break;
            case 3:
            case 4:
                tcpReConnect(screenBrief.getIp(), screenBrief.getSerial());
                break;
        }
    }

    private void setScreenNet(String btAddress) {
        // Opens ScreenWifiSettingFragment in ContainerActivity, passing the Bluetooth address
        // under "device_address".
        Bundle bundle = new Bundle();
        bundle.putString("device_address", btAddress);
        startContainerActivity(ScreenWifiSettingFragment.class.getCanonicalName(), bundle);
    }

    /**
     * 调用tcp 重连 ip
     */
    public void tcpReConnect(String ip) {
        // Overload for callers without a serial; it passes an empty vkey to the two-argument form.
        tcpReConnect(ip, "");
    }

    public void tcpReConnect(String ip, String vkey) {
        ToastUtils.showShort(R.string.reconnecting);
        TCPManager.getInstance().createConnect(ip, vkey);
    }

    private void startAutoScreen() {
        // For each saved screen, asks TCPManager for an automatic connection using its ip, serial
        // and Bluetooth address. An empty list starts nothing.
        List<ScreenBrief> screenBriefList = ScreenListUtils.getScreenList();
        for (ScreenBrief brief : screenBriefList) {
            TCPManager.getInstance().createAutoConnect(brief.getIp(), brief.getSerial(), brief.getBtAddress());
        }
    }

    /**
     * 连接错误 无屏幕 提示弹窗
     */
    public void connectErrorDialog() {
        // The dialog object is built once and its listener reused. Confirming opens
        // AddLocalScreenActivity, whose OK result onActivityResult reports to the page as "local".
        if (connectErrorDialog == null) {
            connectErrorDialog = new ConfirmDialog(this, new OnConfirmListener() {
                @Override
                public void onConfirm(String arges) {
                    startActivityForResult(new Intent(AdvancedWebViewActivity.this, AddLocalScreenActivity.class), AddLocalScreenActivity.LOCAL_REQUEST);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        connectErrorDialog.setInfo("", getString(R.string.connect_error_search),
                getString(R.string.go_search), getString(R.string.cancel));
        connectErrorDialog.show();
    }

    /**
     * Captures the decor view's drawing cache and crops off the status bar using the display size.
     * On a 1080x2400 display with a 63-pixel status bar, the bitmap is 1080x2337 taken from y=63.
     * The crop therefore needs the decor view to be at least as large as the display.
     */
    public Bitmap activityShot() {
        View view = getWindow().getDecorView();
        view.buildDrawingCache();
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        Display display = getWindowManager().getDefaultDisplay();
        int widths = display.getWidth();
        int heights = display.getHeight();
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeight, widths, heights - statusBarHeight);
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * 统一跳转容器activity
     */
    public void startContainerActivity(String cacanicalName, Bundle bundle) {
        // Uses the same "fragment" key as editTable. A null bundle is simply left out of the
        // intent.
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra("fragment", cacanicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    /**
     * Keeps at most one selection window: any previous one is dismissed before a new one is
     * anchored to the root view.
     */
    public void selectConnectScreen(OnSelectScreenListener listener) {
        if (selectScreenPWindow != null) {
            selectScreenPWindow.dismiss();
        }
        selectScreenPWindow = new SelectScreenPWindow(this, listener);
        selectScreenPWindow.show(getWindow().getDecorView().getRootView());
    }

    /**
     * Returns false below Android M or without a PowerManager. getPermission then asks for the
     * exemption.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @SuppressLint("BatteryLife")
    public void requestIgnoreBatteryOptimizations() {
        // Opens the system prompt to exempt this package from battery optimisation. If no activity
        // handles the action, the exception is caught and only logged.
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Anchored to the WebView. The previous window is closed first so only one exists at a time.
     */
    @Override
    public void configureScreenPWindow(BtConfig btConfig, OnConfigureScreenListener onSelectScreenListener) {
        if (configureScreenWindow != null) {
            configureScreenWindow.clickDismiss();
        }
        configureScreenWindow = new ConfigureScreenPWindow(this, onSelectScreenListener, btConfig);
        configureScreenWindow.show(mWebView);
    }

    @Override
    public void dismissWindow() {
        if (configureScreenWindow != null) {
            configureScreenWindow.clickDismiss();
        }
    }

    /**
     * Posts to the UI thread and forwards the JSON to jsControl if it exists.
     */
    public void startFailTask(String json) {
        runOnUiThread(() -> {
            if (jsControl != null) {
                jsControl.startFailTask(json);
            }
        });
    }

    /**
     * Wraps the base context with LanguageUtil before resources are first read, so the selected
     * language applies to the whole activity. languageChange recreates the activity so this runs
     * again.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase));
    }

    public void languageChange() {
        runOnUiThread(() -> {
            recreate();
        });
    }

    /**
     * BtContext callers get this activity for their UI work.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Assigned in onCreate. Its keep-on condition reads isLoadFinish.
     */
    private SplashScreen splashScreen;
}
