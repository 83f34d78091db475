package nl.zaldanex.wowapp;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import nl.zaldanex.moorlibrary.MoorPreferences;
import nl.zaldanex.wowapp.loginscreen.UserDataManager;
import nl.zaldanex.wowapp.splashscreen.AppSettingsManager;

/**
 * Runs the app against the stub server through AppDriver. Robolectric keeps static fields between
 * tests, so the app's singletons are emptied first, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected AppDriver app;
    protected final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        clear(MoorPreferences.class, null, "prefs");
        clear(UserDataManager.class, UserDataManager.getInstance(), "userValidateResponse");
        clear(AppSettingsManager.class, AppSettingsManager.getInstance(), "settingsResponse");
        app = AppDriver.start();
    }

    @After
    public void stopServer() {
        app.close();
    }

    private static void clear(Class<?> type, Object instance, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(instance, null);
    }

    protected MoorPreferences prefs() {
        return MoorPreferences.getInstance(context);
    }
}
