/*
 * Robolectric test that clicks the AP button of a set-up APSettingActivity, answers the single
 * network request the click registers by calling its callback directly, and checks that the
 * process is then bound to the network it was handed.
 */
package com.belrebex.screlf.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.belrebex.screlf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.List;

/** The AP button asks the system for the box's access point and binds the app to the network it gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class APSettingActivityTest {
    @Test
    public void apButtonRequestsTheBoxNetworkAndBindsToIt() {
        APSettingActivity activity = Robolectric.buildActivity(APSettingActivity.class).setup().get();
        // performClick runs the button's listener at once, so any request it makes is registered
        // before the callbacks are read below.
        activity.findViewById(R.id.apbt).performClick();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Copies the callbacks the ConnectivityManager shadow holds into a fixed list. A size of
        // exactly one means the click made a single request.
        List<ConnectivityManager.NetworkCallback> callbacks = new ArrayList<>(shadowOf(cm).getNetworkCallbacks());
        assertEquals(1, callbacks.size());
        // The callback is invoked by hand with a network made by ShadowNetwork, so the final
        // assertion checks only that the app's onAvailable binds the process to the network it
        // receives.
        Network network = ShadowNetwork.newInstance(7);
        callbacks.get(0).onAvailable(network);
        assertEquals(network, cm.getBoundNetworkForProcess());
    }
}
