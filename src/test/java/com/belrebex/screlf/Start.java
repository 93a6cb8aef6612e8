package com.belrebex.screlf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * Starts the app as Android does (see README "Start the app"): prints the screen, then runs the page's calls read
 * from -Dcalls (a file, or - for standard input), one "method json" a line, printing what native code sends back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        String calls = System.getProperty("calls", "-");
        try (AppHost app = new AppHost(true);
             BufferedReader in = new BufferedReader("-".equals(calls) ? new InputStreamReader(System.in) : new FileReader(calls))) {
            System.out.println("box 127.0.0.1:" + app.box.cmdPort + ", cloud http://127.0.0.1:" + app.cloud.port + "/");
            View screen = app.activity.getWindow().getDecorView();
            System.out.print("screen:\n" + AppHost.texts(screen));
            AppHost.png(screen, "target/screen.png");
            System.out.println("(picture: target/screen.png)");
            for (Intent i : app.opened) System.out.println("opened: " + i);
            print(AppHost.since(0));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                int sp = line.indexOf(' ');
                String method = sp < 0 ? line : line.substring(0, sp), arg = sp < 0 ? "" : line.substring(sp + 1);
                System.out.println("> " + line);
                Toast toast = ShadowToast.getLatestToast();
                Dialog dialog = ShadowDialog.getLatestDialog();
                try {
                    print(app.call(method, arg));
                } catch (Exception e) {
                    System.out.println("! " + e);
                }
                if (ShadowToast.getLatestToast() != toast) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                if (ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()) {
                    System.out.print("  dialog:\n" + AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
                }
                if (app.activity.isFinishing()) System.out.println("  (the app closed)");
                Intent next = shadowOf(app.activity).getNextStartedActivity();
                if (next != null) System.out.println("  opens: " + next);
            }
        }
    }

    private static void print(Iterable<String> urls) {
        for (String url : urls) System.out.println("< " + url);
    }
}
