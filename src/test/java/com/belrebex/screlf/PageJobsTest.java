package com.belrebex.screlf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrebex.player.http.RetrofitClient;
import com.belrebex.player.http.play.view.MyPicImage;
import com.belrebex.screlf.bean.jsbean.ScreenBrief;
import com.belrebex.screlf.ui.program.ProgramEditActivity;
import com.belrebex.screlf.ui.program.ProgramEditViewModel;
import com.belrebex.screlf.wxapi.utils.ScreenListUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The editor from the page and back, pushes, uploads, background Bluetooth detection and the box's hotspot and password dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class PageJobsTest {
    private static final String SCREENS = "\"screenList\":[{\"ip\":\"127.0.0.1\",\"serial\":\"SN0001\"}]";

    /**
     * Writes the bytes into the app's cache directory under the given name, replacing any earlier
     * file of that name.
     */
    private static File file(String name, byte[] bytes) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** Waits for the page to get an answer of this apiType and returns it. */
    private static String answer(int from, String apiType) throws InterruptedException {
        String[] hit = new String[1];
        // The lambda stores the first match as a side effect, so the found URL is returned without
        // a second scan. For example, "adUpdate" matches a URL that contains
        // {"apiType":"adUpdate".
        LocalScreensTest.waitFor(() -> (hit[0] = AppHost.since(from).stream().filter(u -> u.contains("{\"apiType\":\"" + apiType + "\"")).findFirst().orElse(null)) != null);
        return hit[0];
    }

    /** The page's call, and the page's answer under the apiType given (the call's own when none). */
    private static String push(AppHost app, String apiType, String data, String... answer) throws Exception {
        // The mark is taken before the call, so only the answer to this call can match.
        int from = PageShadow.LOADED.size();
        app.call("js2AndroidData", "{\"apiType\":\"" + apiType + "\",\"ip\":\"127.0.0.1\",\"data\":" + data + "}");
        // The optional last argument names the apiType the answer arrives under. For example,
        // programListItemUpdate is answered as programListUpdate; with no argument, the call's own
        // apiType is used.
        return answer(from, answer.length > 0 ? answer[0] : apiType);
    }

    private static String program(String uuid, int isAd, File src) {
        // The file is inserted through its toString, which is its path, into a 128 by 64 program
        // with one file window. isAd goes in unquoted, as a number.
        return "{\"uuid\":\"" + uuid + "\",\"name\":\"" + uuid + "\",\"w\":128,\"h\":64,\"isAd\":" + isAd
                + ",\"windows\":[{\"elementType\":\"file\",\"properties\":{\"children\":[{\"src\":\"" + src + "\"}]}}]}";
    }

    /** The page opens the editor with its program (a text, then a picture); saving hands the edited program back to the page. */
    @Test
    public void editsTheProgramThePageHandsOverAndSavesItBack() throws Exception {
        try (AppHost app = new AppHost()) {
            // The program has two windows: a 64 by 32 text saying "Hi" at x 0, and a picture from
            // the assets at x 64.
            app.call("openEditBox", "{\"token\":\"seed-token\",\"isAd\":0,\"uuid\":\"p-edit\",\"name\":\"Edit\",\"w\":128,\"h\":64,"
                    + "\"windows\":[{\"elementType\":\"text\",\"elementWidth\":64,\"elementHeight\":32,\"endTime\":3000,\"properties\":{\"content\":\"Hi\"}},"
                    + "{\"elementType\":\"file\",\"elementX\":64,\"elementWidth\":64,\"elementHeight\":32,\"endTime\":3000,\"properties\":{\"children\":"
                    + "[{\"type\":\"picture\",\"src\":\"file:///android_asset/100.png\",\"endTime\":3000}]}}]}");
            Intent open = shadowOf(app.activity).getNextStartedActivity();
            assertEquals(ProgramEditActivity.class.getName(), open.getComponent().getClassName());
            // The controller is kept so the editor can be paused, stopped and destroyed at the
            // end.
            org.robolectric.android.controller.ActivityController<ProgramEditActivity> screen = Robolectric.buildActivity(ProgramEditActivity.class, open).setup();
            ProgramEditActivity editor = screen.get();
            // The time axis shows one item per window, so both windows must be loaded.
            assertEquals(2, ((RecyclerView) editor.findViewById(R.id.recycler_time_axis)).getAdapter().getItemCount());
            MyPicImage pic = AppHost.find(editor.findViewById(R.id.layout_preview), MyPicImage.class).get(0);
            // Waits until the picture is decoded from the asset, which happens asynchronously.
            LocalScreensTest.waitFor(() -> pic.getDrawable() != null);
            ProgramEditViewModel vm = new ViewModelProvider(editor).get(ProgramEditViewModel.class);
            // The first window's x is set to 7 on the ViewModel's program and handed to
            // onChangeWindow, so the saved output must carry elementX 7.
            vm.program.get().getWindows().get(0).setStart_x(7);
            vm.onChangeWindow(vm.program.get().getWindows().get(0));
            int from = PageShadow.LOADED.size();
            vm.saveOnClick.execute();
            AppHost.settle(from);
            // The program goes back as a javascript:saveProgram(...) call, with its JSON inside a
            // string literal.
            String saved = AppHost.since(from).stream().filter(u -> u.startsWith("javascript:saveProgram(")).findFirst().orElse("");
            // The assertions look for escaped quotes because the JSON is embedded in a string
            // within the javascript call.
            assertTrue(saved, saved.contains("\\\"uuid\\\":\\\"p-edit\\\"") && saved.contains("\\\"elementX\\\":7") && saved.contains("Hi"));
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void pushesPlaylistAndAdsAndTheBoxHoldsThem() throws Exception {
        try (AppHost app = new AppHost()) {
            app.call("js2AndroidData", "{\"apiType\":\"bindScreenLocalList\",\"data\":{\"ip\":\"127.0.0.1\",\"serial\":\"SN0001\",\"username\":\"admin\",\"password\":\"888888\"}}");
            File pic = file("j9.png", "picture".getBytes());
            push(app, "programListItemUpdate", "{\"playList\":{\"id\":\"pb-j9\",\"rows\":[{\"name\":\"j9\",\"uuid\":\"p-j9\"}]},\"programList\":["
                    + program("p-j9", 0, pic) + "]," + SCREENS + "}", "programListUpdate");
            // The upload-program dialog is shown while the push runs.
            assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.activity.getString(R.string.upload_program)));
            push(app, "programListUpdate", "{\"playList\":{\"id\":\"pb-j9\",\"rows\":[{\"name\":\"j9\",\"uuid\":\"p-j9\"},{\"name\":\"Welcome\",\"uuid\":\"p-welcome\"}]}," + SCREENS + "}");
            // Pushes an ad program with a price of 2, and expects its uuid in the answer.
            String ad = push(app, "adUpdate", "{\"program\":" + program("p-ad", 1, pic) + ",\"adProgram\":[{\"uuid\":\"p-ad\",\"price\":2}],\"type\":1,\"uuid\":\"p-ad\"," + SCREENS + "}");
            assertTrue(ad, ad.contains("\"uuid\":\"p-ad\""));
            // The upload dialog has closed once the pushes are answered.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // Reads back the box's list for serial SN0001, which must hold both the first program
            // and the one added by the second push.
            String back = push(app, "programList", "{\"groupid\":1,\"serial\":\"SN0001\"}");
            assertTrue(back, back.contains("\"uuid\":\"p-j9\"") && back.contains("\"uuid\":\"p-welcome\""));
            // adRelease reports the ad that the box now holds.
            assertTrue(push(app, "adRelease", "{}").contains("\"uuid\":\"p-ad\""));
        }
    }

    @Test
    public void uploadsPickedImageAndVideoToObjectStorage() throws Exception {
        try (AppHost app = new AppHost()) {
            // the page's first upload, before anything set a token: the credentials come by policy
            File image = file("j13.png", "picture-bytes".getBytes());
            // The data is the string "0" here and the token string in the video call; both are
            // quoted in the JSON.
            JsonObject i = upload(app, "mediaFile2Oss", "\"0\"", image);
            assertEquals(0, i.get("type").getAsInt());
            assertEquals(image.length(), i.get("size").getAsLong());
            // The uploaded name is the file's md5 plus its .png extension.
            assertEquals(i.get("md5").getAsString() + ".png", i.get("name").getAsString());

            File video = file("j13.mp4", "video-bytes".getBytes());
            // Registers a 5000 ms duration and an AVC track of 64 by 32 for the file's path, so
            // the app's probe reports it as a video with H.264 and that duration.
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 32), new byte[0]);
            JsonObject v = upload(app, "getOssFileUrl", "\"seed-token\"", video);
            assertEquals(1, v.get("type").getAsInt());
            assertEquals(1, v.get("videoH264").getAsInt());
            assertEquals(5000, v.get("duration").getAsInt());
        }
    }

    /** The page asks, the picker returns the file, the page gets the result; the object store serves it at its URL. */
    private static JsonObject upload(AppHost app, String apiType, String data, File f) throws Exception {
        app.call("js2AndroidData", "{\"apiType\":\"" + apiType + "\",\"data\":" + data + "}");
        // The page's call starts a picker, taken here as the next started activity.
        Intent picker = shadowOf(app.activity).getNextStartedActivity();
        int from = PageShadow.LOADED.size();
        // The picker's result carries the file's Uri under "SELECTED_PHOTOS".
        shadowOf(app.activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(List.of(Uri.fromFile(f)))));
        String url = answer(from, apiType);
        // The answer is a javascript: call with the JSON inside it; the text from the first brace
        // to the last brace is parsed, and its "data" object is kept.
        JsonObject r = JsonParser.parseString(url.substring(url.indexOf('{'), url.lastIndexOf('}') + 1)).getAsJsonObject().getAsJsonObject("data");
        // RetrofitClient.url turns the returned ossUrl into a full address. The bytes served there
        // must equal the file's bytes.
        try (var in = new URL(RetrofitClient.url(r.get("ossUrl").getAsString())).openStream()) {
            assertArrayEquals(Files.readAllBytes(f.toPath()), in.readAllBytes());
        }
        return r;
    }

    @Test
    public void launcherFindsABluetoothBoxConfiguresItAndAddsIt() throws Exception {
        try (AppHost host = new AppHost()) {
            BluetoothDevice device = LocalScreensTest.btBox(host);
            // The broadcast arrives with only the launcher open, so the launcher's own detection
            // must pick the box up.
            LocalScreensTest.found(device);
            Application app = RuntimeEnvironment.getApplication();
            LocalScreensTest.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
            View window = shadowOf(app).getLatestPopupWindow().getContentView();
            ((EditText) window.findViewById(R.id.edit_admin_pass)).setText("246810");
            ((EditText) window.findViewById(R.id.edit_wifi_pass)).setText("office-pass");
            window.findViewById(R.id.text_window_confirm).performClick();
            LocalScreensTest.waitFor(() -> {
                ScreenBrief s = ScreenListUtils.getSerialScreenBrief("SN0001");
                return s != null && s.getStatus() == 5 && "127.0.0.1".equals(s.getIp());
            });
            // The saved screen keeps the Bluetooth address it was found at.
            assertEquals(device.getAddress(), ScreenListUtils.getSerialScreenBrief("SN0001").getBtAddress());
            assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        }
    }

    @Test
    public void newManagerPasswordThenTheHotspotTurnsOnWithANewName() throws Exception {
        try (AppHost host = new AppHost()) {
            LocalScreensTest.link(LocalScreensTest.btBox(host));
            Activity screen = LocalScreensTest.netSettings(host);
            // No manager password on the box yet (1015 "2"): the check gives way to setting one.
            Dialog check = ShadowDialog.getLatestDialog();
            // The first password, "000000", only gets through the check; the next dialog sets the
            // password.
            LocalScreensTest.confirm(check, R.id.edit_pass, "000000");
            // Waits for a different dialog to appear and the check dialog to close, because both
            // states happen asynchronously.
            LocalScreensTest.waitFor(() -> ShadowDialog.getLatestDialog() != check && !check.isShowing());
            LocalScreensTest.confirm(ShadowDialog.getLatestDialog(), R.id.edit_pass, "135790");
            // The setting_success toast confirms that the box accepted the new password.
            LocalScreensTest.waitFor(() -> screen.getString(R.string.setting_success).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // Checking the tethering option shows an "open" text, which is located by its
            // localised string.
            screen.findViewById(R.id.check_tethering).performClick();
            TextView open = AppHost.find(screen.getWindow().getDecorView(), TextView.class).stream()
                    .filter(t -> screen.getString(R.string.open).contentEquals(t.getText())).findFirst().get();
            open.performClick();
            // Sets the hotspot's SSID and password. The screen must then show the new name
            // "Shop-AP".
            LocalScreensTest.confirm(ShadowDialog.getLatestDialog(), R.id.edit_ssid, "Shop-AP", R.id.edit_pass, "shop-pass-1");
            LocalScreensTest.waitFor(() -> AppHost.texts(screen.getWindow().getDecorView()).contains("Shop-AP"));
            host.controller.resume();
        }
    }
}
