/*
 * Application entry point. onCreate starts logging, file helpers, the crash handler, Bugly crash
 * reporting and the QWeather SDK, then sets the hidden-API warning flag through reflection.
 * attachBaseContext installs MultiDex. Each step logs a StartTime mark with the current time so
 * startup can be timed.
 */
package com.belrebex.screlf.app;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.belrebex.player.http.RetrofitClient;
import com.belrebex.player.utils.FileHelper;
import com.belrebex.player.utils.KLog;
import com.belrebex.screlf.CrashHandler;
import com.belrebex.screlf.bean.base.BaseApplication;
import com.qweather.sdk.view.HeConfig;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Runs first so BaseApplication has stored the shared instance and initialized Utils
        // before the helpers below start.
        super.onCreate();
        Log.i("StartTime", "AppApplication onCreate" + System.currentTimeMillis());
        KLog.init(false);//log打印 false不 true 打印
        FileHelper.init(this);
        CrashHandler.getInstance().init(this);//崩溃异常处理
        // Set before initCrashReport so the address is already in place when the reporter starts.
        CrashReport.setServerUrl(RetrofitClient.url("https://android.bugly.qq.com/rqd/async"));//地址设置指向本机时上报也发往本机
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        HeConfig.init("YOUR_QWEATHER_PUBLIC_ID", "YOUR_QWEATHER_KEY");//和风天气key
        HeConfig.switchToDevService();//开发版
        closeAndroidPDialog();
        Log.i("StartTime", "AppApplication onCreate finish" + System.currentTimeMillis());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("StartTime", "AppApplication attachBaseContext" + System.currentTimeMillis());
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // by the time startup code needs them. super is called first so the language-wrapped
        // context is attached.
        MultiDex.install(this);//方法数超过65535报错
        Log.i("StartTime", "AppApplication attachBaseContext finish" + System.currentTimeMillis());
    }

    // 通过反射关闭 Android P 上的隐藏API警告弹窗
    private void closeAndroidPDialog() {
        // The two lookups sit in separate try blocks, so a failure in this one is printed and the
        // second block still runs.
        try {
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets the current ActivityThread through its static currentActivityThread method and
            // sets its mHiddenApiWarningShown field to true, so the warning counts as already
            // shown. Where these members are absent, the exception is printed and startup
            // continues.
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
