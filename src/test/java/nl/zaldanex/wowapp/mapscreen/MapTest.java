/*
 * Tests the map screen after a login: roadwork markers and shapes, reloads, cluster and
 * info-window taps, search, the options menu, a user stored before an upgrade, following the
 * device location, and the GPS-off prompt. The helpers reach the screen through app.current() and
 * fetch the GoogleMap from the SupportMapFragment with getMapAsync. They find marker views by
 * walking the window's view tree for views tagged with a Marker. Between reloads, tests edit the
 * server's JSON in place through app.server.state() to change what the map draws.
 */
package nl.zaldanex.wowapp.mapscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nl.zaldanex.wowapp.AppTest;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.loginscreen.LoginActivity;
import nl.zaldanex.wowapp.workscreen.WorkActivity;

public class MapTest extends AppTest {

    /**
     * The cast throws ClassCastException once another screen, such as the work or login screen, is
     * current, so the helpers below must only run while the map is on top.
     */
    private MapActivity map() {
        return (MapActivity) app.current();
    }

    private GoogleMap googleMap() {
        // A one-element array lets the lambda hand the map out, since a lambda may only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) map().getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // getMapAsync delivers the map through a callback, so the screen is settled before map[0]
        // is read; if the callback has not run, null is returned.
        app.settle();
        return map[0];
    }

    /**
     * Depth-first walk that collects every view whose tag is a Marker and does not descend below
     * it; a Marker-tagged view that is not an ImageView makes the cast throw.
     */
    private static void markers(View view, List<ImageView> found) {
        if (view.getTag() instanceof Marker) {
            found.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                markers(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * The walk is redone on each call, so it sees markers redrawn after a zoom; the position must
     * match exactly through LatLng.equals, and null comes back when no marker matches.
     */
    private ImageView markerAt(LatLng position) {
        List<ImageView> found = new ArrayList<>();
        markers(map().getWindow().getDecorView(), found);
        for (ImageView marker : found) {
            if (((Marker) marker.getTag()).getPosition().equals(position)) {
                return marker;
            }
        }
        return null;
    }

    private boolean changeOrganisationShown() {
        // A fresh menu is filled through onCreateOptionsMenu, so the item's visibility reflects
        // the user logged in at the time of the call.
        Menu menu = new RoboMenu(context);
        map().onCreateOptionsMenu(menu);
        return menu.findItem(R.id.action_change_user).isVisible();
    }

    /**
     * markerAt compares positions exactly, so these must equal the marker positions the map draws
     * from the server data.
     */
    private static final LatLng HOOFDSTRAAT = new LatLng(52.3051, 5.0712);
    private static final LatLng STATIONSSTRAAT = new LatLng(52.3001, 5.0801);

    @Test
    public void roadworksShowAsStatusMarkersAndShapes() {
        login("coordinator", "Welkom01");

        List<ImageView> found = new ArrayList<>();
        markers(map().getWindow().getDecorView(), found);
        Set<Integer> icons = new HashSet<>();
        for (ImageView marker : found) {
            icons.add(shadowOf(marker.getDrawable()).getCreatedFromResId());
        }
        // Four markers but only three required icons; containsAll allows a colour to repeat or a
        // further icon to appear.
        assertEquals(4, found.size());
        assertTrue(icons.containsAll(java.util.Arrays.asList(R.mipmap.marker_red, R.mipmap.marker_yellow, R.mipmap.marker_green)));
        assertEquals(1, map().polylines.size());
        assertEquals(1, map().polygons.size());

        // The zoom is read before the polygon click; afterwards the camera must be closer and
        // centred within 0.0005 of latitude 52.308.
        float zoom = googleMap().getCameraPosition().zoom;
        map().onPolygonClick(map().polygons.get(0));
        app.settle();
        assertTrue(googleMap().getCameraPosition().zoom > zoom);
        assertEquals(52.308, googleMap().getCameraPosition().target.latitude, 0.0005);
    }

    @Test
    public void eachReloadRedrawsTheRoadworksAndEndsTheSpinner() {
        login("coordinator", "Welkom01");
        // After leaving and returning, the counts are still one each, so a reload replaces the
        // shapes rather than adding to them.
        app.leaveAndReturn();
        assertEquals(1, map().polylines.size());
        assertEquals(1, map().polygons.size());

        // Every geometry of every roadwork gets a MapObjectId of 9; after the next reload no shape
        // is drawn, which also shows that the earlier shapes are cleared.
        for (JsonElement roadwork : app.server.state().getAsJsonArray("roadworks")) {
            for (JsonElement geometry : roadwork.getAsJsonObject().getAsJsonArray("MultipleGeometrylist")) {
                geometry.getAsJsonObject().addProperty("MapObjectId", 9);
            }
        }
        app.leaveAndReturn();
        assertTrue(map().polylines.isEmpty());
        assertTrue(map().polygons.isEmpty());

        // With the server stopped, the failed reload must still hide loadingContainer.
        app.server.stop();
        app.leaveAndReturn();
        assertFalse(app.view("loadingContainer").isShown());
    }

    @Test
    public void clusterZoomsInThenListsItsRoadworks() {
        login("coordinator", "Welkom01");
        float zoom = googleMap().getCameraPosition().zoom;
        app.click(markerAt(STATIONSSTRAAT));
        // A tap on a cluster zooms in by exactly one level, within 0.01.
        assertEquals(zoom + 1, googleMap().getCameraPosition().zoom, 0.01);

        while (!app.screenText().contains("Stationsstraat 10")) {
            app.click(markerAt(STATIONSSTRAAT));
        }
        assertEquals(19, googleMap().getCameraPosition().zoom, 0.01);
        String list = app.screenText();
        assertTrue(list, list.contains("Stationsstraat 8, Zaldam\nOverdue\n1004\n"));
        // indexOf equal to lastIndexOf means "1005" appears only once, so the cluster list holds
        // no duplicate row for that roadwork.
        assertEquals(list.indexOf("1005"), list.lastIndexOf("1005"));

        app.tapText("Stationsstraat 10, Zaldam");
        assertEquals(WorkActivity.class, app.current().getClass());
        // getIntExtra defaults to 0 here, so a missing extra fails the assertion.
        assertEquals(1005, app.current().getIntent().getIntExtra("RoadworkId", 0));
    }

    @Test
    public void markerInfoWindowOpensTheWorkScreen() {
        login("coordinator", "Welkom01");
        app.click(markerAt(HOOFDSTRAAT));
        // One tap on a single roadwork's marker shows its address, status and number in that
        // order.
        assertTrue(app.screenText().contains("Hoofdstraat 12, Zaldam\nStarted\n1001\n"));

        app.tapText("Hoofdstraat 12, Zaldam");

        Intent opened = app.current().getIntent();
        assertEquals(WorkActivity.class, app.current().getClass());
        assertEquals(1001, opened.getIntExtra("RoadworkId", 0));
        // The intent carries both the roadwork id and its status id for the work screen.
        assertEquals(2, opened.getIntExtra("RoadworkStatusId", 0));
    }

    @Test
    public void searchFindsRoadworksByNumberAndPlacesByAddress() {
        login("coordinator", "Welkom01");
        // A numeric query is looked up as a roadwork number; an unknown number gives a toast
        // instead of a result.
        app.query("searchView", "1003");
        assertTrue(app.screenText(), app.screenText().contains("Marktplein, Zaldam\nDone\n1003\n"));
        app.query("searchView", "9999");
        assertEquals("Roadwork not found", ShadowToast.getTextOfLatestToast());

        // A text query lists matching addresses; picking one centres the camera exactly on that
        // address and hides the list.
        app.query("searchView", "hoofdstraat");
        assertTrue(app.screenText().contains("Hoofdstraat 12, 1234 AB Zaldam\nHoofdstraat 40, 1234 AC Zaldam\n"));
        app.tapText("Hoofdstraat 40, 1234 AC Zaldam");
        assertEquals(new LatLng(52.3060, 5.0730), googleMap().getCameraPosition().target);
        assertFalse(app.view("listViewOfLocations").isShown());

        app.query("searchView", "Nergensweg");
        assertEquals("Location not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuShowsAboutAndLogsOut() {
        login("coordinator", "Welkom01");
        assertTrue(changeOrganisationShown());
        app.menu("action_about_us").tapText("Yes");
        // app.outside collects the intents sent outside the app; its last entry is the one the Yes
        // answer sent.
        assertEquals("https://www.zaldanex.example/", app.outside.get(app.outside.size() - 1).getData().toString());
        app.menu("action_about_app");
        assertTrue(app.screenText().contains("User: Jan de Vries\nOrganisation: Gemeente Zaldam\nVersion: 1.4.0"));
        app.tapText("OK");

        app.menu("action_logout").tapText("Yes");

        assertEquals(LoginActivity.class, app.current().getClass());
        // Logging out must remove the stored USER_INFO.
        assertNull(prefs().getString("USER_INFO", null));
        enterCredentials("viewer", "Kijk123");
        assertFalse(changeOrganisationShown());
    }

    @Test
    public void userStoredBeforeAnUpgradeMustLogInAgain() {
        // Unlike SplashTest.storedUserOpensTheMap, no UPGRADE_FLAG is stored and the user JSON is
        // shorter; the launch then shows the updated-app message instead of the map.
        prefs().setString("USER_INFO", "{\"ValidateAppUserDetailsResult\":{\"Result\":{\"IsSuccess\":true},\"UserOrgRoleTypeId\":3,\"LinkedUserList\":[]}}");
        prefs().setString("CONF_INFO", "{\"confDataUn\":\"u\",\"confDataPw\":\"p\"}");
        app.launch();
        assertTrue(app.screenText().contains("The app has been updated. Please log in again."));

        app.tapText("OK");

        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void myLocationIsFollowedUntilTheUserMovesTheMap() {
        // Both location permissions are granted before login, and the GPS last known fix becomes
        // the first camera target.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(52.3040, 5.0700));
        login("coordinator", "Welkom01");
        assertEquals(new LatLng(52.3040, 5.0700), googleMap().getCameraPosition().target);

        // While the map is following, each new fix moves the camera to it.
        shadowOf(locations).simulateLocation(fix(52.3045, 5.0705));
        app.settle();
        assertEquals(new LatLng(52.3045, 5.0705), googleMap().getCameraPosition().target);

        // A drag counts as the user moving the map; a later fix must leave the target where the
        // drag put it.
        app.drag(300, 700, 400, 800);
        LatLng moved = googleMap().getCameraPosition().target;
        shadowOf(locations).simulateLocation(fix(52.3050, 5.0710));
        app.settle();
        assertEquals(moved, googleMap().getCameraPosition().target);

        // A denied result for request code 1 shows the my_location_error toast.
        map().onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(context.getString(R.string.my_location_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gpsOffAsksToOpenTheLocationSettings() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is off while the permissions are granted, so the map asks to open the
        // settings; Yes sends ACTION_LOCATION_SOURCE_SETTINGS.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        login("coordinator", "Welkom01");
        assertTrue(app.screenText().contains("GPS is off. Do you want to turn it on?"));

        app.tapText("Yes");

        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, app.outside.get(app.outside.size() - 1).getAction());
    }

    /**
     * Builds a fix from the GPS provider, stamped with the current wall-clock time.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
