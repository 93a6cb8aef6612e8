/*
 * Plays programs built from JSON in this test through PlayProgram and PreviewProgram on a 320 by
 * 240 screen. run advances wall time and the Robolectric main looper together in 50 ms steps,
 * because the player mixes real-time timers with looper messages. tick waits for the player's
 * once-a-second callback counted by the listener. play must be called after setUp, and it resets
 * realStart so both clocks agree from that moment. Tests then find windows by type among the
 * screen's children and check visibility, the pictures shown, text pages, a weather request to a
 * local HTTP server, and replay on finish.
 */
package com.belrebex.player.http.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrebex.player.entity.Program;
import com.belrebex.player.http.RetrofitClient;
import com.belrebex.player.http.play.listener.OnPlayListener;
import com.belrebex.player.http.play.view.MyPicImage;
import com.belrebex.player.http.play.window.BasePlayWindow;
import com.belrebex.player.preview.PreviewProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The timeline player and the preview, on programs built here, with real and looper time in step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayProgramTest {
    /**
     * 200 words "w0" to "w199" joined by spaces, far more than a 120 by 40 window at 16 px can
     * show, so the text must be split into pages.
     */
    private static final String LONG_TEXT = java.util.stream.IntStream.range(0, 200)
            .mapToObj(i -> "w" + i).collect(java.util.stream.Collectors.joining(" "));
    private Activity activity;
    private FrameLayout screen;
    private final List<String> events = new ArrayList<>();
    /**
     * clock is the looper time this test has run; realStart is the wall time at which clock was
     * zero, so the two can be kept level.
     */
    private long realStart, clock;
    /**
     * Counts onPlayTime calls; never reset, since each test builds a fresh instance.
     */
    private int ticks;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new FrameLayout(activity);
        activity.setContentView(screen, new ViewGroup.LayoutParams(320, 240));
        // Lets the activity's first layout and messages run before any program is played.
        run(50);
    }

    /** Lets real time (Timers, the engine's clock) and the main looper advance together. */
    private void run(long ms) {
        // Each 50 ms step first sleeps until wall time has reached realStart + clock, then idles
        // the looper by the same 50 ms, so neither clock gets more than one step ahead of the
        // other.
        for (long end = clock + ms; clock < end; ) {
            clock += 50;
            long wait = realStart + clock - System.currentTimeMillis();
            try {
                Thread.sleep(Math.max(0, wait));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs until the player's n-th tick (once a second) has come. */
    private void tick(int n) {
        // Stops after 100 steps (5 s), so a tick that never comes fails the assertion instead of
        // hanging the test.
        for (int i = 0; ticks < n && i < 100; i++) run(50);
        assertEquals(n, ticks);
    }

    /**
     * Builds one window's JSON at y 0 with zIndex 1, stay 1 and no entry animation, so windows
     * appear at once.
     */
    private static String window(String type, int start, int end, int x, int w, int h, String props) {
        return "{\"elementType\":\"" + type + "\",\"startTime\":" + start + ",\"endTime\":" + end
                + ",\"elementX\":" + x + ",\"elementY\":0,\"elementWidth\":" + w + ",\"elementHeight\":" + h
                + ",\"zIndex\":1,\"stay\":1,\"inAnim\":0,\"speedIn\":0,\"properties\":" + props + "}";
    }

    private static String text(int start, int end, String content) {
        return window("text", start, end, 0, 120, 40, "{\"content\":\"" + content + "\",\"fontSize\":16,\"color\":\"#ffffff\"}");
    }

    private static String pictures(int start) {
        // Picture children load asset images; their times are relative to the window, so the
        // window runs from start to start + 2000 with one picture per second.
        String pic = "{\"type\":\"picture\",\"src\":\"file:///android_asset/%s.png\",\"startTime\":%d,\"endTime\":%d,\"anim\":{\"inAnim\":0,\"speedIn\":0}}";
        return window("file", start, start + 2000, 160, 160, 120, "{\"children\":["
                + String.format(pic, "100", 0, 1000) + "," + String.format(pic, "101", 1000, 2000) + "]}");
    }

    private static Program program(String... windows) {
        return new Program.Builder().create("{\"w\":320,\"h\":240,\"windows\":[" + String.join(",", windows) + "]}");
    }

    private void play(Program program) {
        // Places realStart so that the current wall time corresponds to the current clock,
        // whatever run has already consumed.
        realStart = System.currentTimeMillis() - clock;
        PlayProgram player = new PlayProgram(activity, program, screen);
        player.setOnPlayListener(new OnPlayListener() {
            @Override public void onInit() { }
            @Override public void onPlay() { events.add("play"); }
            @Override public void onPlayTime(int s) { ticks++; }
            // Records the finish, then builds and starts a new player on the same screen and
            // program, so the replay's windows join the screen.
            @Override public void onFinish() {
                events.add("finish");
                // The preview screen starts the same program again when it ends.
                PlayProgram again = new PlayProgram(activity, program, screen);
                again.init(screen);
                again.play();
            }
            @Override public void onPause() { }
            @Override public void onResume() { }
            @Override public void onStop() { }
        });
        player.init(screen);
        player.play();
    }

    /**
     * Returns the first play window of that type, or null once the player has removed it.
     */
    private View child(String type) {
        for (int i = 0; i < screen.getChildCount(); i++) {
            View v = screen.getChildAt(i);
            if (v instanceof BasePlayWindow && type.equals(((BasePlayWindow<?>) v).getType())) {
                return v;
            }
        }
        return null;
    }

    /**
     * The last child is the one most recently added, taken here as the item or page being shown.
     */
    private static View last(View window) {
        ViewGroup g = (ViewGroup) window;
        return g.getChildCount() == 0 ? null : g.getChildAt(g.getChildCount() - 1);
    }

    @Test
    public void windowsComeAndGoOnTheTimelineAndTheProgramStartsAgain() {
        // The text runs 0 to 2500 ms and the pictures 1500 to 3500, so tick 1 shows only the text,
        // tick 2 the first picture, and tick 3 the second picture with the text gone.
        Program program = program(text(0, 2500, "hello"), pictures(1500));
        play(program);
        assertEquals(2, screen.getChildCount());
        // Windows are added at once but stay GONE until their start time.
        assertEquals(View.GONE, child("text").getVisibility());

        tick(1);  // the text is on, the file window not yet
        assertEquals(View.VISIBLE, child("text").getVisibility());
        assertEquals(View.GONE, child("file").getVisibility());

        tick(2);  // the first picture
        View first = last(child("file"));
        assertTrue(first instanceof MyPicImage);

        tick(3);  // the text has gone, the second picture is on
        assertEquals(null, child("text"));
        View second = last(child("file"));
        assertTrue(second instanceof MyPicImage);
        assertNotSame(first, second);

        // the second picture ends: the file window finishes, then the program
        for (int i = 0; i < 40 && events.size() < 2; i++) run(50);
        assertEquals(List.of("play", "finish"), events);
        // ...and the replay has put its windows up again, hidden until their start
        assertEquals(View.GONE, child("text").getVisibility());
        // Past the replay's first tick, the replayed text has been shown again.
        run(1100);
        assertEquals(View.VISIBLE, child("text").getVisibility());
    }

    @Test
    public void textAndDazzleTextPagesTurn() {
        String props = "{\"content\":\"" + LONG_TEXT + "\",\"fontSize\":16,\"color\":\"#ffffff\"}";
        // Both text types get the same long content and sizes, so both must page.
        play(program(window("text", 0, 9000, 0, 120, 40, props), window("dazzleText", 0, 9000, 160, 120, 40, props)));
        run(1100);
        String[] types = {"text", "dazzleText"};
        // The first page of each window, read once it is showing.
        String[] page1 = {page(types[0]), page(types[1])};
        String[] page2 = new String[2];
        // Polls for up to 2 s until each window shows a page different from its first.
        for (int t = 0; t < 40 && (page2[0] == null || page2[1] == null); t++) {
            run(50);
            for (int i = 0; i < 2; i++) {
                if (page2[i] == null && !page(types[i]).equals(page1[i])) {
                    page2[i] = page(types[i]);
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            // a page shows part of the text, and the next page goes on where it stopped
            assertTrue(page1[i], !page1[i].isEmpty() && page1[i].length() < LONG_TEXT.length());
            // The trailing space lets the check pass when page2 ends with the separator after the
            // last word; page1 followed by page2 must appear contiguously in the text.
            assertTrue(page1[i] + "|" + page2[i], page2[i] != null && (LONG_TEXT + " ").contains(page1[i] + page2[i]));
        }
    }

    private String page(String type) {
        return ((TextView) last(child(type))).getText().toString();
    }

    @Test
    public void weatherWindowAsksTheCloudAtTheAddressSetting() throws Exception {
        // Port 0 takes a free port; the handler runs on the server's thread, so requests are
        // stored in a CopyOnWriteArrayList.
        HttpServer cloud = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        cloud.createContext("/shop/weather/now2", ex -> {
            asked.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = ("{\"code\":0,\"rows\":[{\"tempMin\":\"3\",\"tempMax\":\"12\"}],"
                    + "\"now\":{\"text\":\"晴\",\"icon\":\"100\"}}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        cloud.start();
        // The address setting is read from this system property, pointing the app's cloud calls at
        // the local server.
        System.setProperty(RetrofitClient.SERVER, "127.0.0.1:" + cloud.getAddress().getPort());
        try {
            play(program(window("weather", 0, 9000, 0, 320, 120, "{\"location\":\"101010100\",\"locationName\":\"北京\","
                    + "\"style\":1,\"textAlign\":\"center\",\"verticalAlign\":\"middle\"}")));
            TextView line = child("weather").findViewById(com.belrebex.player.R.id.text_2);
            // Polls for up to 3 s until the reply's weather text appears in the second line.
            for (int t = 0; t < 60 && !line.getText().toString().contains("晴"); t++) {
                run(50);
            }
            // Exactly one request, whose form body carries the window's location as code.
            assertEquals(List.of("code=101010100"), asked);
            // The line combines the reply's min and max temperatures, the now text and the
            // window's locationName.
            assertEquals("阳历 3 ~ 12° 晴 北京", line.getText().toString());
        } finally {
            // Points the setting at port 9 on loopback so later tests do not reach this server
            // once it is stopped.
            System.setProperty(RetrofitClient.SERVER, "127.0.0.1:9");
            cloud.stop(0);
        }
    }

    @Test
    public void programWithoutWindowsShowsNothingAndDoesNotLoop() {
        // With no windows, nothing is added to the screen and no finish fires, so onFinish never
        // replays the program.
        play(program());
        run(1100);
        assertEquals(0, screen.getChildCount());
        assertFalse(events.contains("finish"));
    }

    @Test
    public void previewShowsEveryWindowAtOnce() {
        // The pictures window would start at 5000 on the timeline, yet the preview must show it at
        // once with the other windows.
        PreviewProgram preview = new PreviewProgram(activity, program(text(0, 1000, "a"), pictures(5000),
                window("dazzleText", 0, 1000, 0, 120, 40, "{\"content\":\"b\",\"fontSize\":16}")), screen);
        preview.init(screen);
        preview.play();
        run(2100);  // past each text's stay: the texts start again and stay
        assertEquals(3, screen.getChildCount());
        for (int i = 0; i < 3; i++) {
            // All three windows visible together, regardless of start times.
            assertEquals(View.VISIBLE, screen.getChildAt(i).getVisibility());
        }
    }
}
