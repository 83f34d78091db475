/*
 * Tests the photo tab: choosing photos from the gallery or camera, the grid and full-screen
 * preview, keeping photos when the screen is recreated, removing with a confirmation, uploading
 * with a note, a refused upload, and the duplicate and ten-photo limits. Photos are real JPEG
 * files written to the cache directory, with GPS EXIF tags when a place is given. The NATIVE
 * graphics mode lets Bitmap draw and compress real pixel data. Uploads are checked in the server's
 * Attachments array for roadwork 1001.
 */
package nl.zaldanex.wowapp.workscreen.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import nl.zaldanex.wowapp.AppTest;
import nl.zaldanex.wowapp.R;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest extends AppTest {

    /** A photo as the camera or gallery has it: a JPEG, with the place it was taken when given. */
    private File photo(String name, int width, int height, double... place) throws IOException {
        // A single solid colour is enough; only the size and the EXIF place matter to the checks.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x33, 0x66, 0x99));
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The place is written only when exactly two values are given; the references are fixed to
        // N and E, so latitude and longitude are passed as positive numbers.
        if (place.length == 2) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, degrees(place[0]));
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, degrees(place[1]));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
            exif.saveAttributes();
        }
        return file;
    }

    /**
     * Turns decimal degrees into the EXIF degrees/minutes/seconds rationals: 52.3051 gives 52,
     * then 0.3051 × 60 = 18.306 → 18 minutes, then 0.306 × 60 = 18.36 s, stored as 183600/10000.
     */
    private static String degrees(double value) {
        int degrees = (int) value;
        int minutes = (int) ((value - degrees) * 60);
        long seconds = Math.round(((value - degrees) * 60 - minutes) * 60 * 10000);
        return degrees + "/1," + minutes + "/1," + seconds + "/10000";
    }

    /** Opens the photo tab of a roadwork and allows what it asks: location, then storage and camera. */
    private void openPhotos() {
        login("coordinator", "Welkom01");
        openRoadwork(1001, "Hoofdstraat 12, Zaldam");
        tab(2);
        app.permissions(true);
        app.tapText("Tap to add photos").permissions(true);
    }

    private GridView grid() {
        return (GridView) app.view("svMainContainer");
    }

    private JsonArray attachments() {
        JsonObject roadwork = roadwork(1001);
        // The roadwork has no Attachments before a first upload, so an empty array is returned
        // instead.
        return roadwork.has("Attachments") ? roadwork.getAsJsonArray("Attachments") : new JsonArray();
    }

    @Test
    public void galleryPhotoShowsInTheGridAndFullScreen() throws Exception {
        openPhotos();
        app.tapText("Choose from gallery").gallery(photo("street.jpg", 800, 600));

        assertEquals(1, grid().getChildCount());
        // Tapping a photo's background opens one full-screen preview, and its close button empties
        // the preview container again.
        app.click(grid().getChildAt(0).findViewById(R.id.ivBackground));
        ViewGroup preview = (ViewGroup) app.view("GridItemPreviewContainer");
        assertEquals(1, preview.getChildCount());
        app.click(preview.getChildAt(0).findViewById(R.id.closeImage));
        assertEquals(0, preview.getChildCount());
    }

    @Test
    public void photosStayWhenTheScreenIsRecreated() throws Exception {
        openPhotos();
        app.tapText("Choose from gallery").gallery(photo("a.jpg", 400, 300));
        app.recreate();
        app.tapText("Tap to add photos").tapText("Choose from gallery").gallery(photo("b.jpg", 400, 300));

        // The adapter's count is used rather than the grid's children, so photos that are not laid
        // out still count; 2 means the photo chosen before recreation was kept.
        assertEquals(2, grid().getAdapter().getCount());
    }

    @Test
    public void removingAPhotoAsksFirst() throws Exception {
        openPhotos();
        app.tapText("Choose from gallery").gallery(photo("a.jpg", 400, 300), photo("b.jpg", 400, 300));
        assertEquals(2, grid().getChildCount());

        app.click(grid().getChildAt(0).findViewById(R.id.closeImage));
        // No keeps both photos; only Yes removes one.
        app.tapText("No");
        assertEquals(2, grid().getChildCount());
        app.click(grid().getChildAt(0).findViewById(R.id.closeImage));
        app.tapText("Yes");

        assertEquals(1, grid().getChildCount());
    }

    @Test
    public void photosWithANoteAreUploadedOneByOne() throws Exception {
        openPhotos();
        // A 1500 × 2000 gallery photo with a place, plus a camera photo without one; Submit stays
        // disabled until a note is typed.
        app.tapText("Choose from gallery").gallery(photo("a.jpg", 1500, 2000, 52.3051, 5.0712));
        app.tap("btnOpenCustomImageSelection").tapText("Take a photo").camera(photo("camera.jpg", 640, 480));
        assertFalse(app.view("btnSubmit").isEnabled());

        app.type("tvNoteText", "Before the work").tap("btnSubmit");

        assertTrue(app.screenText(), app.screenText().contains("Success\nThe photos have been sent."));
        // Each photo becomes its own attachment; the first carries the note and the EXIF latitude,
        // and because it was 1500 × 2000 it must have been shrunk to fit within 1028 × 1920.
        assertEquals(2, attachments().size());
        JsonObject portrait = attachments().get(0).getAsJsonObject();
        assertEquals("Before the work", portrait.get("Description").getAsString());
        assertEquals(52.3051, portrait.get("Latitude").getAsDouble(), 0.0001);
        assertTrue(portrait.toString(), portrait.get("Width").getAsInt() <= 1028 && portrait.get("Height").getAsInt() <= 1920);
        app.tapText("Close");
        assertTrue(app.screenText().contains("Tap to add photos"));
    }

    @Test
    public void refusedUploadShowsTheFailedDialog() throws Exception {
        openPhotos();
        app.tapText("Choose from gallery").gallery(photo("a.jpg", 400, 300));
        // The OrganisationId is changed after the photo is chosen, so only the upload sees it and
        // the server refuses it.
        roadwork(1001).addProperty("OrganisationId", 30);

        app.type("tvNoteText", "Before the work").tap("btnSubmit");

        assertTrue(app.screenText(), app.screenText().contains("Failed\nSaving failed. Please try again."));
    }

    @Test
    public void duplicatesAndMoreThanTenPhotosAreLeftOut() throws Exception {
        openPhotos();
        File street = photo("street.jpg", 400, 300);
        app.tapText("Choose from gallery").gallery(street);
        // The same file is chosen a second time; it is left out with a message and the grid keeps
        // one photo.
        app.tap("btnOpenCustomImageSelection").tapText("Choose from gallery").gallery(street);
        assertTrue(app.screenText(), app.screenText().contains("This photo was chosen already and has been left out."));
        app.tapText("OK");
        assertEquals(1, grid().getChildCount());

        File[] many = new File[10];
        for (int i = 0; i < many.length; i++) {
            many[i] = photo("p" + i + ".jpg", 40, 30);
        }
        // Ten more on top of the one already there would make eleven, so the toast appears and
        // none of the ten is added, leaving the count at 1.
        app.tap("btnOpenCustomImageSelection").tapText("Choose from gallery").gallery(many);
        assertEquals("At most 10 photos can be added.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, grid().getAdapter().getCount());
    }
}
