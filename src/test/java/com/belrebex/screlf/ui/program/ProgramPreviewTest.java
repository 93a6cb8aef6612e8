/*
 * Drives ProgramPreviewActivity under Robolectric by handing it a program as JSON in the
 * "programData" extra, then checks the preview layout as time passes. The first test only steps
 * the main looper. The second stores a PNG on a local server through store and points
 * RetrofitClient at it. It then uses run to keep the looper in step with the wall clock. The
 * fields start and clock are shared between that test and run, so start must be set before the
 * first run call.
 */
package com.belrebex.screlf.ui.program;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrebex.player.entity.Material;
import com.belrebex.player.http.RetrofitClient;
import com.belrebex.screlf.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.HexFormat;

import standin.CloudStandIn;

/** The preview screen plays the page's program full screen and starts it again when it ends. */
@RunWith(RobolectricTestRunner.class)
public class ProgramPreviewTest {

    @Test
    public void playsAndStartsAgainAtTheEnd() throws Exception {
        // One text window spans 0 to 1000 ms, so the program ends after about a second. The
        // groupId of 4 here is what the assertion below reads back.
        String json = "{\"token\":\"tk\",\"userId\":3,\"groupId\":4,\"isAd\":0,\"info\":{\"uuid\":\"p2\",\"w\":160,\"h\":80,\"windows\":["
                + "{\"elementType\":\"text\",\"elementX\":0,\"elementY\":0,\"elementWidth\":160,\"elementHeight\":80,"
                + "\"startTime\":0,\"endTime\":1000,\"stay\":1,\"properties\":{\"content\":\"Hi\",\"fontSize\":16}}]}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramPreviewActivity.class).putExtra("programData", json);
        ProgramPreviewActivity activity = Robolectric.buildActivity(ProgramPreviewActivity.class, intent).setup().get();
        // Draining posted work first makes the effects of parsing, such as RetrofitClient.groupId,
        // visible to the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, RetrofitClient.groupId);
        ViewGroup screen = activity.findViewById(R.id.layout_preview);
        assertTrue(screen.getChildCount() > 0);
        long start = System.currentTimeMillis();
        // Polls for at most 4000 ms of wall time. Each pass sleeps 50 ms and advances the looper
        // 50 ms, so both clocks move together.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() - start < 4000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("播放完毕", ShadowToast.getTextOfLatestToast());
        // Children present 100 ms after the toast show the program was laid out again rather than
        // left empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.getChildCount() > 0);
    }

    /** A file window's library picture (named as the editor names it, its bytes in the object store) is drawn; a dazzle text window of one page stays from its start to its end time. */
    @Test
    public void drawsThePictureAndKeepsTheDazzleTextUntilItsEnd() throws Exception {
        try (CloudStandIn cloud = new CloudStandIn(0)) {
            // Downloads built from Material.url go to this server; the finally block resets the
            // property to port 9.
            System.setProperty(RetrofitClient.SERVER, "127.0.0.1:" + cloud.port);
            // The picture's name is its md5 plus ".png", the same key store uploads under.
            String src = Material.url + store(cloud.port, RuntimeEnvironment.getApplication().getAssets().open("100.png").readAllBytes()) + ".png";
            String json = "{\"token\":\"tk\",\"userId\":3,\"groupId\":4,\"isAd\":0,\"info\":{\"uuid\":\"p3\",\"w\":160,\"h\":80,\"windows\":["
                    + "{\"elementType\":\"file\",\"elementWidth\":80,\"elementHeight\":80,\"startTime\":0,\"endTime\":10000,\"properties\":{\"children\":"
                    + "[{\"type\":\"picture\",\"src\":\"" + src + "\",\"startTime\":0,\"endTime\":10000}]}},"
                    + "{\"elementType\":\"dazzleText\",\"elementX\":80,\"elementWidth\":80,\"elementHeight\":80,\"startTime\":500,\"endTime\":4000,"
                    + "\"stay\":1,\"properties\":{\"content\":\"Hi\",\"fontSize\":16}}]}}";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramPreviewActivity.class).putExtra("programData", json);
            ViewGroup screen = Robolectric.buildActivity(ProgramPreviewActivity.class, intent).setup().get().findViewById(R.id.layout_preview);
            // Set just before the first run call, so clock counts from the moment the activity was
            // set up.
            start = System.currentTimeMillis();
            // Child 1 is taken as the dazzle window, the second window in the JSON.
            View dazzle = screen.getChildAt(1);
            // At 2500 ms the dazzle window is inside its 500 to 4000 ms span, so it must be shown
            // and attached.
            run(2500);
            assertEquals(View.VISIBLE, dazzle.getVisibility());
            assertSame(screen, dazzle.getParent());
            // At 5500 ms it is past its 4000 ms end, so it must have been detached from the
            // screen.
            run(5500);
            assertNull(dazzle.getParent());
            ImageView pic = (ImageView) ((ViewGroup) screen.getChildAt(0)).getChildAt(0);
            // The picture arrives asynchronously, so time is stepped in 50 ms units until it
            // shows. The 9000 ms limit stays inside the window's 10000 ms end.
            while (pic.getDrawable() == null && clock < 9000) {
                run(clock + 50);
            }
            assertNotNull(pic.getDrawable());
        } finally {
            System.setProperty(RetrofitClient.SERVER, "127.0.0.1:9");
        }
    }

    /** Puts bytes into the stand-in's media bucket as the app's uploads do (storage credentials first); returns their md5. */
    private static String store(int port, byte[] b) throws Exception {
        // The /oss/sts reply supplies the AccessKeyId and SecurityToken that the PUT below must
        // carry.
        JsonObject sts = JsonParser.parseString(new String(new URL("http://127.0.0.1:" + port + "/oss/sts").openStream().readAllBytes(), UTF_8)).getAsJsonObject();
        // HexFormat.of() gives lowercase hex, so the name is 32 lowercase characters.
        String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(b));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/media-bucket/" + md5 + ".png").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "OSS " + sts.get("AccessKeyId").getAsString() + ":sig");
        c.setRequestProperty("x-oss-security-token", sts.get("SecurityToken").getAsString());
        c.getOutputStream().write(b);
        // Any status other than 200 fails the test here, before a name is returned.
        assertEquals(200, c.getResponseCode());
        return md5;
    }

    /**
     * start is the wall time in ms when playback began; clock is the looper time advanced since
     * then, always a multiple of 50.
     */
    private long start, clock;

    /** The player's clock is the wall clock: the looper's moves with it, to ms after the start. */
    private void run(long ms) throws InterruptedException {
        // Each step sleeps until wall time reaches start + clock + 50, then idles 50 ms. For
        // example, with start 1000, clock 0 and now 1020, it sleeps 30 ms. Because clock rises by
        // 50, run(2510) stops at 2550.
        for (; clock < ms; clock += 50) {
            Thread.sleep(Math.max(0, start + clock + 50 - System.currentTimeMillis()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
