/*
 * Tests the start-up screen's paths: a first launch stores the settings and opens login, and a
 * stored user goes to the map. A newer service version asks for an update, a missing network
 * offers a retry, an unknown stored service URL falls back to the default, and maintenance mode
 * opens the maintenance screen. Each test first prepares prefs, the network or the server state,
 * then calls app.launch() and checks which activity is current and what was stored.
 */
package nl.zaldanex.wowapp.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;

import org.junit.Test;

import nl.zaldanex.wowapp.AppTest;
import nl.zaldanex.wowapp.Maintanance.MaintenanceActivity;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.loginscreen.LoginActivity;
import nl.zaldanex.wowapp.mapscreen.MapActivity;

public class SplashTest extends AppTest {

    @Test
    public void startStoresTheSettingsAndOpensLogin() {
        app.launch();

        assertEquals(LoginActivity.class, app.current().getClass());
        // After launch, the static Constants.BASE_URL must equal the server's URL.
        assertEquals(app.server.baseUrl(), Constants.BASE_URL);
        String settings = prefs().getString("APP_SETTINGS", "");
        // The check matches raw substrings of the stored JSON: the GWSVersion value 1.4 and the
        // server URL.
        assertTrue(settings, settings.contains("\"GWSVersion\",\"Value\":\"1.4\"") && settings.contains(app.server.baseUrl()));
        assertTrue(AppSettingsManager.getInstance().getTilesServerUrl().contains("{z}/{x}/{y}"));
    }

    @Test
    public void storedUserOpensTheMap() {
        prefs().setString("USER_INFO", "{\"ValidateAppUserDetailsResult\":{\"Result\":{\"IsSuccess\":true},\"UserOrgRoleTypeId\":3,"
                + "\"HasStandardUserRight\":true,\"UserFirstName\":\"Jan\",\"LinkedUserList\":[]}}");
        prefs().setString("CONF_INFO", "{\"confDataUn\":\"u\",\"confDataPw\":\"p\"}");
        // Together with the stored user and credentials, this flag lets the launch go straight to
        // the map.
        prefs().setBoolean("UPGRADE_FLAG", true);

        app.launch();

        assertEquals(MapActivity.class, app.current().getClass());
    }

    @Test
    public void newerServiceVersionAsksForUpdate() {
        for (com.google.gson.JsonElement setting : app.server.state().getAsJsonArray("settings")) {
            JsonObject s = setting.getAsJsonObject();
            if (s.get("Key").getAsString().equals("GWSVersion")) {
                // Raising the server's GWSVersion from 1.4 to 1.4.2 keeps the app on the splash
                // screen with an update prompt; outside.get(0) means the store link is the first
                // intent sent out.
                s.addProperty("Value", "1.4.2");
            }
        }
        app.launch();

        assertEquals(SplashActivity.class, app.current().getClass());
        app.tapText("Update now");
        assertEquals("market://details?id=nl.zaldanex.wowapp", app.outside.get(0).getData().toString());
    }

    @Test
    public void offlineOffersRetry() {
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be put back before the retry; null makes the app
        // see itself as offline.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        app.launch();
        assertTrue(app.screenText(), app.screenText().contains("The network seems to be offline"));

        shadowOf(network).setActiveNetworkInfo(connected);
        // OK closes the offline message and Retry starts again, now with the network back.
        app.tapText("OK").tapText("Retry");

        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void missingServiceFallsBackToTheDefault() {
        // The stored SERVER_URL points at another service path; after launch both the static
        // BASE_URL and the stored value are reset to DEFAULT_BASE_URL.
        prefs().setString("SERVER_URL", app.server.baseUrl().replace("Service.svc", "Old.svc"));
        app.launch();

        assertEquals(Constants.DEFAULT_BASE_URL, Constants.BASE_URL);
        assertEquals(Constants.DEFAULT_BASE_URL, prefs().getString("SERVER_URL", null));
    }

    @Test
    public void redirectOpensMaintenance() {
        // With the server in maintenance mode, the launch ends on MaintenanceActivity.
        app.server.setMaintenance(true);
        app.launch();

        assertEquals(MaintenanceActivity.class, app.current().getClass());
    }
}
