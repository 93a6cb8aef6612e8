package com.belrebex.screlf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts the app as Android does (see README "Start the app"): prints the screen, then runs the page's calls read
 * from -Dcalls (a file, or - for standard input), one "method json" a line (or "result ...", an answer to the launcher),
 * printing what native code sends back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // A dash is both the default and the marker for standard input, so a run without -Dcalls
        // reads the script from the console.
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
            Intent opened = null;
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                int sp = line.indexOf(' ');
                // Splits at the first space only, so the JSON argument may hold spaces of its own:
                // "setName {"a": 1}" gives method setName and arg {"a": 1}. A line with no space
                // gets an empty arg.
                String method = sp < 0 ? line : line.substring(0, sp), arg = sp < 0 ? "" : line.substring(sp + 1);
                System.out.println("> " + line);
                // The latest toast and dialog are taken before the call, so that afterwards a
                // change of identity shows the call produced a new one.
                Toast toast = ShadowToast.getLatestToast();
                Dialog dialog = ShadowDialog.getLatestDialog();
                try {
                    // A failing call is printed after ! and the loop goes on to the next line
                    // instead of ending the run.
                    print("result".equals(method) ? result(app, opened, arg) : app.call(method, arg));
                } catch (Exception e) {
                    System.out.println("! " + e);
                }
                if (ShadowToast.getLatestToast() != toast) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                if (ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()) {
                    System.out.print("  dialog:\n" + AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
                }
                if (app.activity.isFinishing()) System.out.println("  (the app closed)");
                // getNextStartedActivity removes the intent it returns, so each opened screen is
                // reported once; opened keeps the last one for a later "result -" line.
                Intent next = shadowOf(app.activity).getNextStartedActivity();
                if (next != null) System.out.println("  opens: " + (opened = next));
            }
        }
    }

    /** "result REQUEST RESULT {extras}": an answer to the launcher, from the screen it opened last (REQUEST -) or another app. */
    private static List<String> result(AppHost app, Intent opened, String arg) throws Exception {
        // The limit of 3 keeps the JSON whole: "- -1 {"k":"v"}" gives a[0] "-", a[1] "-1" and a[2]
        // the object. Fewer than three parts throws here, and the caller prints the error.
        String[] a = arg.split(" ", 3);
        Intent data = new Intent();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(a[2]).getAsJsonObject().entrySet()) {
            // Scalar JSON values become string extras; arrays become a parcelable list of Uris
            // parsed from their string elements.
            if (!e.getValue().isJsonArray()) data.putExtra(e.getKey(), e.getValue().getAsString());
            else {
                ArrayList<Uri> uris = new ArrayList<>();
                for (JsonElement u : e.getValue().getAsJsonArray()) uris.add(Uri.parse(u.getAsString()));
                data.putParcelableArrayListExtra(e.getKey(), uris);
            }
        }
        // The count of loaded entries before the result is delivered marks where new ones start,
        // so only what this result triggers is returned.
        int from = PageShadow.LOADED.size();
        // With REQUEST "-" the result is matched to the intent opened last; otherwise the given
        // request code goes straight to onActivityResult.
        if ("-".equals(a[0])) shadowOf(app.activity).receiveResult(opened, Integer.parseInt(a[1]), data);
        else shadowOf(app.activity).callOnActivityResult(Integer.parseInt(a[0]), Integer.parseInt(a[1]), data);
        AppHost.settle(from);
        return AppHost.since(from);
    }

    private static void print(Iterable<String> urls) {
        for (String url : urls) System.out.println("< " + url);
    }
}
