package nl.zaldanex.wowapp;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import nl.zaldanex.moorlibrary.MoorPreferences;
import nl.zaldanex.wowapp.loginscreen.UserDataManager;
import nl.zaldanex.wowapp.splashscreen.AppSettingsManager;
import nl.zaldanex.wowapp.workscreen.WorkActivity;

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

    /** Starts the app and logs in. */
    protected void login(String user, String password) {
        app.launch();
        enterCredentials(user, password);
    }

    protected void enterCredentials(String user, String password) {
        app.type("editTextUsername", user).type("editTextPassword", password).tap("buttonLogin");
    }

    /** Opens a roadwork from the map, through its number and its info window. */
    protected void openRoadwork(int roadworkId, String address) {
        app.query("searchView", String.valueOf(roadworkId)).tapText(address);
        assertEquals(WorkActivity.class, app.current().getClass());
    }

    /** The stub server's record of a roadwork. */
    protected JsonObject roadwork(int id) {
        for (JsonElement roadwork : app.server.state().getAsJsonArray("roadworks")) {
            if (roadwork.getAsJsonObject().get("Id").getAsInt() == id) {
                return roadwork.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /** Taps a tab of the work screen. */
    protected void tab(int position) {
        app.click(((TabLayout) app.view("tabs")).getTabAt(position).view);
    }
}
