/*
 * Robolectric tests for BTManager that use a shadow RFCOMM socket and the shadow adapter. They
 * cover connecting and writing, splitting received bytes into JSON objects, reporting a failed
 * connect, and blocking discovery until location permission is granted. Callbacks put strings into
 * a blocking queue that each test reads in order, and waitFor runs the main looper until an
 * expected event appears.
 */
package com.belrebex.bluetoothlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.wandersnail.commons.poster.ThreadMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BTManagerTest {
    private Application app;
    private BTManager manager;
    private BluetoothDevice device;
    private BluetoothSocket rawSocket;
    private ShadowBluetoothSocket socket;
    /**
     * Methods default to ThreadMode.BACKGROUND, so callbacks may arrive off the test thread; a
     * thread-safe queue with timed polls carries them across.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Only the connect and scan permissions are granted, and location is left out, so the
        // discovery test first sees the error.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        manager = BTManager.getBuilder().setObserveAnnotationRequired(false).setMethodDefaultThreadMode(ThreadMode.BACKGROUND).build();
        manager.initialize(app);
        device = adapter.getRemoteDevice("00:11:22:33:44:55");
        // The socket for the default UUID is created here so that its shadow's streams can feed
        // input in and read back what is written.
        rawSocket = device.createRfcommSocketToServiceRecord(UUIDWrapper.useDefault().getUuid());
        socket = shadowOf(rawSocket);
    }

    @After
    public void tearDown() {
        manager.destroy();
    }

    private final EventObserver observer = new SimpleEventObserver() {
        @Override
        public void onRead(BluetoothDevice d, UUIDWrapper w, String value) {
            events.add("read " + value);
        }

        @Override
        public void onWrite(BluetoothDevice d, UUIDWrapper w, String tag, byte[] value, boolean result) {
            events.add("write " + result + " " + new String(value));
        }
    };

    private void connect() {
        Connection connection = manager.createConnection(device, UUIDWrapper.useDefault(), observer);
        connection.connect(new ConnectCallback() {
            @Override
            public void onSuccess() {
                events.add("connected");
            }

            @Override
            public void onFail(String errMsg, Throwable e) {
                events.add("fail " + errMsg);
            }
        });
        // Waits up to five seconds for the connect callback while running main-looper tasks;
        // callers then take that first event.
        waitFor(() -> !events.isEmpty());
    }

    private void waitFor(BooleanSupplier done) {
        // Each pass idles the main looper, and the loop stops after 5000 ms without failing; the
        // assertion that follows reports any missing event.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectionWritesAndDeliversEachReceivedObject() throws Exception {
        connect();
        assertEquals("connected", events.take());
        manager.getConnection("00:11:22:33:44:55", UUIDWrapper.useDefault()).write(null, "{\"code\":2043}".getBytes(), null);
        assertEquals("write true {\"code\":2043}", events.poll(5, TimeUnit.SECONDS));
        // {"code":2043} is 13 bytes long, so exactly that many bytes must reach the socket's
        // output.
        byte[] sent = new byte[13];
        assertEquals(13, socket.getOutputStreamSink().read(sent));
        assertEquals("{\"code\":2043}", new String(sent));

        // The first chunk holds a whole object whose message string contains '}', an escaped quote
        // and '{', followed by the start of a second object; the second chunk finishes that
        // object, which includes a nested object.
        socket.getInputStreamFeeder().write("{\"code\":1024,\"message\":\"a}\\\"{\"}{\"code\":10".getBytes());
        socket.getInputStreamFeeder().write("22,\"data\":{\"n\":4}}".getBytes());
        // The two reads, in order, show that braces inside strings and escaped quotes are not
        // counted, and that an object split across chunks is joined before it is delivered.
        assertEquals("read {\"code\":1024,\"message\":\"a}\\\"{\"}", events.poll(5, TimeUnit.SECONDS));
        assertEquals("read {\"code\":1022,\"data\":{\"n\":4}}", events.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void failedConnectIsReportedAndLaterWritesFail() throws Exception {
        // The socket is closed and its connect is set to throw "refused", which the manager
        // reports as "Connect failed: refused".
        rawSocket.close();
        socket.setConnectException(new IOException("refused"));
        connect();
        assertEquals("fail Connect failed: refused", events.take());
        // After the failed connect, the device overload still returns a connection, and a write on
        // it reports false to the per-write callback with tag "t".
        manager.getConnection(device, UUIDWrapper.useDefault()).write("t", new byte[]{1}, (d, tag, value, result) -> events.add(tag + " " + result));
        assertEquals("t false", events.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void discoveryReportsFoundDeviceOrMissingLocationPermission() {
        List<String> found = new ArrayList<>();
        manager.addDiscoveryListener(new SimpleDiscoveryListener() {
            @Override
            public void onDeviceFound(BluetoothDevice d, int rssi) {
                found.add(d.getName() + " " + rssi);
            }

            @Override
            public void onDiscoveryError(int errorCode, String errorMsg) {
                found.add("error " + errorCode);
            }
        });
        // Without location permission, the listener gets error code 0 and discovery does not
        // start.
        manager.startDiscovery();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[error 0]", found.toString());
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        manager.startDiscovery();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        shadowOf(device).setName("Lingxingyu-01");
        // A found broadcast carries the name set above and an RSSI of -50 passed as a short;
        // idling the main looper delivers it to the listener.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, (short) -50));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[error 0, Lingxingyu-01 -50]", found.toString());
    }
}
