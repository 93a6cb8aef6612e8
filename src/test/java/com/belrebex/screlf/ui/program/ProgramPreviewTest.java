package com.belrebex.screlf.ui.program;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrebex.player.http.RetrofitClient;
import com.belrebex.screlf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J27: the preview screen plays the page's program full screen and starts it again when it ends. */
@RunWith(RobolectricTestRunner.class)
public class ProgramPreviewTest {

    @Test
    public void playsAndStartsAgainAtTheEnd() throws Exception {
        String json = "{\"token\":\"tk\",\"userId\":3,\"groupId\":4,\"isAd\":0,\"info\":{\"uuid\":\"p2\",\"w\":160,\"h\":80,\"windows\":["
                + "{\"elementType\":\"text\",\"elementX\":0,\"elementY\":0,\"elementWidth\":160,\"elementHeight\":80,"
                + "\"startTime\":0,\"endTime\":1000,\"stay\":1,\"properties\":{\"content\":\"Hi\",\"fontSize\":16}}]}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramPreviewActivity.class).putExtra("programData", json);
        ProgramPreviewActivity activity = Robolectric.buildActivity(ProgramPreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, RetrofitClient.groupId);
        ViewGroup screen = activity.findViewById(R.id.layout_preview);
        assertTrue(screen.getChildCount() > 0);
        long start = System.currentTimeMillis();
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() - start < 4000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("播放完毕", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.getChildCount() > 0);
    }

    /** A file window's picture is drawn; a dazzle text window of one page stays from its start to its end time. */
    @Test
    public void drawsThePictureAndKeepsTheDazzleTextUntilItsEnd() throws Exception {
        String json = "{\"token\":\"tk\",\"userId\":3,\"groupId\":4,\"isAd\":0,\"info\":{\"uuid\":\"p3\",\"w\":160,\"h\":80,\"windows\":["
                + "{\"elementType\":\"file\",\"elementWidth\":80,\"elementHeight\":80,\"startTime\":0,\"endTime\":10000,\"properties\":{\"children\":"
                + "[{\"type\":\"picture\",\"src\":\"file:///android_asset/100.png\",\"startTime\":0,\"endTime\":10000}]}},"
                + "{\"elementType\":\"dazzleText\",\"elementX\":80,\"elementWidth\":80,\"elementHeight\":80,\"startTime\":500,\"endTime\":4000,"
                + "\"stay\":1,\"properties\":{\"content\":\"Hi\",\"fontSize\":16}}]}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramPreviewActivity.class).putExtra("programData", json);
        ViewGroup screen = Robolectric.buildActivity(ProgramPreviewActivity.class, intent).setup().get().findViewById(R.id.layout_preview);
        start = System.currentTimeMillis();
        View dazzle = screen.getChildAt(1);
        run(2500);
        assertEquals(View.VISIBLE, dazzle.getVisibility());
        assertSame(screen, dazzle.getParent());
        run(5500);
        assertNull(dazzle.getParent());
        ImageView pic = (ImageView) ((ViewGroup) screen.getChildAt(0)).getChildAt(0);
        while (pic.getDrawable() == null && clock < 9000) {
            run(clock + 50);
        }
        assertNotNull(pic.getDrawable());
    }

    private long start, clock;

    /** The player's clock is the wall clock: the looper's moves with it, to ms after the start. */
    private void run(long ms) throws InterruptedException {
        for (; clock < ms; clock += 50) {
            Thread.sleep(Math.max(0, start + clock + 50 - System.currentTimeMillis()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
