/*
 * Tests the app's TCP link to the LED box against a BoxStandIn on loopback, plus raw sockets on a
 * second loopback address where a test shapes the bytes itself. Every reply that reaches
 * TCPManager's received callback on the current link is parsed into a queue, and expect() drains
 * that queue until the wanted code arrives. Tests that need the main link call connect() and then
 * login() before pushing programs, reading them back, sending a licence or running the LAN search.
 * Each test gets fresh cache and material folders in a temporary directory.
 */
package com.belrebex.screlf.popupwindow.tcp;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrebex.player.entity.Program;
import com.belrebex.player.entity.guides.PlayBill;
import com.belrebex.player.entity.window.FileWindow;
import com.belrebex.player.http.RetrofitClient;
import com.belrebex.player.utils.FileHelper;
import com.belrebex.screlf.bean.ReadBackPlaybillProgram;
import com.belrebex.screlf.bean.UploadPlaybillProgram;
import com.belrebex.screlf.bean.deserializer.BtMsgDeserializer;
import com.belrebex.screlf.bean.jsbean.CertInfo;
import com.belrebex.screlf.bean.jsbean.JsGetPlayList;
import com.belrebex.screlf.bean.jsbean.PlaybillUpdate;
import com.belrebex.screlf.bean.jsbean.ScreenBrief;
import com.belrebex.screlf.bean.wifi.BaseLanMsg;
import com.belrebex.screlf.bean.wifi.LanLoginRespMsg;
import com.belrebex.screlf.bean.wifi.LanLoginScreen;
import com.belrebex.screlf.listener.OnReadBackPlaybillListener;
import com.belrebex.screlf.listener.OnReceiveScreenListener;
import com.belrebex.screlf.listener.OnSendProgramListener;
import com.belrebex.screlf.ui.udp.DeviceSearcher;
import com.belrebex.screlf.ui.udp.UDPReceive;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;

import standin.BoxStandIn;

/** The link to the LED box, against the stand-in box on loopback, joined as TcpLocalControl and JsControl join it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BoxLinkTest {
    private static final String IP = "127.0.0.1";
    /** A box of the test's own, on another loopback address (the stand-in holds the box's ports on IP). */
    private static final String OTHER = "127.0.0.2";
    private static BoxStandIn box;
    /**
     * The registered deserializer lets replies come back as BaseLanMsg subtypes with typed data,
     * which the casts on expect results rely on.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(BaseLanMsg.class, new BtMsgDeserializer()).create();
    private final BlockingQueue<BaseLanMsg> replies = new LinkedBlockingQueue<>();
    private final TCPManager manager = TCPManager.getInstance();
    /**
     * Written from the connected callback, which may run off the test thread, and read by the test
     * and by the received filter; volatile makes that write visible to both.
     */
    private volatile TCPSocketTransceiver link;
    private File dir;

    @BeforeClass
    public static void startBox() throws Exception {
        System.setProperty(RetrofitClient.SERVER, IP);
        box = new BoxStandIn();
    }

    @AfterClass
    public static void stopBox() throws Exception {
        box.close();
        System.setProperty(RetrofitClient.SERVER, "127.0.0.1:9");
    }

    @Before
    public void setUp() throws Exception {
        // A fresh temporary directory per test keeps each test's cache and material files apart;
        // both folders exist before any transfer writes into them.
        dir = Files.createTempDirectory("app").toFile();
        FileHelper.cachePath = dir + "/cache/";
        FileHelper.materialPath = dir + "/material/";
        FileHelper.initDirectory(FileHelper.cachePath);
        FileHelper.initDirectory(FileHelper.materialPath);
        // Only replies on the link the last connected callback stored are queued, so traffic on an
        // earlier link never satisfies expect. Setting the callback here also replaces any
        // callback a previous test left behind, such as the throwing one.
        manager.setReceivedCallback((t, json) -> {
            if (t == link) replies.add(gson.fromJson(json, BaseLanMsg.class));
        });
    }

    private void connect() throws Exception {
        CountDownLatch up = new CountDownLatch(1);
        // The callback stores the new transceiver and releases the latch; connect fails if it does
        // not fire within 5 seconds.
        manager.setConnectedCallback(t -> {
            link = t;
            up.countDown();
        });
        manager.createConnect(IP);
        assertTrue(up.await(5, SECONDS));
        // A 1023 round trip shows the link answers before a test sends anything else.
        link.sendCmd(new BaseLanMsg(1023));
        expect(1023);
    }

    /** 1005 as the login dialog sends it; on success 2000 makes this link the main one with its screen. */
    private boolean login(String pass) throws Exception {
        LanLoginScreen login = new LanLoginScreen();
        login.setCode(1005);
        login.setUser("admin");
        login.setPass(pass);
        manager.sendCmd(IP, login);
        // The login answer comes back as code 1006, and its login state decides the result; the
        // 2000 step is skipped when the password is refused.
        boolean ok = ((LanLoginRespMsg) expect(1006)).isLoginState();
        if (ok) {
            link.sendCmd(new BaseLanMsg(2000));
            ScreenBrief brief = (ScreenBrief) expect(2000).getData();
            // The box's brief is given the link's own address before it is attached, since the
            // push tests hand this brief on as their target screen.
            brief.setIp(link.getIpAddress());
            link.setScreenBrief(brief);
            manager.setMainSocketTransceiver(link);
        }
        return ok;
    }

    private BaseLanMsg expect(int code) throws InterruptedException {
        // Each wait may last 8 seconds, and replies with other codes are dropped on the way. A
        // code awaited later must therefore not arrive before the one awaited now: with queued
        // replies [2052, 1006], expect(1006) discards the 2052.
        for (BaseLanMsg m; (m = replies.poll(8, SECONDS)) != null; ) {
            if (m.getCode() == code) return m;
        }
        throw new AssertionError("no reply " + code);
    }

    private File file(String name, String text) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static Program program(String uuid, String... srcs) {
        StringBuilder children = new StringBuilder();
        // Joins the sources as JSON objects with commas between them: ("a", "b") gives
        // {"src":"a"},{"src":"b"}.
        for (String s : srcs) children.append(children.length() == 0 ? "" : ",").append("{\"src\":\"").append(s).append("\"}");
        // The program is a single 128 by 64 file window whose children are those sources; the uuid
        // doubles as its name.
        return new Program.Builder().create("{\"uuid\":\"" + uuid + "\",\"name\":\"" + uuid + "\",\"w\":128,\"h\":64,\"windows\":"
                + "[{\"elementType\":\"file\",\"properties\":{\"children\":[" + children + "]}}]}");
    }

    /** Runs a push and returns its onFinish result; status holds the screen's upload state. */
    private static boolean push(Consumer<OnSendProgramListener> send, UploadPlaybillProgram[] status) throws Exception {
        // onFinish completes the future, so a push that never finishes fails the test after 30
        // seconds. onCreateDialog stores the first screen's upload entry in status for later
        // checks.
        CompletableFuture<Boolean> done = new CompletableFuture<>();
        send.accept(new OnSendProgramListener() {
            public void onUploadDialog() { }
            public void onCreateDialog(List<? extends UploadPlaybillProgram> list) { status[0] = list.get(0); }
            public void onFinish(boolean isFinish) { done.complete(isFinish); }
        });
        return done.get(30, SECONDS);
    }

    @Test
    public void loginHeartbeatAndDropOnAFailingHandler() throws Exception {
        connect();
        // A wrong password must fail first, and the right one must then succeed on the same link.
        assertFalse(login("wrong"));
        assertTrue(login("888888"));
        assertEquals("SN0001", link.getScreenBrief().getSerial());
        assertEquals(IP, manager.getMainIp());
        // Waits for a 2052 that the test never requested, arriving on the logged-in link.
        expect(2052);
        // A reply its handler cannot take ends the link and reports it, rather than leaving it open and deaf.
        CountDownLatch down = new CountDownLatch(1);
        TCPSocketTransceiver dropped = link;
        // The disconnect callback compares transceivers, so only the dropped link releases the
        // latch.
        manager.setDisconnectedCallback((t, e) -> { if (t == dropped) down.countDown(); });
        // From here every reply makes the handler throw, and the 2000 sent next provokes one.
        manager.setReceivedCallback((t, json) -> { throw new ClassCastException(json); });
        dropped.sendCmd(new BaseLanMsg(2000));
        assertTrue(down.await(5, SECONDS));
        assertFalse(dropped.isConnected());
        assertFalse(manager.isConnect());
        // Clears the disconnect callback so it cannot fire in a later test; setUp replaces the
        // throwing received callback.
        manager.setDisconnectedCallback(null);
    }

    /** A reply whose 10-byte header reaches the app in two parts (TCP may split it anywhere) still arrives whole. */
    @Test
    public void aReplyWithItsHeaderInTwoPartsArrives() throws Exception {
        try (ServerSocket port = own(6891)) {
            CountDownLatch up = new CountDownLatch(1);
            manager.setConnectedCallback(t -> {
                link = t;
                up.countDown();
            });
            manager.createConnect(OTHER);
            try (Socket box = port.accept()) {
                assertTrue(up.await(5, SECONDS));
                byte[] body = "{\"code\":2052}".getBytes(StandardCharsets.UTF_8);
                // The header is 10 bytes: the byte 0x10, its bitwise complement, then the body
                // length as an 8-byte long. The body {"code":2052} is 13 bytes, so the frame is
                // 23.
                byte[] frame = ByteBuffer.allocate(10 + body.length).put((byte) 0x10).put((byte) ~0x10).putLong(body.length).put(body).array();
                OutputStream out = box.getOutputStream();
                // The first 4 bytes end inside the length field; the pause lets them arrive alone
                // before the other 19.
                out.write(frame, 0, 4);
                out.flush();
                Thread.sleep(100);
                out.write(frame, 4, frame.length - 4);
                out.flush();
                expect(2052);
            }
        } finally {
            // Drops the link to OTHER even when the test fails, so it does not outlive the bound
            // port.
            manager.disconnect(OTHER);
        }
    }

    /** Resume: the box holds the file's first half and names that offset in a reply that comes in two parts; the push sends the rest. */
    @Test
    public void aResumedFileGoesOnFromTheBoxsOffset() throws Exception {
        // The file is 20 bytes, so the box holds bytes 0 to 9 and the push must send the remaining
        // 10.
        String whole = "0123456789abcdefghij";
        File source = file("j8r.png", whole);
        ScreenBrief screen = new ScreenBrief();
        screen.setIp(OTHER);
        screen.setName("box-2");
        try (ServerSocket port = own(6892)) {
            // The fake box runs on another thread and reads the push's header: start mark, size,
            // then name and md5 each after an int length. It answers with two bytes and then,
            // after a pause, the offset 10 as an 8-byte long, so the reply reaches the app in two
            // parts.
            CompletableFuture<String> onBox = CompletableFuture.supplyAsync(() -> {
                try (Socket s = port.accept(); DataInputStream in = new DataInputStream(s.getInputStream())) {
                    in.readShort(); // start mark
                    byte[] held = new byte[(int) in.readLong()];
                    in.readFully(new byte[in.readInt()]); // name
                    in.readFully(new byte[in.readInt()]); // md5
                    System.arraycopy(whole.getBytes(StandardCharsets.UTF_8), 0, held, 0, 10); // got before an earlier push broke off
                    OutputStream out = s.getOutputStream();
                    out.write(new byte[]{1, 0});
                    out.flush();
                    Thread.sleep(100);
                    out.write(ByteBuffer.allocate(8).putLong(10).array());
                    out.flush();
                    // Reads only the last 10 bytes into place, so the result equals the whole text
                    // only when the push resumed at exactly offset 10.
                    in.readFully(held, 10, held.length - 10);
                    out.write(1);
                    return new String(held, StandardCharsets.UTF_8);
                } catch (Exception e) {
                    throw new CompletionException(e);
                }
            });
            // The target ScreenBrief points at OTHER, so the file transfer reaches the fake box
            // bound on port 6892 there.
            assertTrue(push(l -> TCPSendProgramManager.Companion.getInstance().sendPlayProgram(List.of(screen), program("p-j8r", source.getPath()), l), new UploadPlaybillProgram[1]));
            assertEquals(whole, onBox.get(5, SECONDS));
        }
    }

    @Test
    public void pushKeepsAFailedFileAndTheBoxGetsTheProgram() throws Exception {
        connect();
        assertTrue(login("888888"));
        String good = file("j8.png", "picture").getPath();
        List<ScreenBrief> screens = Collections.singletonList(link.getScreenBrief());
        UploadPlaybillProgram[] up = new UploadPlaybillProgram[1];
        // The missing file comes before the real one; with two sources, the send size of 2 checked
        // below counts both, the missing one included.
        assertFalse(push(l -> TCPSendProgramManager.Companion.getInstance().sendPlayProgram(screens, program("p-j8", dir + "/gone.png", good), l), up));
        assertEquals(5, up[0].getStatus());
        assertEquals(2, up[0].getSendSize());
        // The box already holds the file now: it is skipped and the push succeeds.
        assertTrue(push(l -> TCPSendProgramManager.Companion.getInstance().sendPlayProgram(screens, program("p-j8b", good), l), up));
        assertEquals(4, up[0].getStatus());
        boolean listed = false;
        // The 2006 query is repeated up to 5 times until p-j8, the program of the failed push,
        // appears in the box's list.
        for (int i = 0; i < 5 && !listed; i++) {
            link.sendCmd(new BaseLanMsg<>(2006, 2));
            for (Object p : (List<?>) expect(2006).getData()) listed |= "p-j8".equals(((Program) p).getUuid());
        }
        assertTrue(listed);
    }

    @Test
    public void readBackCreatesTheProgramAndItsFiles() throws Exception {
        connect();
        assertTrue(login("888888"));
        File material = file("j10.mp4", "video-bytes");
        PlaybillUpdate update = new PlaybillUpdate();
        update.setProgramList(Collections.singletonList(program("p-j10", material.getPath())));
        update.setPlayList(new Gson().fromJson("{\"id\":\"pb\",\"rows\":[{\"name\":\"j10\",\"uuid\":\"p-j10\"}]}", PlayBill.class));
        update.setScreenList(Collections.singletonList(link.getScreenBrief()));
        // The playbill goes out with its program and material; deleting the local file afterwards
        // leaves the box as the only place the read-back can restore it from.
        assertTrue(push(l -> TCPSendProgramManager.Companion.getInstance().sendPlayBillProgram(update.getScreenList(), update, l), new UploadPlaybillProgram[1]));
        assertTrue(material.delete());
        PlayBill playBill = null;
        // Queries 2024 up to 5 times until the playbill's first row names p-j10, since the box may
        // not list it straight away.
        for (int i = 0; i < 5 && (playBill == null || playBill.getRows().isEmpty() || !"p-j10".equals(playBill.getRows().get(0).getUuid())); i++) {
            link.sendCmd(new BaseLanMsg<>(2024, gson.fromJson("{\"groupid\":1,\"serial\":\"SN0001\"}", Object.class)));
            playBill = ((JsGetPlayList) expect(2024).getData()).getPlayBill();
        }
        CompletableFuture<List<Program>> done = new CompletableFuture<>();
        ReadBackPlaybillProgram[] state = new ReadBackPlaybillProgram[1];
        // Read-back reports through the listener: onCreateDialog gives the per-screen state, and
        // onFinish gives the programs, copied before the future completes.
        TCPSendProgramManager.Companion.getInstance().readBackPlayBillProgram(link.getScreenBrief(), playBill, new OnReadBackPlaybillListener() {
            public void onUploadDialog() { }
            public void onCreateDialog(List<? extends ReadBackPlaybillProgram> list) { state[0] = list.get(0); }
            public void onFinish(List<? extends Program> programList) { done.complete(new ArrayList<>(programList)); }
        });
        List<Program> programs = done.get(30, SECONDS);
        assertEquals(1, programs.size());
        assertEquals(4, state[0].getStatus());
        String src = ((FileWindow) programs.get(0).getWindows().get(0)).getProperties().getChildren().get(0).getSrc();
        // The restored source must sit in the material folder under the original file name and
        // hold the original bytes.
        assertEquals(new File(FileHelper.materialPath, "j10.mp4"), new File(src));
        assertEquals("video-bytes", new String(Files.readAllBytes(new File(src).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void licenceIsSentAndTheCertificateStaysUnauthorised() throws Exception {
        connect();
        assertTrue(login("888888"));
        // Sends the licence file to the box at IP; the 2037 reply's message must name the file.
        manager.threadSendAuthorize(IP, file("box.lic", "licence").getPath());
        assertTrue(expect(2037).getMessage().contains("box.lic"));
        link.sendCmd(new BaseLanMsg(2038));
        assertEquals("0", ((CertInfo) expect(2038).getData()).getAuthstate());
    }

    @Test
    public void lanSearchFindsTheBoxAndAnUnboundReceiverStops() throws Exception {
        CompletableFuture<Set<DeviceSearcher.DeviceBean>> found = new CompletableFuture<>();
        new DeviceSearcher() {
            public void onSearchStart() { }
            public void onSearchFinish(Set<DeviceSearcher.DeviceBean> deviceSet) { found.complete(deviceSet); }
        }.start();
        DeviceSearcher.DeviceBean bean = found.get(10, SECONDS).iterator().next();
        assertEquals(IP, bean.getIp());
        assertEquals("SN0001", bean.getRoom());
        // With its port taken the receiver ends the search at once instead of spinning.
        try (DatagramSocket taken = taken(6901)) {
            boolean[] stopped = {false};
            UDPReceive receive = new UDPReceive();
            receive.setOnReceiveScreenListener(new OnReceiveScreenListener() {
                public void onReceiveScreen(String name, String ip, String serial) { }
                public void onStopSearch() { stopped[0] = true; }
            });
            // The receiver must return within 5 seconds on another thread; idling the main looper
            // then runs anything posted there before the flag is checked.
            CompletableFuture.runAsync(receive).get(5, SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(stopped[0]);
        }
    }

    /** The box port on OTHER, waiting while another run on this machine holds it. */
    private static ServerSocket own(int port) throws Exception {
        // Retries every 500 ms for up to 120 seconds while the port is held, then rethrows the
        // BindException. A backlog of 1 suits the single connection each test accepts.
        for (long end = System.currentTimeMillis() + 120_000; ; Thread.sleep(500)) {
            try {
                return new ServerSocket(port, 1, InetAddress.getByName(OTHER));
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
    }

    /** Takes the port, waiting while another run on this machine holds it. */
    private static DatagramSocket taken(int port) throws Exception {
        // Binds on every local address, with the same retry rules as own().
        for (long end = System.currentTimeMillis() + 120_000; ; Thread.sleep(500)) {
            try {
                return new DatagramSocket(new InetSocketAddress(port));
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
    }
}
