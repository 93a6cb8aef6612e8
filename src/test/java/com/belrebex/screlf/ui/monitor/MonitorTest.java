/*
 * Checks the three monitor paths against a local box server and a local cloud server. They are the
 * LAN stream decoded by DisplayControl, the relay monitor of SteamMonitorViewModel, and the RTMP
 * monitor of MonitorViewModel. DisplayControl reports each stream state through its callback into
 * a queue that the tests poll with a timeout. What the box and cloud received is read back from
 * their own fields by reflection through boxFlag and device. The last test swaps the cloud for a
 * socket that answers nothing and checks that the failures stay away from RxJava's global error
 * handler.
 */
package com.belrebex.screlf.ui.monitor;

import static com.belrebex.screlf.StandInLink.IP;
import static com.belrebex.screlf.StandInLink.await;
import static com.belrebex.screlf.StandInLink.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaFormat;
import android.os.Looper;

import com.belrebex.player.http.RetrofitClient;
import com.belrebex.screlf.StandInLink;
import com.belrebex.screlf.app.Injection;
import com.belrebex.screlf.bean.wifi.BaseLanMsg;
import com.belrebex.screlf.data.BasicsRepository;
import com.belrebex.screlf.display.DisplayControl;
import com.belrebex.screlf.popupwindow.tcp.TCPManager;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.BoxStandIn;
import standin.CloudStandIn;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BoxStandIn box;
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        box = StandInLink.box();
        cloud = new CloudStandIn(0);
        // The cloud is reached on IP, the same host as the box link, at the cloud's own free port.
        System.setProperty(RetrofitClient.SERVER, IP + ":" + cloud.port);
        RetrofitClient.token = "seed-token";
    }

    @After
    public void tearDown() throws Exception {
        // TCPManager is shared across tests, so its link to IP is dropped before the servers
        // close.
        TCPManager.getInstance().disconnect(IP);
        box.close();
        cloud.close();
    }

    /** 1016 opens the stream, packets reach the decoder (landscape width first), play/pause and screen commands, 1017 drops the stream and it is reported. */
    @Test
    public void localMonitor() throws Exception {
        List<byte[]> samples = new CopyOnWriteArrayList<>();
        List<MediaFormat> formats = new CopyOnWriteArrayList<>();
        // Registers an AVC decoder with 1 MiB buffers (1 << 20 bytes). Its process copies every
        // input buffer into samples, and onConfigured keeps each format, so the test sees exactly
        // what DisplayControl feeds the codec.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(java.nio.ByteBuffer in, java.nio.ByteBuffer out) {
                        byte[] b = new byte[in.remaining()];
                        in.get(b);
                        samples.add(b);
                    }

                    @Override
                    public void onConfigured(MediaFormat format, android.view.Surface s, android.media.MediaCrypto c, int flags) {
                        formats.add(format);
                    }
                }));
        // The decoder is registered before start, so the codec DisplayControl creates is this one.
        StandInLink.connect();
        LocalMonitorViewModel vm = new LocalMonitorViewModel(app, null);
        vm.ip = IP;
        // The stream is asked for before DisplayControl connects to port 6910 on the same host.
        TCPManager.getInstance().sendCmd(IP, new BaseLanMsg(1016));
        BlockingQueue<Boolean> states = new LinkedBlockingQueue<>();
        // Every state DisplayControl reports is queued. True is expected once the stream plays,
        // and false once it is dropped.
        DisplayControl display = new DisplayControl(states::add);
        display.start(null, IP, 6910, 1920, 1080);
        vm.isPlay.set(true);
        // Waits up to 30 s for the first state, which must be true.
        assertEquals(true, states.poll(30, TimeUnit.SECONDS));
        await(() -> samples.size() >= 2);
        // The first sample and the csd-0 configuration buffer are both checked at offset 4 against
        // fixed values. The configured width must be the 1920 passed to start.
        assertEquals(0x65, samples.get(0)[4]);
        assertEquals(1920, formats.get(0).getInteger(MediaFormat.KEY_WIDTH));
        assertEquals(0x67, formats.get(0).getByteBuffer("csd-0").get(4));

        // Play/pause toggles the box's paused flag, so a second click clears it again.
        // switchDevice(false) turns the screen off, and one wait covers both results.
        vm.playPauseClick.execute();
        await(() -> boxFlag("paused"));
        vm.playPauseClick.execute();
        vm.switchDevice.execute(false);
        await(() -> !boxFlag("screenOn") && !boxFlag("paused"));

        // After 1017 the next reported state must be false within 10 s.
        TCPManager.getInstance().sendCmd(IP, new BaseLanMsg(1017));
        assertEquals(false, states.poll(10, TimeUnit.SECONDS));
    }

    /** Relay monitor ticks and commands through the cloud, an unreachable relay is reported; RTMP monitor allocates, reports use, stops. */
    @Test
    public void relayAndRtmpMonitor() throws Exception {
        BasicsRepository repository = Injection.provideDemoRepository();
        BlockingQueue<Boolean> states = new LinkedBlockingQueue<>();
        // Port 1 serves as the unreachable relay. The false it reports is polled only at the end
        // of the test, with a 40 s budget that covers the relay and RTMP checks in between.
        new DisplayControl(states::add).start(null, IP, 1, 1920, 1080);

        SteamMonitorViewModel frp = new SteamMonitorViewModel(app, repository);
        frp.setDeviceId("dev-1");
        frp.isPlay().set(true);
        // Relay ticks are recorded by the cloud as frpUntil on the device's entry.
        frp.initUpdateFrp();
        await(() -> device("dev-1").has("frpUntil"));
        frp.getPlayPauseClick().execute();
        frp.getSwitchDevice().execute(false);
        // Both relay commands go through the cloud. It records paused as true and screenOn as
        // false on dev-1.
        await(() -> device("dev-1").has("paused") && device("dev-1").get("paused").getAsBoolean() && device("dev-1").has("screenOn"));
        assertFalse(device("dev-1").get("screenOn").getAsBoolean());
        // Stopping the relay must remove frpUntil from the device.
        frp.stopUpdate();
        await(() -> !device("dev-1").has("frpUntil"));

        MonitorViewModel rtmp = new MonitorViewModel(app, repository);
        // initData must allocate a stream for dev-2, whose play URL ends with /live/dev-2, and
        // mark the monitor open. Its use is then reported as rtmpUntil.
        rtmp.initData("dev-2");
        await(() -> rtmp.uc.playVideoUrl.getValue() != null);
        assertTrue(rtmp.uc.playVideoUrl.getValue().endsWith("/live/dev-2"));
        assertTrue(rtmp.isOpen.get());
        await(() -> device("dev-2").has("rtmpUntil"));
        rtmp.stopUpdate();
        // After stopUpdate the cloud must have no rtmp entry for dev-2.
        await(() -> !device("dev-2").has("rtmp"));

        // This false is the report from the port-1 DisplayControl started at the top of the test.
        assertEquals(false, states.poll(40, TimeUnit.SECONDS));
    }

    /** With the cloud unreachable: the relay's command and tick and the RTMP use report fail quietly; none reaches RxJava's global handler (a crash). */
    @Test
    public void unreachableCloudDoesNotCrashTheMonitors() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Set<String> asked = ConcurrentHashMap.newKeySet();
        // Errors that RxJava cannot deliver are collected in crashes instead of reaching the
        // default handler. reset in finally restores the default for the tests that follow.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The socket is bound on IP like the cloud, so only the port changes for the app. The
        // accept loop ends when try-with-resources closes the socket and accept throws.
        try (ServerSocket down = new ServerSocket(0, 50, InetAddress.getByName(IP))) { // reads each request's line and hangs up
            new Thread(() -> {
                try {
                    while (true) try (Socket s = down.accept()) { asked.add(new BufferedReader(new InputStreamReader(s.getInputStream())).readLine()); }
                } catch (IOException closed) { }
            }).start();
            // The repository and view models are created after this property is set, so their
            // calls reach the silent socket.
            System.setProperty(RetrofitClient.SERVER, IP + ":" + down.getLocalPort());
            BasicsRepository repository = Injection.provideDemoRepository();
            SteamMonitorViewModel frp = new SteamMonitorViewModel(app, repository);
            frp.setDeviceId("dev-1");
            frp.isPlay().set(true);
            frp.getPlayPauseClick().execute();
            frp.initUpdateFrp();
            MonitorViewModel rtmp = new MonitorViewModel(app, repository);
            rtmp.initUpdateRtmp();
            // The OkHttp dispatcher is taken from RetrofitClient's client field. The wait also
            // needs no call still running, meaning that each of the three requests has already
            // failed.
            Dispatcher calls = ((OkHttpClient) field(RetrofitClient.getInstance(), "client")).dispatcher();
            await(() -> asked.containsAll(List.of("POST /seller/device/cmd HTTP/1.1", "POST /seller/frp/tick HTTP/1.1", "POST /seller/rtmp/used HTTP/1.1"))
                    && calls.runningCallsCount() == 0);
            // The failed results are delivered only once the main looper runs.
            shadowOf(Looper.getMainLooper()).idle(); // the answers observed on the main thread
            ((Disposable) field(frp, "disposable")).dispose();
            rtmp.stopUpdate();
            // An empty list means each failure was handled where it was subscribed.
            assertEquals(List.of(), crashes);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * Reads a Boolean field of the box by reflection. A missing field fails the test instead of
     * reading as false.
     */
    private boolean boxFlag(String name) {
        try {
            return (Boolean) field(box, name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the devices object in the cloud's st JSON. An unknown device yields an empty object,
     * so has checks stay false until the device appears.
     */
    private JsonObject device(String id) {
        try {
            JsonObject devices = ((JsonObject) field(cloud, "st")).getAsJsonObject("devices");
            return devices.has(id) ? devices.getAsJsonObject(id) : new JsonObject();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
