/*
 * Tests the material tab of a roadwork. It covers the summary's sections and total, what each user
 * and status allows, adding, editing and deleting materials, surcharges, extra cost and reference
 * numbers, reused reference rows, a single form after recreation, importing PSM materials,
 * submitting and a refused save. summary() reads the summary list as one string, with sections,
 * button labels in angle brackets, and euro amounts with a decimal comma, so most checks compare
 * whole runs of that text. Server data is edited before openMaterials when the tab must load it,
 * and after it when only a later save should see it.
 */
package nl.zaldanex.wowapp.workscreen.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import nl.zaldanex.wowapp.AppTest;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.workscreen.WorkActivity;

public class MaterialTest extends AppTest {

    private static final String HOOFDSTRAAT = "Hoofdstraat 12, Zaldam";
    private static final String MARKTPLEIN = "Marktplein, Zaldam";

    /** Opens the material tab; the photo tab beside it asks for the location, which is allowed. */
    private void openMaterials(String user, String password, int roadworkId, String address) {
        login(user, password);
        openRoadwork(roadworkId, address);
        tab(1);
        app.permissions(true);
    }

    /** The summary as a user reads it. */
    private String summary() {
        return app.textOf("rvMaterialSummary");
    }

    /** Taps the add button of a section of the summary. */
    private void add(String section) {
        // Only rows the recycler has laid out are children, so a section that is not laid out is
        // not found and the AssertionError names it.
        ViewGroup rows = (ViewGroup) app.view("rvMaterialSummary");
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView header = rows.getChildAt(i).findViewById(R.id.tvHeaderName);
            if (header != null && header.getText().toString().equals(section)) {
                app.click(rows.getChildAt(i).findViewById(R.id.btnAdd));
                return;
            }
        }
        throw new AssertionError(section);
    }

    @Test
    public void summaryShowsEachSectionAndTheTotal() {
        // The partner's reference settings are changed before the tab opens, so the data it loads
        // already has them.
        JsonObject partner = roadwork(1003).getAsJsonObject("Material").getAsJsonArray("Partners").get(0).getAsJsonObject();
        partner.addProperty("FinRefNumber1Active", false);
        partner.addProperty("FinRefNumber2Active", true);
        openMaterials("coordinator", "Welkom01", 1003, MARKTPLEIN);

        // The total of € 950,00 is € 855,00 for material plus € 95,00 in surcharges, with no extra
        // cost.
        assertEquals("Material\n<Add>\nKerb stones\n€ 855,00\nSurcharges\n<Add>\nTraffic control\n€ 95,00\n"
                + "Extra cost\n<Add>\nNo data\nTotal\n€ 950,00\nReference numbers\n<Add>\n", summary());
        assertTrue(app.view("btnSubmit").isShown());
    }

    @Test
    public void whatAUserMayDoFollowsTheUserAndTheStatus() {
        openMaterials("viewer", "Kijk123", 1001, HOOFDSTRAAT);
        // The viewer has no Add buttons and no reference section; the contractor has Add buttons
        // but no amounts, no Total and no Submit; the coordinator on roadwork 1002 sees no Add
        // buttons.
        assertEquals("Material\nNo data\nSurcharges\nNo data\nExtra cost\nNo data\nTotal\n€ 0,00\n", summary());
        app.back().menu("action_logout").tapText("Yes");

        enterCredentials("contractor", "Bouw2024");
        openRoadwork(1003, MARKTPLEIN);
        tab(1);
        assertEquals("Material\n<Add>\nKerb stones\nSurcharges\n<Add>\nTraffic control\nExtra cost\nNo data\n"
                + "Reference numbers\n<Add>\n", summary());
        assertFalse(app.view("btnSubmit").isShown());
        app.back().menu("action_logout").tapText("Yes");

        enterCredentials("coordinator", "Welkom01");
        openRoadwork(1002, "Kerkweg 3-15, Zaldam");
        tab(1);
        assertEquals("Material\nNo data\nSurcharges\nNo data\nExtra cost\nNo data\nTotal\n€ 0,00\n", summary());
    }

    @Test
    public void materialsAreAddedEditedAndDeleted() {
        openMaterials("coordinator", "Welkom01", 1003, MARKTPLEIN);
        add("Material");
        // Picking Sand and submitting opens the quantity form, and submitting it empty gives the
        // fill-in toast.
        app.tapText("Sand").tap("btnSubmit");
        app.tap("btnSubmit");
        assertEquals("Please fill in this field.", ShadowToast.getTextOfLatestToast());
        app.type("etRow11Integer", "2").type("etRow11Decimal", "5").type("etRow12Integer", "1")
                .type("etRow21Integer", "0").type("etRow21Decimal", "3").tap("btnSubmit");
        // Sand adds € 24,00, so the total grows from € 950,00 to € 974,00.
        assertTrue(summary(), summary().startsWith("Material\n<Add>\nKerb stones\n€ 855,00\nSand\n€ 24,00\n"));
        assertTrue(summary().contains("Total\n€ 974,00\n"));

        app.tapText("Kerb stones");
        // Square brackets and newlines are stripped from textOf's result, leaving the field's
        // value.
        assertEquals("30", app.textOf("etRow11Integer").replaceAll("[\\[\\]\\n]", ""));
        app.type("etRow11Integer", "40").tap("btnSubmit");
        // The quantity changes from 30 to 40: € 855,00 / 30 = € 28,50 a unit, and 40 × € 28,50 = €
        // 1140,00.
        assertTrue(summary(), summary().startsWith("Material\n<Add>\nKerb stones\n€ 1140,00\nSand\n€ 24,00\n"));

        app.longTapText("Sand").tapText("Yes");
        assertTrue(summary(), summary().startsWith("Material\n<Add>\nKerb stones\n€ 1140,00\nSurcharges"));
        // After the long-tap delete, only Kerb stones remains in the server's Owner material list.
        assertEquals(1, roadwork(1003).getAsJsonObject("Material").getAsJsonObject("Owner").getAsJsonArray("Materials").size());
    }

    @Test
    public void surchargeExtraCostAndReferenceNumbersAreSaved() {
        openMaterials("coordinator", "Welkom01", 1001, HOOFDSTRAAT);
        add("Surcharges");
        app.tapText("Weekend work").tap("btnSubmit");
        add("Extra cost");
        app.type("etAmountInteger", "120").type("etAmountDecimal", "50").type("etRemarkValue", "Detour signs").tap("btnSubmit");
        // The amount fields 120 and 50 make € 120,50, and € 250,00 + € 120,50 = € 370,50.
        assertTrue(summary(), summary().contains("Surcharges\n<Add>\nWeekend work\n€ 250,00\nExtra cost\nDetour signs\n€ 120,50\nTotal\n€ 370,50\n"));

        add("Reference numbers");
        assertTrue(app.screenText().contains("Gemeente Zaldam\nOrder number\n"));
        app.type("Ref_field_1_value", "4711").type("Ref_field_2_value", "4711").tap("btnSubmit");

        JsonObject saved = roadwork(1001).getAsJsonObject("Material").getAsJsonArray("ReferenceNumbers").get(0).getAsJsonObject();
        assertEquals("4711", saved.get("FinRefNumber1Value").getAsString());
        assertEquals("4711", saved.get("FinRefNumber2Value").getAsString());
    }

    @Test
    public void recycledReferenceRowsKeepTheirNumbers() {
        openMaterials("coordinator", "Welkom01", 1003, MARKTPLEIN);
        add("Reference numbers");
        ListView rows = (ListView) app.view("lvRefNumbers");
        // The view of row 0 is passed as convertView for row 1, as a ListView does when it reuses
        // rows; the submit must still save row 0's number unchanged.
        rows.getAdapter().getView(1, rows.getChildAt(0), rows);
        app.tap("btnSubmit");

        JsonObject saved = roadwork(1003).getAsJsonObject("Material").getAsJsonArray("ReferenceNumbers").get(0).getAsJsonObject();
        assertEquals("PO-2026-118", saved.get("FinRefNumber1Value").getAsString());
    }

    @Test
    public void recreatedScreensKeepOneForm() {
        openMaterials("coordinator", "Welkom01", 1001, HOOFDSTRAAT);
        add("Surcharges");
        assertEquals(1, formsAfterRecreation());
        // Back closes the surcharge form, and Import then opens the import view, which must also
        // stay a single fragment after recreation.
        app.back().tapText("Import");
        assertEquals(1, formsAfterRecreation());
        app.back();
        add("Reference numbers");
        assertEquals(1, formsAfterRecreation());
    }

    private int formsAfterRecreation() {
        // Each call recreates the activity and counts its fragments, so a result of 1 means the
        // open form is not added a second time.
        return ((AppCompatActivity) app.recreate().current()).getSupportFragmentManager().getFragments().size();
    }

    @Test
    public void importCopiesThePsmMaterials() {
        openMaterials("coordinator", "Welkom01", 1001, HOOFDSTRAAT);
        app.tapText("Import");
        // The first Import shows the PSM items; the second one copies them: € 1350,00 + € 150,00 +
        // € 80,00 = € 1580,00.
        assertTrue(app.screenText().contains("Material\nAsphalt\nSurcharges\nNight work\nExtra cost\nExtra excavation\n<Import>"));

        app.tapText("Import");

        assertTrue(summary(), summary().startsWith("Material\n<Add>\nAsphalt\n€ 1350,00\nSurcharges\n<Add>\nNight work\n€ 150,00\n"
                + "Extra cost\nExtra excavation\n€ 80,00\nTotal\n€ 1580,00\n"));
        // The import adds one item to the Owner material list on the server.
        assertEquals(1, roadwork(1001).getAsJsonObject("Material").getAsJsonObject("Owner").getAsJsonArray("Materials").size());
    }

    @Test
    public void submitEndsTheEditing() {
        openMaterials("coordinator", "Welkom01", 1003, MARKTPLEIN);
        // A submit without changes ends the editing: after Close there is no Submit and no Add,
        // tapping an item opens no form, and the server status becomes 4.
        app.tap("btnSubmit");

        assertTrue(app.screenText().contains("Success\nSaved successfully."));
        app.tapText("Close");
        assertFalse(app.view("btnSubmit").isShown());
        assertFalse(summary().contains("<Add>"));
        app.tapText("Kerb stones");
        assertEquals(WorkActivity.class, app.current().getClass());
        assertEquals(4, roadwork(1003).get("RoadWorkStatusTypeId").getAsInt());
    }

    @Test
    public void refusedSaveShowsTheServersMessage() {
        openMaterials("coordinator", "Welkom01", 1003, MARKTPLEIN);
        JsonArray groups = app.server.state().getAsJsonArray("materialGroups");
        // The third material group is removed from the server, so saving Sand is refused; the
        // toast repeats the server's message and Sand stays out of the summary.
        groups.remove(2);
        add("Material");
        app.tapText("Sand").tap("btnSubmit");
        app.type("etRow11Integer", "1").type("etRow12Integer", "1").type("etRow21Integer", "1").tap("btnSubmit");

        assertEquals("Unknown material group 3", ShadowToast.getTextOfLatestToast());
        assertFalse(summary().contains("Sand"));
    }
}
