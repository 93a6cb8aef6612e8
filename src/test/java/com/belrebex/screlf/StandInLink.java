package com.belrebex.screlf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrebex.screlf.bean.wifi.LanLoginScreen;
import com.belrebex.screlf.popupwindow.tcp.TCPManager;

import java.util.function.BooleanSupplier;

import standin.BoxStandIn;

/** Test support: the app's main 6891 link to the box stand-in on loopback, logged in (connect returns after the login answer); waits that run the main looper. */
public final class StandInLink {
    public static final String IP = "127.0.0.1";

    /** The box stand-in on its usual ports; waits while another run on this machine holds them. */
    public static BoxStandIn box() throws Exception {
        for (long end = System.currentTimeMillis() + 120_000; ; Thread.sleep(500)) {
            try {
                return new BoxStandIn(6891, 6892, 6910, 6901);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
    }

    public static void connect() {
        TCPManager m = TCPManager.getInstance();
        m.setMainSocketTransceiver(null);
        m.setConnectedCallback(m::setMainSocketTransceiver);
        m.createConnect(IP);
        await(() -> m.getMainSocketTransceiver() != null);
        LanLoginScreen login = new LanLoginScreen();
        login.setCode(1005);
        login.setUser("admin");
        login.setPass("888888");
        // each command goes out on a thread of its own: wait for the login answer, as the login dialog does
        java.util.concurrent.atomic.AtomicBoolean in = new java.util.concurrent.atomic.AtomicBoolean();
        m.setReceivedCallback((t, message) -> in.compareAndSet(false, message.contains("\"code\":1006")));
        m.sendCmd(login);
        await(in::get);
        m.setReceivedCallback(null);
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Object field(Object o, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
