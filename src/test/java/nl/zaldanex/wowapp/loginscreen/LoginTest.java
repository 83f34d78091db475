/*
 * Drives the login screen end to end against the stub server. It covers a good login, refused and
 * incomplete logins, maintenance mode, switching organisation and choosing another server. It also
 * checks the fallbacks when the stored user or settings are absent. Each test starts from the
 * emptied singletons and the fresh server that AppTest sets up.
 */
package nl.zaldanex.wowapp.loginscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;

import nl.zaldanex.wowapp.AppTest;
import nl.zaldanex.wowapp.Maintanance.MaintenanceActivity;
import nl.zaldanex.wowapp.common.ConfData;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.mapscreen.MapActivity;
import nl.zaldanex.wowapp.splashscreen.AppSettingsManager;
import stubserver.StubServer;

public class LoginTest extends AppTest {

    @Test
    public void loginStoresTheUserAndOpensTheMap() {
        login("coordinator", "Welkom01");

        assertEquals(MapActivity.class, app.current().getClass());
        assertEquals("Gemeente Zaldam", Utils.getUserValidateResponse(context).getValidateAppUserDetailsResult().getUserOrganisationName());
        ConfData credentials = Utils.getUserConfData(context);
        // The stored credential must not equal the typed user name.
        assertNotEquals("coordinator", credentials.getConfDataUn());
        assertTrue(prefs().getBoolean("UPGRADE_FLAG"));
        assertEquals(UserDataManager.UserType.owner_coordinator, UserDataManager.getInstance().getUserType());
    }

    @Test
    public void refusedLoginsStayOnTheLoginScreen() {
        app.launch();
        // Answering Yes leaves the app. The first intent recorded in app.outside carries the
        // forgot-password address.
        app.tap("buttonForgotPwd").tapText("Yes");
        assertEquals("https://www.zaldanex.example/wow/forgot-password", app.outside.get(0).getData().toString());

        app.tap("buttonLogin");
        // Empty fields are refused on the screen itself, so the server never sees a
        // ValidateAppUserDetails call.
        assertEquals("Please fill in this field.", ((EditText) app.view("editTextUsername")).getError().toString());
        assertFalse(app.server.calls.contains("ValidateAppUserDetails"));

        enterCredentials("coordinator", "wrong");
        assertTrue(app.screenText(), app.screenText().contains("Login failed\nThe user name or password is not correct."));
        assertNull(Utils.getUserValidateResponse(context));

        app.tapText("Close");
        // With the server in maintenance mode, even valid credentials lead to the maintenance
        // screen rather than the map.
        app.server.setMaintenance(true);
        enterCredentials("coordinator", "Welkom01");
        assertEquals(MaintenanceActivity.class, app.current().getClass());
    }

    @Test
    public void changeOrganisationLogsInAsTheLinkedUser() {
        login("coordinator", "Welkom01");
        app.menu("action_change_user");
        // Submit stays disabled until an organisation is picked.
        assertFalse(app.view("btnSubmit").isEnabled());

        app.tapText("Waterschap Zaldam").tap("btnSubmit");

        assertEquals(MapActivity.class, app.current().getClass());
        assertEquals("Waterschap Zaldam", Utils.getUserValidateResponse(context).getValidateAppUserDetailsResult().getUserOrganisationName());
        assertNotEquals("jan.waterschap", Utils.getUserConfData(context).getConfDataUn());
        // After the switch, searching for roadwork 2001 must show its address on the map.
        app.query("searchView", "2001");
        assertTrue(app.screenText(), app.screenText().contains("Dijkweg 1, Zaldam"));
    }

    @Test
    public void chosenServerServesTheNextStart() throws Exception {
        // This second stub server uses a free port. Adding a GWSURL_Other setting to the first
        // server's settings makes it a choice in the server spinner.
        StubServer other = StubServer.start(0);
        try {
            JsonObject entry = new JsonObject();
            entry.addProperty("Key", "GWSURL_Other");
            entry.addProperty("Value", other.baseUrl());
            app.server.state().getAsJsonArray("settings").add(entry);
            app.launch();
            // Confirming without a new choice stores the current server's URL.
            app.menu("action_server_settings").tap("buttonServerChange");
            assertEquals(app.server.baseUrl(), prefs().getString("SERVER_URL", null));

            app.menu("action_server_settings").select("spServerUrl", other.baseUrl()).tap("buttonServerChange");

            // Switching returns to the login screen, stores the new URL, repoints
            // Constants.BASE_URL and fetches settings from the new server.
            assertEquals(LoginActivity.class, app.current().getClass());
            assertEquals(other.baseUrl(), prefs().getString("SERVER_URL", null));
            assertEquals(other.baseUrl(), Constants.BASE_URL);
            assertTrue(other.calls.contains("GetAppSettings"));
        } finally {
            // The second server is stopped even when an assertion fails.
            other.stop();
        }
    }

    @Test
    public void missingUserOrSettingsRestartTheApp() {
        // AppTest emptied the user singleton, so there are no linked users and the type falls back
        // to owner_readonly. These calls leave a MapActivity start queued.
        assertNull(UserDataManager.getInstance().getLinkedUsers());
        assertEquals(UserDataManager.UserType.owner_readonly, UserDataManager.getInstance().getUserType());
        assertEquals(MapActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());

        // With no settings loaded, asking for the tiles server URL is expected to start
        // LoginActivity.
        AppSettingsManager.getInstance().getTilesServerUrl();
        assertEquals(LoginActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }
}
