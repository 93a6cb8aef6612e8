package com.belrebex.screlf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrebex.player.http.RetrofitClient;
import com.belrebex.bluetoothlibrary.BTManager;
import com.belrebex.player.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BoxStandIn;
import standin.CloudStandIn;

/**
 * Android's part, as Robolectric plays it: the stand-in box and cloud on this machine, the address setting pointed at
 * them, the Application and the LAUNCHER activity from the manifest, the user granting what the app asks, the page
 * engine finishing the page and calling the bridge on its own thread.
 */
final class AppHost implements Closeable {
    final BoxStandIn box;
    final CloudStandIn cloud;
    final ActivityController<? extends Activity> controller;
    /** The launcher and its page (a new one after the launcher is recreated, e.g. by a language switch). */
    Activity activity;
    WebView web;
    /** System screens the app opened while starting (all-files access, battery, Bluetooth on). */
    final List<Intent> opened = new ArrayList<>();

    @SuppressWarnings("unchecked")
    AppHost() throws Exception {
        this(false);
    }

    /** With native graphics, frames run as the clock moves (the splash screen redraws until the page has loaded). */
    AppHost(boolean nativeGraphics) throws Exception {
        this(nativeGraphics, true);
    }

    /** Not granted: a first start, the user has not yet answered what the app asks. */
    AppHost(boolean nativeGraphics, boolean granted) throws Exception {
        box = box();
        cloud = new CloudStandIn(0);
        System.setProperty(RetrofitClient.SERVER, "127.0.0.1:" + cloud.port);
        PageShadow.LOADED.clear();
        // Statics outlive a test: the settings the app keeps (its screen list) must be this test's fresh ones, with no sign-in yet.
        RetrofitClient.token = null;
        Field settings = SPUtils.class.getDeclaredField("instance");
        settings.setAccessible(true);
        settings.set(null, null);
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        if (granted) shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        ShadowChoreographer.setPaused(nativeGraphics);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Robolectric's recreate wants the new launcher's window drawn at once, before the clock moves: one frame.
        app.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Application.ActivityLifecycleCallbacks.class}, (p, m, a) -> {
                    if (m.getName().equals("onActivityPostResumed") && activity != null && a[0] != activity && a[0].getClass() == activity.getClass()) {
                        new Handler(Looper.getMainLooper()).post(() -> ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay()));
                    }
                    return null;
                }));
        try {
            controller = Robolectric.buildActivity((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup();
        } catch (Throwable e) {
            box.close();
            cloud.close();
            throw e;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        load();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) opened.add(i);
    }

    /** The page engine finishes the launcher's page. */
    private void load() {
        activity = controller.get();
        web = find(activity.getWindow().getDecorView(), WebView.class).get(0);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The box's ports are fixed (the app names 6891): wait while another run on this machine holds them. */
    private static BoxStandIn box() throws Exception {
        for (int i = 0; ; i++) {
            try {
                return new BoxStandIn();
            } catch (BindException e) {
                if (i == 240) throw e;
                Thread.sleep(500);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page calls injectedObject.method(arg) on the bridge thread; the main thread runs until quiet. */
    List<String> call(String method, String arg) throws Exception {
        int from = PageShadow.LOADED.size();
        Object bridge = shadowOf(web).getJavascriptInterface("injectedObject");
        Method m = bridge.getClass().getMethod(method, String.class);
        if (!m.isAnnotationPresent(JavascriptInterface.class)) throw new NoSuchMethodException(method + " is not a bridge method");
        Throwable[] thrown = new Throwable[1];
        Thread page = new Thread(() -> {
            try {
                m.invoke(bridge, arg);
            } catch (Exception e) {
                thrown[0] = e.getCause() == null ? e : e.getCause();
            }
        }, "JavaBridge");
        page.start();
        page.join();
        settle(from);
        if (controller.get() != activity) {
            load();
            settle(from);
        }
        if (thrown[0] != null) throw new RuntimeException(thrown[0]);
        return new ArrayList<>(PageShadow.LOADED.subList(from, PageShadow.LOADED.size()));
    }

    /** Runs the main thread, its clock moving (frames, delayed messages), until nothing new reached the page for a second (at most 10 s). */
    static void settle(int from) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000, quietSince = System.currentTimeMillis();
        int seen = from;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            if (PageShadow.LOADED.size() != seen) {
                seen = PageShadow.LOADED.size();
                quietSince = System.currentTimeMillis();
            }
        }
        idle();
    }

    static List<String> since(int from) {
        return new ArrayList<>(PageShadow.LOADED.subList(from, PageShadow.LOADED.size()));
    }

    /** The texts on screen, one a line (the page is shown by its URL). */
    static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        for (View v : find(root, View.class)) {
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v instanceof WebView) sb.append("[page ").append(shadowOf((WebView) v).getLastLoadedUrl()).append("]\n");
            else if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
            else if (v.getContentDescription() != null) sb.append('[').append(v.getContentDescription()).append("]\n");
        }
        return sb.toString();
    }

    static void png(View root, String path) throws Exception {
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static <T extends View> List<T> find(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), type));
        return out;
    }

    @Override
    public void close() throws java.io.IOException {
        try {
            controller.pause().stop().destroy();
        } finally {
            BTManager.getInstance().destroy(); // a process's Bluetooth links and listeners end with it

            box.close();
            cloud.close();
        }
    }
}
