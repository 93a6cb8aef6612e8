/*
 * Checks AppApplication under Robolectric. The first test expects the manifest's application to be
 * that class and the BaseApplication instance, with the material, cover and cache folders already
 * created. It also expects an activity to sit on AppManager's stack from creation until it is
 * destroyed. The second test stores zh as the language and expects both a new activity and a
 * freshly attached AppApplication to use it.
 */
package com.belrebex.screlf.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.belrebex.player.utils.FileHelper;
import com.belrebex.player.utils.SPUtils;
import com.belrebex.screlf.bean.base.BaseApplication;
import com.belrebex.screlf.config.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    private static String language(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void startsFromManifestAndDoesEachStep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        assertSame(app, BaseApplication.getInstance());
        assertTrue(new File(FileHelper.materialPath).isDirectory());
        assertTrue(new File(FileHelper.coverPath).isDirectory());
        assertTrue(new File(FileHelper.cachePath).isDirectory());

        // The stack is private, so it is read by reflection; the newest activity is expected at
        // the end of the list, and gone once destroyed.
        Field field = AppManager.class.getDeclaredField("activityStack");
        field.setAccessible(true);
        List<?> stack = (List<?>) field.get(AppManager.getAppManager());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), stack.get(stack.size() - 1));
        controller.destroy();
        assertFalse(stack.contains(controller.get()));
    }

    @Test
    public void savedLanguageIsUsedByNewActivitiesAndAfterARestart() {
        SPUtils.getInstance().put(Const.SP_LANGUAGE, "zh");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("zh", language(activity));

        // A new instance attached to the existing base context stands for a restart: its first
        // locale must come from the saved setting.
        AppApplication restarted = new AppApplication();
        restarted.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        assertEquals("zh", language(restarted));
    }
}
