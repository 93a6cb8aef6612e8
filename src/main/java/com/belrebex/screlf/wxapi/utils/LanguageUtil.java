package com.belrebex.screlf.wxapi.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.text.TextUtils;

import com.belrebex.screlf.config.Const;

import java.util.Locale;

/**
 * Gives a context the language saved under Const.SP_LANGUAGE ("zh"/"en"); none saved keeps the
 * system language.
 */
public class LanguageUtil {

    /**
     * Runs before Utils.init (Application.attachBaseContext), so the setting is read from SPUtils'
     * file through the given context.
     */
    public static Context attachBaseContext(Context base) {
        String language = base.getSharedPreferences("spUtils", Context.MODE_PRIVATE).getString(Const.SP_LANGUAGE, "");
        if (TextUtils.isEmpty(language)) {
            return base;
        }
        Locale locale = new Locale(language);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(configuration);
    }
}
