/*
 * Requests CHANGE_NETWORK_STATE when the activity is created. On each tap of its button, it builds
 * a WifiBean with a fixed network name and capabilities and asks ConnectWifiUtils to connect to it
 * with a fixed password. It then registers connection and state callbacks that only log on
 * success.
 */
package com.belrebex.screlf.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Network;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.belrebex.player.utils.KLog;
import com.belrebex.screlf.R;
import com.belrebex.screlf.bean.WifiBean;
import com.belrebex.screlf.utils.ConnectWifiUtils;

public class APSettingActivity extends AppCompatActivity{

    /**
     * Request code sent with the CHANGE_NETWORK_STATE prompt in requestPermissions.
     */
    int REQUEST_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apsetting);

        requestPermissions();

        Button ap_bt = findViewById(R.id.apbt);
        ap_bt.setOnClickListener(v -> {
            WifiBean wifiBean  = new WifiBean();
            wifiBean.setWifiName("Demo盒子-6393b881");
            wifiBean.setCapabilities("WPS");
            // Every ConnectWifiUtils call here passes the application context rather than this
            // activity.
            ConnectWifiUtils.initialize(getApplicationContext()).connectWifi(wifiBean, "12345678");
            // Both callbacks are registered after the connect call, again on every tap. Only the
            // two success paths log; the broadcast and failure callbacks do nothing.
            ConnectWifiUtils.initialize(getApplicationContext()).setWifiConnectCallback(new ConnectWifiUtils.WifiConnectCallback() {
                @Override
                public void onSuccess(Network network) {
                    KLog.d("WifiUtils","ccccccccccccccccc");
                }
                @Override
                public void onBroadCastSuccess() {

                }

                @Override
                public void onFailure() {

                }
            });
            ConnectWifiUtils.initialize(getApplicationContext()).setWifiStateCallbackListener(new ConnectWifiUtils.WifiConnectStateCallBack() {
                @Override
                public void successCallBack() {
                    KLog.d("WifiUtils","aaaaaaaaaaaaaaaaa");
                }

                @Override
                public void failCallBack() {

                }
            });
        });

    }

    /**
     * Prompts for CHANGE_NETWORK_STATE only when it is not yet granted; otherwise it just logs
     * that the permission is held.
     */
    private void requestPermissions() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CHANGE_NETWORK_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CHANGE_NETWORK_STATE}, REQUEST_PERMISSIONS);
        } else {
            Log.d("WifiUtils", "======onAvailable: ====有权限了======");
        }
    }


}
