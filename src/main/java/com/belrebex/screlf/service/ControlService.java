/*
 * Runs a started, non-bindable service that keeps itself in the foreground. onCreate registers the
 * notification channel. Each onStartCommand then posts a silent, ongoing notification through
 * startForeground and returns START_STICKY, so the system restarts the service after killing it.
 */
package com.belrebex.screlf.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.belrebex.player.utils.KLog;
import com.belrebex.screlf.R;

public class ControlService extends Service {

    private static String TAG = "ControlService";
    private NotificationManager notificationManager;
    private static String channelId = "collectChannel";
    private static int notifyId = 666666;


    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, and a notification posted there without a
        // registered channel is not shown. The channel must therefore exist before onStartCommand
        // builds the notification.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        KLog.i("Service onCreate");
    }

    private void keepAliveTrick() {
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.screlf_icon)
                .setSilent(true)
                .setOngoing(true)
                .setContentText("Screlf")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        startForeground(1001, notification);
        KLog.i("Service keepAliveTrick");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        keepAliveTrick();
        KLog.i("Service onStartCommand");
        // START_STICKY asks the system to recreate the service after killing it. onStartCommand
        // then runs again, possibly with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

}
