/*
 * Base Application that stores a static reference to itself and wraps its base context through
 * LanguageUtil before onCreate. On creation it registers activity callbacks that add and remove
 * each activity in AppManager. When a language is saved under Const.SP_LANGUAGE, the callbacks
 * push it onto a new activity's resources and the Utils context wherever they differ. getInstance
 * hands out the shared instance and throws until setApplication has run.
 */
package com.belrebex.screlf.bean.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.belrebex.player.utils.KLog;
import com.belrebex.player.utils.SPUtils;
import com.belrebex.player.utils.Utils;
import com.belrebex.screlf.app.AppManager;
import com.belrebex.screlf.config.Const;
import com.belrebex.screlf.wxapi.utils.LanguageUtil;

import java.util.Locale;

/**
 * ================================================
 * 基类
 * ================================================
 */
public class BaseApplication extends Application {
    /**
     * Set by setApplication during onCreate and null before then, which is when getInstance
     * throws.
     */
    private static BaseApplication sInstance;
    public String programList = "[]";
    public Context context;


    @Override
    protected void attachBaseContext(Context base) {//在oncreate前执行
        Log.i("StartTime", "BaseApplication attachBaseContext" + System.currentTimeMillis());
        // super receives the context LanguageUtil returns rather than the raw base, so the
        // application is attached to the wrapped one.
        super.attachBaseContext(LanguageUtil.attachBaseContext(base));
        Log.i("StartTime", "BaseApplication attachBaseContext finish" + System.currentTimeMillis());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("StartTime", "BaseApplication onCreate" + System.currentTimeMillis());
        setApplication(this);
        context = this;
        Log.i("StartTime", "BaseApplication onCreate finish" + System.currentTimeMillis());
    }

    /**
     * Each call replaces sInstance, initializes Utils with it and registers another callbacks
     * object; onCreate makes the one call.
     */
    public static synchronized void setApplication(BaseApplication application) {
        sInstance = application;
        //初始化工具类
        Utils.init(sInstance);
        // 管理Activity栈，并在Activity创建时同步设置的语言
        sInstance.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                KLog.i("onActivityCreated activity ： " + activity.getLocalClassName());
                // Paired with removeActivity in onActivityDestroyed, so AppManager tracks
                // activities that are created and not yet destroyed.
                AppManager.getAppManager().addActivity(activity);
                String spLanguage = SPUtils.getInstance().getString(Const.SP_LANGUAGE);
                // With no saved language, nothing is forced. Otherwise the activity and the Utils
                // context are checked separately, since either can differ: a saved "en" with an
                // activity on zh leads to setAppLanguage(activity, new Locale("en")).
                if (!TextUtils.isEmpty(spLanguage)) {
                    if (!isSameWithSetting(activity)) {
                        // Built from the saved code alone, which isSameWithSetting later compares
                        // by language only.
                        Locale destLocale = new Locale(spLanguage);
                        setAppLanguage(activity, destLocale);
                    }

                    if (!isSameWithSetting(Utils.getContext())) {
                        Locale destLocale = new Locale(spLanguage);
                        setAppLanguage(Utils.getContext(), destLocale);
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    public static BaseApplication getInstance() {
        if (sInstance == null) {
            throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        }
        return sInstance;
    }

    /**
     * 强制设置语言
     */
    private static void setAppLanguage(Context context, Locale locale) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // On N and above, both the single locale and the locale list are set, so
        // getLocales().get(0) returns it. On both branches, updateConfiguration writes the change
        // into this Resources object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
            context.createConfigurationContext(configuration);
            //使用api更新Locale之后，需要再明确设置一下
            resources.updateConfiguration(configuration, displayMetrics);
        } else {
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, displayMetrics);
        }
    }

    /**
     * 检查是否需要重新设置当前app的语言
     */
    public static boolean isSameWithSetting(Context context) {
        // True only when the current language code equals the saved string exactly; country and
        // script are not compared.
        Locale appLocale = getAppLocale(context);
        String appLanguage = appLocale.getLanguage();
        String spLanguage = SPUtils.getInstance().getString(Const.SP_LANGUAGE);
        return appLanguage.equals(spLanguage);
    }

    public static Locale getAppLocale(Context context) {//获取app当前语言
        Locale locale;
        // On N and above, the first entry of the locale list is taken as the app language; older
        // versions read the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        return locale;

    }
}
