/*
 * Robolectric tests of the launcher shell: the startup wiring, the first-start permission path,
 * box commands sent as apiTypes, heartbeat-based offline marking, program import, and the cloud
 * flows (version check, sign-in callbacks, scan-to-bind, locale switching). ask marks
 * PageShadow.LOADED, makes a bridge call, and waits until the newline-joined URLs loaded since the
 * mark contain an expected substring. StandInLink.field reads the state held by app.box and
 * app.cloud, so tests can check what those servers received. Each test runs inside its own
 * AppHost.
 */
package com.belrebex.screlf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.bluetoothlibrary.BTManager;
import com.belrebex.player.utils.SPUtils;
import com.belrebex.screlf.app.AppApplication;
import com.belrebex.screlf.bean.jsbean.ScreenBrief;
import com.belrebex.screlf.config.Const;
import com.belrebex.screlf.control.TcpLocalControl;
import com.belrebex.screlf.popupwindow.tcp.TCPManager;
import com.belrebex.screlf.service.ControlService;
import com.belrebex.screlf.ui.UpdateBoxActivity;
import com.belrebex.screlf.wxapi.utils.ScreenListUtils;
import com.belrebex.screlf.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import tv.danmaku.ijk.media.utils.PreferenceUtil;

/**
 * Each test opens its own AppHost and closes it through try-with-resources, so the activity, the
 * box and the cloud it sets up last only for that test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class ShellTest {
    /** The page's call; waits until what the page got back holds awaited (a box's or the cloud's answer can be slow). */
    private static String ask(AppHost app, String method, String arg, String awaited) throws Exception {
        // The mark comes before the call, so the returned text holds only this call's effects,
        // plus any unrelated loads made in the meantime.
        int from = PageShadow.LOADED.size();
        app.call(method, arg);
        LocalScreensTest.waitFor(() -> joined(AppHost.since(from)).contains(awaited));
        // The whole joined text since the mark is returned, not only the matching URL, so callers
        // can match across several page calls.
        return joined(AppHost.since(from));
    }

    private static String joined(List<String> urls) {
        return String.join("\n", urls);
    }

    /** Start from the manifest, bridge basics. */
    @Test
    public void startsAndAnswersThePage() throws Exception {
        try (AppHost app = new AppHost()) {
            assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
            // The launcher loads the bundled h5 index page with a query string on start.
            assertTrue(shadowOf(app.web).getLastLoadedUrl().startsWith("file:///android_asset/h5/index.html?"));
            assertEquals(ControlService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
            // Startup installs TcpLocalControl as the TCP manager's receive callback and
            // initialises BTManager.
            assertTrue(TCPManager.getInstance().getReceivedCallback() instanceof TcpLocalControl);
            assertTrue(BTManager.getInstance().isInitialized());

            // The answer's isConnected must be 0 or 1, and the flag "f1" is echoed. (?s) lets the
            // trailing .* run across the newline-joined URLs that follow.
            assertTrue(ask(app, "js2AndroidData", "{\"apiType\":\"localConnect\",\"data\":\"f1\"}", "localConnect")
                    .matches("(?s)javascript:android2JsData\\('\\{\"apiType\":\"localConnect\",\"data\":\\{\"isConnected\":[01],\"flag\":\"f1\"}.*"));
            ask(app, "requestVersion", "", "javascript:pushVersion('{\"versionName\"");
            // The screenshot answer's data must start with the expected prefix.
            ask(app, "js2AndroidData", "{\"apiType\":\"getscreenshot\"}", "{\"apiType\":\"getscreenshot\",\"data\":\"/9j/");

            int from = PageShadow.LOADED.size();
            // Back is not handled natively; it is only passed to the page as watchSystemBack, and
            // the activity stays open.
            app.activity.onBackPressed();
            AppHost.settle(from);
            assertEquals("javascript:watchSystemBack()", joined(AppHost.since(from)));
            assertTrue(!app.activity.isFinishing());
            // Only the page's backApp call finishes the launcher.
            app.call("backApp", "");
            assertTrue(app.activity.isFinishing());
        }
    }

    /** On a first start: the app asks for its permissions, and once the user grants them its service starts. */
    @Test
    public void startsTheServiceWhenThePermissionsAreGranted() throws Exception {
        // This host is built with AppHost(false, false), and the test expects no service to start
        // until permissions are granted.
        try (AppHost app = new AppHost(false, false)) {
            ShadowApplication android = shadowOf(RuntimeEnvironment.getApplication());
            assertNull(android.getNextStartedService());
            ShadowActivity.PermissionsRequest asked = shadowOf(app.activity).getLastRequestedPermission();
            // Permissions are granted in the shadow and the result is then delivered. An int array
            // starts as zeros, which equals PERMISSION_GRANTED for every permission.
            android.grantPermissions(asked.requestedPermissions);
            app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            // Idling runs the service start that the result handler posts.
            AppHost.idle();
            assertEquals(ControlService.class.getName(), android.getNextStartedService().getComponent().getClassName());
        }
    }

    /** apiTypes against the stand-in box, the update screen lists it. */
    @Test
    public void drivesTheBox() throws Exception {
        try (AppHost app = new AppHost()) {
            int from = PageShadow.LOADED.size();
            app.call("js2AndroidData", "{\"apiType\":\"bindScreenLocalList\",\"data\":{\"ip\":\"127.0.0.1\",\"serial\":\"SN0001\",\"username\":\"admin\",\"password\":\"888888\"}}");
            LocalScreensTest.waitFor(() -> joined(AppHost.since(from)).contains("\"status\":5")); // the login goes on after the page is answered
            // The shared ip fragment aims each following call at the bound box.
            String ip = ",\"ip\":\"127.0.0.1\"";
            ask(app, "js2AndroidData", "{\"apiType\":\"screenInfo\"" + ip + "}", "\"apiType\":\"screenInfo\",\"serial\":\"SN0001\"");
            ask(app, "js2AndroidData", "{\"apiType\":\"GetUserPassWord\"" + ip + ",\"data\":{\"userName\":\"admin\"}}", "\"passWord\":\"888888\"");
            // The box accepts the new password and answers with data true.
            ask(app, "js2AndroidData", "{\"apiType\":\"SetUserPassWord\"" + ip + ",\"data\":{\"userName\":\"admin\",\"passWord\":\"666666\"}}", "\"data\":true");
            ask(app, "js2AndroidData", "{\"apiType\":\"GetAPOrStation\"" + ip + ",\"data\":{}}", "\"wifiName\":\"Office\"");

            // The updateBox call starts UpdateBoxActivity, which is built from that intent to see
            // its list.
            app.call("js2AndroidData", "{\"apiType\":\"updateBox\"}");
            Intent open = shadowOf(app.activity).getNextStartedActivity();
            assertEquals(UpdateBoxActivity.class.getName(), open.getComponent().getClassName());
            Activity update = Robolectric.buildActivity(UpdateBoxActivity.class, open).setup().get();
            RecyclerView list = AppHost.find(update.getWindow().getDecorView(), RecyclerView.class).get(0);
            // The list holds one entry, the box bound above.
            assertEquals(1, list.getAdapter().getItemCount());
            // Robolectric does not lay out this RecyclerView by itself; without a measure and
            // layout it has no children and getChildAt(0) returns null.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            list.getChildAt(0).findViewById(R.id.img_update).performClick();
            // the cloud's latest box package goes down to the phone and on to the box
            JsonObject files = ((JsonObject) StandInLink.field(app.box, "st")).getAsJsonObject("files");
            LocalScreensTest.waitFor(() -> files.has("apk") && !files.get("apk").getAsString().isEmpty());

            // Disconnecting reports status 4 to the page.
            ask(app, "js2AndroidData", "{\"apiType\":\"disconnect\",\"data\":{\"ip\":\"127.0.0.1\"}}", "\"status\":4");
        }
    }

    /** Heartbeat (2052): a saved screen silent for minutes shows offline, and the live box is still watched: silent, it goes offline too. */
    @Test
    public void heartbeatMarksSilentScreensOffline() throws Exception {
        try (AppHost app = new AppHost()) {
            ScreenBrief saved = new ScreenBrief(); // a screen kept from an earlier session, last heard 5 minutes ago
            saved.setSerial("SN0002");
            saved.setIp("127.0.0.3");
            saved.setStatus(5);
            // Stores the saved screen in the app's screen list before the launcher binds, so the
            // heartbeat check covers it.
            ScreenListUtils.updateAddScreen(saved, 3);
            // The last-heard time under hb_SN0002 is set 300000 ms (5 minutes) in the past.
            PreferenceUtil.setSharedPreferenceStr("hb_SN0002", String.valueOf(System.currentTimeMillis() - 300_000), app.activity);
            app.call("js2AndroidData", "{\"apiType\":\"bindScreenLocalList\",\"data\":{\"ip\":\"127.0.0.1\",\"serial\":\"SN0001\",\"username\":\"admin\",\"password\":\"888888\"}}");
            LocalScreensTest.waitFor(() -> !PreferenceUtil.getSharedPreferenceString("hb_SN0001", app.activity).isEmpty()); // signed in, the box's 2052 came
            // The silent saved screen goes to status 4, while the live box stays at 5.
            LocalScreensTest.waitFor(() -> ScreenListUtils.getSerialScreenBrief("SN0002").getStatus() == 4);
            assertEquals(5, ScreenListUtils.getSerialScreenBrief("SN0001").getStatus());

            ((ScheduledExecutorService) StandInLink.field(app.box, "clock")).shutdownNow(); // the box stays linked but sends no more 2052
            // Polls every 100 ms for up to 30 seconds, idling so the app's periodic check can run.
            for (long end = System.currentTimeMillis() + 30_000; ScreenListUtils.getSerialScreenBrief("SN0001").getStatus() != 4; Thread.sleep(100)) {
                assertTrue("the silent box is still shown online", System.currentTimeMillis() < end); // offline after 12 s of silence, checked every 5 s
                AppHost.idle();
            }
            app.call("js2AndroidData", "{\"apiType\":\"disconnect\",\"data\":{\"ip\":\"127.0.0.1\"}}"); // the link ends with the test
        }
    }

    /** A picked program file comes back to the page as windows, under the type the page asked with. */
    @Test
    public void importsProgramWindows() throws Exception {
        try (AppHost app = new AppHost()) {
            File json = new File(RuntimeEnvironment.getApplication().getCacheDir(), "program.json");
            // One screen entry with a position, a size and title text "Hello", which must come
            // back in the page's answer.
            Files.writeString(json.toPath(), "{\"screens\":[{\"screen_x\":1,\"screen_y\":2,\"screen_w\":64,\"screen_h\":32,\"title_content\":\"Hello\"}]}");
            // The data "1" comes back to the page as "type":"1".
            app.call("js2AndroidData", "{\"apiType\":\"importProgramWindows\",\"data\":\"1\"}");
            Intent picker = shadowOf(app.activity).getNextStartedActivity();
            ArrayList<Uri> picked = new ArrayList<>(List.of(Uri.fromFile(json)));
            int from = PageShadow.LOADED.size();
            // Documents come back under "SELECTED_DOCS", unlike photos, which use
            // "SELECTED_PHOTOS".
            shadowOf(app.activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECTED_DOCS", picked));
            LocalScreensTest.waitFor(() -> joined(AppHost.since(from)).contains("\"apiType\":\"importProgramWindows\""));
            String sent = joined(AppHost.since(from));
            assertTrue(sent, sent.contains("\"apiType\":\"importProgramWindows\"") && sent.contains("\"type\":\"1\"") && sent.contains("Hello"));
        }
    }

    /** Version check against the cloud, WeChat's callback and QQ's answer sign the page in, scan to bind. */
    @Test
    public void talksToTheCloud() throws Exception {
        try (AppHost app = new AppHost()) {
            app.call("updateAPP", "");
            // The version check shows a dialog with the check_new_version_update text.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .contains(app.activity.getString(R.string.check_new_version_update)));

            // Builds the sign-in response in the bundle form the opensdk sender delivers to
            // WXEntryActivity. The token in the bundle and the token in the args are the same
            // value.
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = "wx-code-1";
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = app.activity.getPackageName();
            args.targetClassName = WXEntryActivity.class.getName();
            args.token = "com.tencent.mm.openapi.token";
            args.bundle = bundle;
            MMessageActV2.send(app.activity, args);
            // The send starts an activity through the application, and its intent is taken from
            // the application shadow.
            Intent fromWx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            int from = PageShadow.LOADED.size();
            // Creating the entry activity is enough for it to handle the response and reload the
            // page.
            Robolectric.buildActivity(WXEntryActivity.class, fromWx).create();
            LocalScreensTest.waitFor(() -> joined(AppHost.since(from)).contains("#/pages/role/callBack?token="));
            // The page is reloaded at its callBack route with a token in the fragment.
            assertTrue(joined(AppHost.since(from)).matches("(?s)file:///android_asset/h5/index\\.html\\?\\d+=1#/pages/role/callBack\\?token=.+"));

            // QQ's answer to the sign-in, a session, as the QQ app hands it back
            int qq = PageShadow.LOADED.size();
            // The session arrives as an activity result with request code 11101 and a JSON
            // "key_response" extra.
            shadowOf(app.activity).callOnActivityResult(11101, Activity.RESULT_OK,
                    new Intent().putExtra("key_response", "{\"access_token\":\"qq-at\",\"expires_in\":\"7776000\",\"openid\":\"qq-open-1\"}"));
            LocalScreensTest.waitFor(() -> joined(AppHost.since(qq)).contains("#/pages/role/callBack?token="));
            assertTrue(joined(AppHost.since(qq)).matches("(?s)file:///android_asset/h5/index\\.html\\?\\d+=1#/pages/role/callBack\\?token=.+"));

            // scan to bind: the code a portal shows, allowed in the dialog; the cloud gets the user's consent
            app.call("scanLogin", "{\"name\":\"demo\"}");
            // The scanned code is JSON with type 1 and a bind address on the cloud's port.
            shadowOf(app.activity).receiveResult(shadowOf(app.activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT",
                    "{\"type\":1,\"content\":\"http://127.0.0.1:" + app.cloud.port + "/bind?id=b1&s=__S__&i=__I__\"}"));
            JsonObject binds = ((JsonObject) StandInLink.field(app.cloud, "st")).getAsJsonObject("binds");
            // The cloud records the bind once the app fetches the code's address; allowing it then
            // sends the user's consent.
            LocalScreensTest.waitFor(() -> binds.has("b1") && binds.getAsJsonObject("b1").has("status"));
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow).performClick();
            LocalScreensTest.waitFor(() -> binds.getAsJsonObject("b1").has("user"));
            // After consent the bind has status "2" and the user name passed in scanLogin.
            assertEquals("2", binds.getAsJsonObject("b1").get("status").getAsString());
            assertEquals("demo", binds.getAsJsonObject("b1").getAsJsonObject("user").get("name").getAsString());
            // a code whose address answers with no JSON (an error page): the dialog says the request failed and stays
            app.call("scanLogin", "{\"name\":\"demo\"}");
            shadowOf(app.activity).receiveResult(shadowOf(app.activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT",
                    "{\"type\":1,\"content\":\"http://127.0.0.1:" + app.cloud.port + "/bind.html?id=b2&s=__S__&i=__I__\"}"));
            // The address ending in bind.html is answered without JSON, so the app shows
            // request_error and leaves the dialog open.
            LocalScreensTest.waitFor(() -> app.activity.getString(R.string.request_error).equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());

            app.call("js2AndroidData", "{\"apiType\":\"switchLocale\",\"data\":\"zh-TW\"}");
            // "zh-TW" leaves the stored language at "en".
            assertEquals("en", SPUtils.getInstance().getString(Const.SP_LANGUAGE));
            Activity before = app.activity;
            app.call("js2AndroidData", "{\"apiType\":\"switchLocale\",\"data\":\"zh\"}");
            assertEquals("zh", SPUtils.getInstance().getString(Const.SP_LANGUAGE));
            // Switching to "zh" stores it and replaces app.activity with a new launcher.
            assertNotSame(before, app.activity); // the launcher is recreated in the new language; its page answers
            // A version request on the new launcher still gets an answer from the page.
            ask(app, "requestVersion", "", "javascript:pushVersion(");
        }
    }
}
