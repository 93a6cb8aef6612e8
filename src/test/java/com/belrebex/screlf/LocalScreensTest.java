/*
 * Robolectric tests for the app's local-screen flows: adding a box over the LAN or over Bluetooth,
 * and the box's network and system settings screens reached over an RFCOMM link. The static
 * helpers are shared, and PageJobsTest uses them too. btBox switches the Bluetooth and location
 * shadows on and starts a daemon thread that runs BtBox against the socket's streams. link opens
 * the app's own BTManager connection, and netSettings and open build ContainerActivity screens.
 * confirm fills and confirms dialogs, and waitFor polls while idling the main looper. Each test
 * opens an AppHost in try-with-resources, pauses the launcher before building a second activity,
 * and resumes it before the host closes.
 */
package com.belrebex.screlf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.bluetoothlibrary.BTManager;
import com.belrebex.bluetoothlibrary.ConnectCallback;
import com.belrebex.bluetoothlibrary.UUIDWrapper;
import com.belrebex.screlf.bean.base.ContainerActivity;
import com.belrebex.screlf.ui.local.AddLocalScreenActivity;
import com.belrebex.screlf.ui.system.SystemBTConnectFragment;
import com.belrebex.screlf.ui.system.SystemSettingFragment;
import com.belrebex.screlf.ui.wifi.ScreenWifiSettingFragment;
import com.belrebex.screlf.wxapi.utils.ScreenListUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import standin.BtBox;

/** Adding a screen over LAN and Bluetooth, and a box's network and system settings over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class LocalScreensTest {
    /**
     * One MAC serves to create the remote device, to pass as "device_address" to the settings
     * screen, and in the registration check, so all three refer to the same box.
     */
    private static final String BT_ADDRESS = "00:11:22:33:44:55";

    /**
     * Polls every 20 ms and runs AppHost.idle between checks, so tasks the app posts to the main
     * looper (callbacks, list and dialog updates) get to run. It throws AssertionError once 20
     * seconds of wall time pass. For example, a condition that turns true after three idles
     * returns after about 60 ms.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Wall-clock time and a real sleep are used because the socket and BtBox threads run in
        // real time, not on Robolectric's paused clock.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            AppHost.idle();
            Thread.sleep(20);
        }
    }

    /** Bluetooth and location on; the stand-in box answers on the RFCOMM socket the app opens to Lingxingyu-01. */
    static BluetoothDevice btBox(AppHost host) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(BT_ADDRESS);
        shadowOf(device).setName("Lingxingyu-01");
        // The socket is made with the default UUID that the app also connects with. BtBox reads
        // what is written to the socket through the output sink and answers through the input
        // feeder.
        ShadowBluetoothSocket socket = shadowOf(device.createRfcommSocketToServiceRecord(UUIDWrapper.useDefault().getUuid()));
        // Any exception ends the serving thread quietly, for example when the streams close as the
        // test ends; it is a daemon so it never keeps the JVM alive.
        Thread serve = new Thread(() -> {
            try {
                new BtBox(host.box).serve(socket.getOutputStreamSink(), socket.getInputStreamFeeder());
            } catch (Exception ignored) {
            }
        });
        serve.setDaemon(true);
        serve.start();
        return device;
    }

    /** The app's RFCOMM link to the box, open as a settings screen finds it. */
    static void link(BluetoothDevice device) throws InterruptedException {
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda can
        // read.
        boolean[] connected = new boolean[1];
        // connect works asynchronously and onFail does nothing, so a failed link shows up only as
        // the waitFor timeout below.
        BTManager.getInstance().createConnection(device, UUIDWrapper.useDefault()).connect(new ConnectCallback() {
            @Override
            public void onSuccess() {
                connected[0] = true;
            }

            @Override
            public void onFail(String errMsg, Throwable e) {
            }
        });
        waitFor(() -> connected[0]);
    }

    /** The box's network settings screen over Bluetooth, over the paused launcher. */
    static Activity netSettings(AppHost host) {
        // The launcher is paused first, so only the new settings screen is resumed, as on a
        // device.
        host.controller.pause();
        Bundle bundle = new Bundle();
        // The bundle carries the Bluetooth address to the fragment so it talks to the box that
        // btBox set up.
        bundle.putString("device_address", BT_ADDRESS);
        // ContainerActivity hosts the fragment named by its canonical class name, with the bundle
        // as its arguments; setup runs it through create, start and resume.
        return Robolectric.buildActivity(ContainerActivity.class, new Intent(host.activity, ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, ScreenWifiSettingFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, bundle)).setup().get();
    }

    /**
     * Broadcasts ACTION_FOUND with the device and an RSSI of -40, as discovery would, so the app's
     * receivers see the box without a real scan.
     */
    static void found(BluetoothDevice device) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, (short) -40));
    }

    /** Types each value into the field of the id before it, then confirms. */
    static void confirm(Dialog dialog, Object... idsAndValues) {
        // Arguments come in pairs: an even index holds a view id and the next index holds its
        // text. An odd count fails on the missing value. For example, confirm(d, R.id.edit_pass,
        // "135790") sets one field and then clicks confirm.
        for (int i = 0; i < idsAndValues.length; i += 2)
            ((EditText) dialog.findViewById((Integer) idsAndValues[i])).setText((String) idsAndValues[i + 1]);
        // Confirm is clicked only after every field is filled, because the dialog reads the fields
        // on this click.
        dialog.findViewById(R.id.text_dialog_confirm).performClick();
    }

    /** Starts the container screen that from opened with this fragment (other started intents are skipped). */
    private static Activity open(Activity from, String fragment) throws InterruptedException {
        // Started intents are drained in order until one carries the wanted FRAGMENT extra.
        // Intents that do not match are consumed and lost, and each poll picks up where the last
        // one stopped.
        Intent[] hit = new Intent[1];
        waitFor(() -> {
            for (Intent i; hit[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (fragment.equals(i.getStringExtra(ContainerActivity.FRAGMENT))) hit[0] = i;
            return hit[0] != null;
        });
        // The matching intent is built into a real ContainerActivity, because Robolectric only
        // records started activities and never creates them.
        return Robolectric.buildActivity(ContainerActivity.class, hit[0]).setup().get();
    }

    @Test
    public void lanSearchListsTheBoxAndALoginClosesWithOkForThePage() throws Exception {
        try (AppHost host = new AppHost()) {
            WifiManager wifi = (WifiManager) host.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            shadowOf(wifi).setDhcpInfo(new DhcpInfo());
            // The page's "local" call starts AddLocalScreenActivity for a result. Request code 131
            // is asserted, and the same intent is fed back to the launcher later.
            host.call("js2AndroidData", "{\"apiType\":\"local\"}");
            ShadowActivity.IntentForResult open = shadowOf(host.activity).getNextStartedActivityForResult();
            assertEquals(131, open.requestCode);
            host.controller.pause();
            // The add screen is built from the exact intent the launcher started, so it gets the
            // same extras.
            AddLocalScreenActivity add = Robolectric.buildActivity(AddLocalScreenActivity.class, open.intent).setup().get();
            TabLayout tabs = add.findViewById(R.id.tablayout);
            assertEquals(2, tabs.getTabCount());
            assertEquals(add.getString(R.string.lan), tabs.getTabAt(0).getText());
            assertEquals(add.getString(R.string.bluetooth), tabs.getTabAt(1).getText());

            RecyclerView list = add.findViewById(R.id.recycler_lan_screen);
            // The LAN list fills asynchronously from the search, so the test waits for the first
            // row before reading it.
            waitFor(() -> list.getChildCount() > 0);
            assertTrue(AppHost.texts(list).contains("127.0.0.1"));
            // Clicking the found box opens a login dialog. Confirming with the user and password
            // lets the screen finish with RESULT_OK.
            list.getChildAt(0).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            confirm(ShadowDialog.getLatestDialog(), R.id.edit_screen_user, "admin", R.id.edit_screen_pass, "888888");
            waitFor(add::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

            // Marks the current length of LOADED so that only page calls made after this point are
            // checked.
            int from = PageShadow.LOADED.size();
            // Delivers the add screen's result to the launcher as the platform would; the launcher
            // then calls the page with apiType "local".
            shadowOf(host.activity).receiveResult(open.intent, Activity.RESULT_OK, null);
            AppHost.settle(from);
            assertTrue(String.join("\n", AppHost.since(from)).contains("\"apiType\":\"local\""));
            host.controller.resume();
        }
    }

    @Test
    public void bluetoothWizardConfiguresTheBoxThenLogsInAtTheAddressItReports() throws Exception {
        try (AppHost host = new AppHost()) {
            BluetoothDevice device = btBox(host);
            host.controller.pause();
            // The "page" extra of 1 opens the screen on its second tab, Bluetooth, following the
            // tab order checked in the LAN test.
            AddLocalScreenActivity add = Robolectric.buildActivity(AddLocalScreenActivity.class,
                    new Intent(host.activity, AddLocalScreenActivity.class).putExtra("page", 1)).setup().get();
            found(device);
            Application app = RuntimeEnvironment.getApplication();
            // Finding the box brings up a popup with fields for the admin and Wi-Fi passwords.
            waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
            View window = shadowOf(app).getLatestPopupWindow().getContentView();
            ((EditText) window.findViewById(R.id.edit_admin_pass)).setText("246810");
            ((EditText) window.findViewById(R.id.edit_wifi_pass)).setText("office-pass");
            window.findViewById(R.id.text_window_confirm).performClick();
            waitFor(add::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
            assertTrue(((TextView) add.findViewById(R.id.text_bt_log)).getText().toString().contains("connecting : 127.0.0.1"));
            host.controller.resume();
        }
    }

    @Test
    public void networkSettingsOverBluetoothCheckPasswordJoinWifiAndSetStaticEthernet() throws Exception {
        try (AppHost host = new AppHost()) {
            BluetoothDevice device = btBox(host);
            // The link is opened before the settings screen so the screen finds an existing
            // connection.
            link(device);
            // An earlier session set the box's manager password.
            BTManager.getInstance().getConnection(device, UUIDWrapper.useDefault()).write(null, "{\"code\":1014,\"message\":\"135790\"}".getBytes(), null);
            // Opening the screen brings up the manager password dialog at once, which the next
            // confirm fills.
            Activity screen = netSettings(host);
            // The password passes (1015 "1") and the box is registered from its 2036 answer.
            confirm(ShadowDialog.getLatestDialog(), R.id.edit_pass, "135790");
            // Waits until ScreenListUtils holds a screen with this Bluetooth address, which is the
            // registration the previous comment describes.
            waitFor(() -> ScreenListUtils.checkContainsBt(BT_ADDRESS));

            RecyclerView wifi = screen.findViewById(R.id.recycle_wifi);
            // The box reports exactly two Wi-Fi networks, and "Office" is the first.
            waitFor(() -> wifi.getChildCount() == 2);
            assertTrue(AppHost.texts(wifi.getChildAt(0)).contains("Office"));
            wifi.getChildAt(0).performClick();
            confirm(ShadowDialog.getLatestDialog(), R.id.edit_pass, "office-pass");
            // Joining is done once the first row's texts include the connected label.
            waitFor(() -> AppHost.texts(wifi.getChildAt(0)).contains("已连接"));

            TextView mask = AppHost.find(screen.getWindow().getDecorView(), TextView.class).stream()
                    .filter(t -> "255.0.0.0".contentEquals(t.getText())).findFirst().get();
            mask.performClick();
            // The four fields set a static address, netmask, gateway and DNS in one dialog.
            confirm(ShadowDialog.getLatestDialog(), R.id.edit_ip, "127.0.0.2", R.id.edit_netmask, "255.255.255.0",
                    R.id.edit_gateway, "127.0.0.1", R.id.edit_dns, "127.0.0.1");
            waitFor(() -> "255.255.255.0".contentEquals(mask.getText()));
            // After the static settings are applied, the DHCP switch must read off.
            assertFalse(((Switch) screen.findViewById(R.id.switch_dhcp)).isChecked());
            host.controller.resume();
        }
    }

    @Test
    public void deviceSettingFindsTheBoxAndOpensItsSystemSettings() throws Exception {
        try (AppHost host = new AppHost()) {
            BluetoothDevice device = btBox(host);
            // The page's deviceSetting call starts a container with the Bluetooth search fragment,
            // which open picks out of the started intents.
            host.call("js2AndroidData", "{\"apiType\":\"deviceSetting\"}");
            host.controller.pause();
            Activity search = open(host.activity, SystemBTConnectFragment.class.getCanonicalName());
            // The broadcast goes out only once the search screen exists, so that screen is present
            // when it arrives.
            found(device);
            Activity settings = open(search, SystemSettingFragment.class.getCanonicalName());
            // Finding the box makes the search screen start the system settings container. Its
            // texts include "Web" once the box's answers arrive.
            waitFor(() -> AppHost.texts(settings.getWindow().getDecorView()).contains("Web"));
            host.controller.resume();
        }
    }
}
