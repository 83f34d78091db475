/*
 * Tests the roadwork screen reached from the map. It covers the work tab's texts, status icon, map
 * and dial link, dragging the status bar to enlarge the map, failed loads, marking work done, who
 * may mark it done, and sending or refusing a note. Results are checked on screen and in the
 * server's JSON through roadwork(id), so a status change is verified where it is stored. Tests
 * that change server data do so after the screen has opened, so only the later request sees the
 * change.
 */
package nl.zaldanex.wowapp.workscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.MapView;

import org.junit.Test;

import nl.zaldanex.wowapp.AppTest;
import nl.zaldanex.wowapp.R;

public class WorkTest extends AppTest {

    @Test
    public void workTabShowsTheRoadwork() {
        login("coordinator", "Welkom01");
        openRoadwork(1001, "Hoofdstraat 12, Zaldam");

        // In screenText a button label appears in angle brackets, as with <Add> elsewhere, so a
        // Done button is shown under the status.
        assertTrue(app.screenText().contains("Status: Started\n<Done>\n"));
        String details = app.textOf("llRwDetails");
        // The details must match exactly, in this order, up to the Start date label; the date
        // value itself is not checked.
        assertTrue(details, details.startsWith("Location\nHoofdstraat 12, Zaldam\nRoadwork request 1001\n"
                + "PSM\nNetbeheer Zaldam\nPSM phone\n0201234567\nOwner\nGemeente Zaldam\nRequester\nAnna Smit\nContractor\nBakker Infra\n"
                + "Foreman\nKees Jansen\nForeman phone\n0612345678\nStart date\n"));
        assertTrue(details.contains("Type of work\nCable repair\nPermit number\nVG-2026-0412\nOwner reference\nGZ-88213\nCombination\nSolo\n"));
        assertEquals(R.mipmap.red_ellipse, shadowOf(((ImageView) app.view("imgStatusImage")).getDrawable()).getCreatedFromResId());
        MapView map = (MapView) app.view("mapView");
        assertEquals(1, map.getChildCount());
        // The zoom is only checked inside the callback, which runs once app.settle() is called; a
        // map of 19 means the view is centred close on the roadwork.
        map.getMapAsync(googleMap -> assertEquals(19, googleMap.getCameraPosition().zoom, 0.01));
        app.settle();

        app.tapText("0612345678");
        // Tapping the foreman's number sends ACTION_DIAL with a tel: URI, which opens the dialer
        // rather than calling.
        Intent dial = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0612345678", dial.getData().toString());

        View bar = app.view("RoadworkStatusBar");
        int height = app.view("mapSection").getHeight();
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // The drag starts 20 px right and 10 px below the bar's top-left in window coordinates and
        // moves 200 px down, after which the map section must be taller.
        app.drag(at[0] + 20, at[1] + 10, at[0] + 20, at[1] + 210);
        assertTrue(app.view("mapSection").getHeight() > height);
    }

    @Test
    public void failedLoadsEndTheProgressWithAMessage() {
        login("coordinator", "Welkom01");
        // The roadwork is found through search before the server stops, so only the loads of the
        // work screen fail.
        app.query("searchView", "1001");
        app.server.stop();
        app.tapText("Hoofdstraat 12, Zaldam");

        assertFalse(app.view("loadingContainer").isShown());
        String screen = app.screenText();
        // Splitting and subtracting one counts the occurrences, so "aXbXc" split on X gives 3
        // parts and 2 messages; split drops trailing empty parts, so a message at the very end
        // would go uncounted.
        assertEquals(screen, 2, screen.split("Error\nThe server could not be reached").length - 1);
    }

    @Test
    public void doneIsConfirmedThenReportedAndHidden() {
        login("coordinator", "Welkom01");
        openRoadwork(1001, "Hoofdstraat 12, Zaldam");
        app.tap("btnDone");
        // The first Done tap shows a confirmation with a do-not-show box; ticking it and answering
        // No must leave the server status at 2.
        app.tap("doNotShowCheckBox").tapText("No");
        assertEquals(2, roadwork(1001).get("RoadWorkStatusTypeId").getAsInt());

        // No dialog answer follows this tap, yet the status becomes 3, so the ticked box skips the
        // confirmation from then on.
        app.tap("btnDone");

        assertTrue(app.current().getIntent().getBooleanExtra("DoneButtonClicked", false));
        assertEquals(3, roadwork(1001).get("RoadWorkStatusTypeId").getAsInt());
        assertTrue(app.screenText().contains("Status: Done\nLocation"));
        // Once done, the details gain an End date and the Done button is hidden.
        assertTrue(app.textOf("llRwDetails").contains("End date\n"));
        assertFalse(app.view("btnDone").isShown());
    }

    @Test
    public void doneIsOnlyForStartedWorkOfUsersWhoMayEditIt() {
        login("coordinator", "Welkom01");
        // An overdue roadwork hides Done even for the coordinator; the viewer does not see it even
        // on started work.
        openRoadwork(1004, "Stationsstraat 8, Zaldam");
        assertTrue(app.screenText().contains("Status: Overdue"));
        assertFalse(app.view("btnDone").isShown());

        app.back();
        app.menu("action_logout").tapText("Yes");
        enterCredentials("viewer", "Kijk123");
        openRoadwork(1001, "Hoofdstraat 12, Zaldam");
        assertTrue(app.screenText().contains("Status: Started"));
        assertFalse(app.view("btnDone").isShown());
    }

    @Test
    public void noteIsSentAndCleared() {
        login("coordinator", "Welkom01");
        openRoadwork(1001, "Hoofdstraat 12, Zaldam");
        tab(3);
        assertEquals("Note", ((androidx.appcompat.widget.Toolbar) app.view("toolbar")).getTitle());
        // Whitespace alone keeps Submit disabled.
        app.type("tvNoteText", "   ");
        assertFalse(app.view("btnSubmit").isEnabled());

        app.type("tvNoteText", "Pavement restored").tap("btnSubmit");

        assertTrue(app.screenText().contains("Success\nSaved successfully."));
        // The note becomes the first entry of the roadwork's CommentList on the server.
        assertEquals("Pavement restored", roadwork(1001).getAsJsonArray("CommentList").get(0).getAsJsonObject().get("CommentText").getAsString());
        app.tapText("Close");
        assertEquals("", ((android.widget.EditText) app.view("tvNoteText")).getText().toString());
    }

    @Test
    public void refusedNoteShowsTheFailedDialog() {
        login("coordinator", "Welkom01");
        openRoadwork(1001, "Hoofdstraat 12, Zaldam");
        tab(3);
        // The OrganisationId is changed after the screen has loaded, so only the save request sees
        // it and the server refuses it.
        roadwork(1001).addProperty("OrganisationId", 30);

        app.type("tvNoteText", "Pavement restored").tap("btnSubmit");

        assertTrue(app.screenText().contains("Failed\nSaving failed. Please try again."));
    }
}
