/*
 * Lets a photo fragment take camera shots or pick gallery images, shrink them, and keep them as
 * app-private PNG thumbnails whose metadata lives in the activity's preferences. Picks arrive
 * through onPhotoResult or getPickedUris, which drop images whose media-store path is already
 * stored and record the outcome under mHasSameImagesRemoved. addSinglePhoto or addPhotos then
 * queue paths and start an AsyncTask that scales, rotates and JPEG-compresses them off the UI
 * thread. Afterwards four parallel space-separated preference strings (file names, created dates,
 * lat,lng pairs and source paths) are extended, PNGs are written to the WoWAttachments directory
 * and the grid adapter is rebuilt. Lists, thumbnails and one preferences editor are fields reused
 * across calls, and deleting a thumbnail removes that image's entry from the four stored lists and
 * from the thumbnails.
 */
package nl.zaldanex.wowapp.workscreen.photo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.model.LatLng;

import org.apache.commons.io.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import nl.zaldanex.moorlibrary.DialogHelper;
import nl.zaldanex.moorlibrary.AppLogger;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.splashscreen.AppSettingsManager;

public class PhotoUploadHelper {

    /**
     * Host fragment that supplies the Activity, Context, string resources and
     * startActivityForResult target; bindGridView also uses it as the listener.
     */
    private PhotoFragment fragment = null;
    /**
     * Set by startCameraCapture to a file uri of a new temp file and handed back by onPhotoResult
     * for REQUEST_CAMERA; if createImageFile fails it keeps its previous value.
     */
    private Uri photoUri;
    /**
     * Reassigned on every getView call, so it only ever holds the most recently inflated grid
     * cell.
     */
    private View gridItemView;
    private GridView gridView;
    /**
     * Limits read once in the constructor by applySettingsLimits; maxFileSize is in bytes, while
     * the two dimensions are in pixels.
     */
    private int maxHeight = 0;
    private int maxWidth = 0;
    private int maxFileSize = 0;
    /**
     * Request code for the camera intent; onPhotoResult returns photoUri when a result comes back
     * with it.
     */
    @Keep
    public static final int REQUEST_CAMERA = 1;
    /**
     * Request code for the gallery picker; both onPhotoResult and getPickedUris only act on
     * results carrying it.
     */
    @Keep
    public static final int REQUEST_OTHER = 2;
    /**
     * Button id passed to DialogHelper and matched in PhotoAdapter.onButtonClick; it shares the
     * value 1 with REQUEST_CAMERA, but the two travel through different callbacks.
     */
    @Keep
    public static final int DELETE_CONFIRMATION = 1;
    /**
     * Uris from the latest addPhotos call, index-aligned with the file list passed alongside them.
     */
    private List<Uri> selectedUris = new ArrayList<>();
    private String lastImagePath = null;
    /**
     * Paths of images queued for compression, appended by addSinglePhoto and addPhotos, read by
     * index in doInBackground and turned into base names by saveSelectionToPrefs.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Created dates and locations, kept index-aligned with actualFileNames and with the stored
     * file-name list; the remove* methods reload them from preferences.
     */
    private List<Long> createdDates = new ArrayList<>();
    private List<LatLng> latLngs = new ArrayList<>();
    /**
     * Stored thumbnail names split from ListOfFileName; bindGridView treats null as meaning the
     * stored data has not been loaded yet.
     */
    private String[] fileNames;
    /**
     * One editor shared by many methods and reassigned in most of them; onButtonClick writes
     * through whichever editor was assigned last.
     */
    private SharedPreferences.Editor preferencesEditor;
    @Keep
    private int totalInternalImages;
    @Keep
    private static final String TAG = "PhotoUploadHelper";
    /**
     * Receives grid updates and load failures; bindGridView sets it to the fragment and
     * addSinglePhoto/addPhotos replace it with their argument.
     */
    private PhotoUploadListener listener = null;
    private PhotoAdapter adapter;
    /**
     * Bitmaps shown in the grid; PhotoAdapter holds this same list object, so removing from it and
     * calling notifyDataSetChanged updates the view.
     */
    private ArrayList<Bitmap> thumbnails = new ArrayList<>();
    /**
     * Cleared by compressImage when bounds cannot be decoded and by doInBackground when a path is
     * null; onPostExecute uses it to choose between refreshing the grid and onLoadFailed.
     */
    private boolean success = true;
    /**
     * Base names derived from imagePaths in saveSelectionToPrefs; saveThumbnail names the PNG at
     * position i from entry i, pairing it with compressedBitmaps entry i.
     */
    private ArrayList<String> fileNameList = new ArrayList<>();
    /**
     * Output of compressImage in the order images were processed; saveCompressedJpeg writes the
     * newest one and onPostExecute appends them all to the thumbnails.
     */
    private ArrayList<Bitmap> compressedBitmaps = new ArrayList<>();
    private SharedPreferences preferences;
    /**
     * Source media-store paths (or a camera marker) per image; their stored copy in
     * ListOfActualFileNames is what duplicate detection compares against.
     */
    private List<String> actualFileNames = new ArrayList<>();

    /**
     * Limits are read here only, so a change to the settings takes effect for the next helper
     * created, not for this one.
     */
    public PhotoUploadHelper(PhotoFragment fragment) {
        this.fragment = fragment;
        applySettingsLimits();
    }

    /**
     * Queries the single DATE_TAKEN column for the uri and returns the value from the first row,
     * in milliseconds since the epoch as the media store defines it; the finally block closes the
     * cursor whether the read succeeds or throws.
     */
    private long getDateTaken(Uri uri, Activity context) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATE_TAKEN};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
            cursor.moveToFirst();
            return cursor.getLong(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Keep
    private static final int DEFAULTMAXHEIGHT = 1920;          //defaults, used when the settings hold no positive value
    @Keep
    private static final int DEFAULTMAXWIDTH = 1028;
    @Keep
    private static final int DEFAULTMAXSIZE = 1024;         //in kb


    /**
     * The settings hold the limits as strings, so a non-numeric value makes Integer.parseInt throw
     * out of the constructor. The size is converted from KB to bytes, e.g. "500" becomes 512000,
     * and any limit that is zero or negative falls back to its default, so a size of 0 becomes
     * 1024 * 1024 = 1048576 bytes.
     */
    private void applySettingsLimits() {
        AppSettingsManager appSettings = AppSettingsManager.getInstance();

        maxHeight = Integer.parseInt(appSettings.getMaxImageHeightPixels());
        maxWidth = Integer.parseInt(appSettings.getMaxImageWidthPixels());
        maxFileSize = (Integer.parseInt(appSettings.getMaxPhotoSizeKb())) * 1024;

        if (maxHeight <= 0) {
            maxHeight = DEFAULTMAXHEIGHT;
        }
        if (maxWidth <= 0) {
            maxWidth = DEFAULTMAXWIDTH;
        }
        if (maxFileSize <= 0) {
            maxFileSize = DEFAULTMAXSIZE * 1024;
        }
    }

    /**
     * Compute sampleSize value for BitmapFactory based on input.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Picks the smaller of the two rounded dimension ratios, then raises it until the decoded
        // pixel count is at most twice the requested area. Example: a 4000x3000 bounds with a
        // 1028x771 target rounds 3000/771 and 4000/1028 both to 4, and 12,000,000 / 16 = 750,000
        // is under the cap of 1028 * 771 * 2 = 1,585,176, so 4 is returned. A ratio that rounds to
        // 0 is raised to 1 by the loop, because float division by zero gives infinity.
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            inSampleSize = Math.round((float) height / (float) reqHeight);      //rounded to closest int
            int inSampleSizeWidth = Math.round((float) width / (float) reqWidth);

            //prefer the smallest, <1 is allowed
            if (inSampleSize >= inSampleSizeWidth) {
                inSampleSize = inSampleSizeWidth;
            }
        }

        // Area cap used by the loop below: the decoded image may hold at most twice the pixels of
        // the requested size.
        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /*
    Starts camera capture from fragment
    */
    public void startCameraCapture(String title) {
        // Points the capture intent at a fresh temp file so the camera writes the full-size photo
        // there instead of returning a small preview bitmap.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File imageFile = createImageFile();
        if (imageFile != null) {
            photoUri = Uri.fromFile(imageFile);
        }

        // the camera app writes the photo to this uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        String fileUriInfo = "fileUri: " + photoUri;
        // From Android M on, camera and storage permissions are checked at run time; if either is
        // missing, both are requested together and the method returns without starting the camera,
        // so the user must trigger capture again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                // Request code 3 is delivered to the activity's permission callback, not to
                // onPhotoResult.
                ActivityCompat.requestPermissions(fragment.getActivity(),
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);

                return;
            } else {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            }
        }
        // Launched from the fragment with REQUEST_CAMERA so the result reaches the fragment and
        // then onPhotoResult, which hands back photoUri.
        this.fragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Compares the uri's media-store path against the space-separated ListOfActualFileNames tokens
     * and returns null when it is already stored. It writes 1 under mHasSameImagesRemoved when the
     * uri was dropped and 4 when it was kept; a path the media store cannot give becomes the text
     * "null" before the comparison.
     */
    private Uri dropIfDuplicate(Uri uri, SharedPreferences preferences, SharedPreferences.Editor preferencesEditor) {
        String savedActualFileNames = preferences.getString("ListOfActualFileNames", "");
        String[] newnn = savedActualFileNames.trim().split(" ");
        List<String> dates = new ArrayList<>(Arrays.asList(newnn));

        if (dates.contains(String.valueOf(getRealPathFromUri(fragment.getActivity(), uri)))) {
            uri = null;
        }

        preferencesEditor.putInt("mHasSameImagesRemoved", uri != null ? 4 : 1).apply();
        return uri;
    }

    /*
    This method checks for the resultcodes and image uri depending on camera or gallery selection
    */
    public Uri onPhotoResult(int requestCode, int resultCode, Intent data) {
        // Resets mHasSameImagesRemoved to 0 first, so a cancelled or unmatched result leaves 0
        // behind. A single gallery pick goes through the duplicate check, while a camera result
        // returns photoUri without one. Multi-select picks usually carry ClipData and no getData,
        // so they fall through to null here and are read by getPickedUris instead.
        preferences = fragment.getActivity().getPreferences(Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        preferencesEditor.putInt("mHasSameImagesRemoved", 0).apply();
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_OTHER && data != null) {
                if (data.getData() != null) {
                    return dropIfDuplicate(data.getData(), preferences, preferencesEditor);
                }
            } else if (requestCode == REQUEST_CAMERA) {
                return photoUri;
            }
        }

        return null;
    }

    /**
     * Copies the uri's content into a file in the public Pictures directory through
     * saveStreamToPictures and returns its absolute path. It returns null when no descriptor or
     * stream could be opened or when opening throws FileNotFoundException, because selectedImage
     * stays null in those cases.
     */
    private String saveUriToPictures(Uri uri) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        InputStream imageStream = null;
        File selectedImage = null;

        try {
            parcelFileDescriptor = fragment.getActivity().getContentResolver().openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                imageStream = new FileInputStream(fileDescriptor);
            }

            //assuming a local photo here else it will return null.
            if (imageStream == null) {
                return null;
            }
            selectedImage = saveStreamToPictures(imageStream);
        } catch (FileNotFoundException e) {
            String error = "Failed to create bitmap" + e;
        } finally {
            try {
                if (imageStream != null) {
                    imageStream.close();
                }
                if (parcelFileDescriptor != null) {
                    parcelFileDescriptor.close();
                }
            } catch (IOException e) {
                String error = "Failed to create bitmap" + e;
            }
        }

        return selectedImage != null ? selectedImage.getAbsolutePath() : null;
    }

    /**
     * Writes the stream to a fixed-name file in the public Pictures directory, so each call
     * overwrites the previous copy. Copying goes in 1024-byte chunks until read returns -1, and
     * the input stream is closed in the outer finally on every path, so callers get it back
     * already closed.
     */
    private File saveStreamToPictures(InputStream inputStream) {
        File outputFile = null;

        try {
            //write the inputStream to a FileOutputStream
            outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getTempFileName());
            OutputStream outputStream = new FileOutputStream(outputFile);
            try {
                try {
                    byte[] buffer = new byte[1024];
                    int bytesRead = 0;

                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }

                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
            } catch (Exception e) {
                // A write or read error is only logged; the File object is still returned below.
                AppLogger.error(TAG, "Exception" + e);
            }

            return outputFile;
        } catch (FileNotFoundException e) {
            AppLogger.error(TAG, "FileNotFoundException" + e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                AppLogger.error(TAG, "IOException" + e);
            }
        }

        return outputFile;
    }


    /**
     * Appends every element followed by one space, so ["a", "b"] becomes "a b " and an empty list
     * becomes ""; callers trim before storing. String.split drops trailing empty tokens, so the
     * trailing space also reads back harmlessly.
     */
    private String joinStrings(ArrayList<String> strList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strList.size(); i++) {
            sb.append(strList.get(i));
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Same space-joined format as joinStrings, taking any List rather than an ArrayList.
     */
    private String joinStringList(List<String> strList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strList.size(); i++) {
            sb.append(strList.get(i));
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Writes each location as "lat,lng " so removeLatLng can split first on spaces and then on the
     * comma; e.g. (52.1, 4.3) becomes "52.1,4.3 ".
     */
    private String joinLatLngs(List<LatLng> latLngArrayList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < latLngArrayList.size(); i++) {
            String latitude = String.valueOf(latLngArrayList.get(i).latitude);
            String longitude = String.valueOf(latLngArrayList.get(i).longitude);
            sb.append(latitude);
            sb.append(",");
            sb.append(longitude);
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Space-joins the dates as decimal text, e.g. [1500, 2600] becomes "1500 2600 ", which
     * removeCreatedDate parses back with Long.valueOf.
     */
    private String joinLongs(List<Long> longs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < longs.size(); i++) {
            sb.append(longs.get(i).toString());
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Removes from photoUris, in place, every uri whose media-store path is already in
     * ListOfActualFileNames, and returns the same list. It iterates over a copy so that removing
     * from the original does not throw ConcurrentModificationException. Example: three picks with
     * one stored gives 3 - 2 = 1 removed and two left, so 2 is written under
     * mHasSameImagesRemoved.
     */
    private List<Uri> removeDuplicateUris(List<Uri> photoUris) {
        List<String> dates;
        preferences = fragment.getActivity().getPreferences(Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        preferencesEditor.putInt("mHasSameImagesRemoved", 0).apply();

        String actualFileNames = preferences.getString("ListOfActualFileNames", "");
        String[] newnn = actualFileNames.trim().split(" ");
        dates = new ArrayList<>(Arrays.asList(newnn));


        List<Uri> newPhotoUris;
        newPhotoUris = new ArrayList<>(photoUris);
        for (Uri photoUri : newPhotoUris) {
            if (dates.contains(String.valueOf(getRealPathFromUri(fragment.getActivity(), photoUri)))) {
                photoUris.remove(photoUri);
            }
        }
        // Outcome codes: 4 when nothing was removed, 1 when exactly one was removed and none
        // remain, 2 when exactly one was removed and others remain, and 3 when more than one was
        // removed.
        if (newPhotoUris.size() != photoUris.size()) {
            if (photoUris.size() == 0 && (newPhotoUris.size() - photoUris.size() == 1)) {
                preferencesEditor.putInt("mHasSameImagesRemoved", 1).apply();
            } else if (newPhotoUris.size() - photoUris.size() == 1) {
                preferencesEditor.putInt("mHasSameImagesRemoved", 2).apply();
            } else {
                preferencesEditor.putInt("mHasSameImagesRemoved", 3).apply();
            }
        } else {
            preferencesEditor.putInt("mHasSameImagesRemoved", 4).apply();
        }

        return photoUris;
    }

    /**
     * Reloads ListOfActualFileNames into the actualFileNames field and writes it back, after
     * removing the first token equal to the one at positionToRemove when isFullyRemoveNeeded is
     * true. Calling it with -1 and false only reloads. It reads the preferences field, so that
     * field must already have been assigned, and it returns the field list itself.
     */
    private List<String> removeActualFileName(int positionToRemove, boolean isFullyRemoveNeeded) {
        String savedActualFileNames = preferences.getString("ListOfActualFileNames", "");
        String[] fName = savedActualFileNames.split(" ");
        ArrayList<String> fileNameList = new ArrayList<>(Arrays.asList(fName));
        preferencesEditor = fragment.getActivity().getPreferences(Context.MODE_PRIVATE).edit();

        if (isFullyRemoveNeeded)
            fileNameList.remove(fName[positionToRemove]);

        if (actualFileNames.size() != 0) {
            actualFileNames.clear();
        }
        for (String name : fileNameList) {
            actualFileNames.add(name);
        }

        String valueToSave = joinStrings(fileNameList);
        preferencesEditor.putString("ListOfActualFileNames", valueToSave.trim()).apply();

        return actualFileNames;
    }

    /**
     * Reloads ListOfCreatedDates into the createdDates field as Longs, optionally removing the
     * first token whose text equals the one at positionToRemove, then rewrites the preference. A
     * token that is not a number makes Long.valueOf throw NumberFormatException.
     */
    private List<Long> removeCreatedDate(int positionToRemove, boolean isFullyRemoveNeeded) {
        String dateString = preferences.getString("ListOfCreatedDates", "");
        // Nothing stored yet is no date at all, not one empty one.
        String[] dateColl = dateString.isEmpty() ? new String[0] : dateString.split(" ");
        ArrayList<String> dateList = new ArrayList<>(Arrays.asList(dateColl));
        preferencesEditor = fragment.getActivity().getPreferences(Context.MODE_PRIVATE).edit();
        if (isFullyRemoveNeeded)
            dateList.remove(dateColl[positionToRemove]);

        if (createdDates.size() != 0) {
            createdDates.clear();
        }
        for (String date : dateList) {
            createdDates.add(Long.valueOf(date));
        }

        String valueToSave = joinStrings(dateList);
        preferencesEditor.putString("ListOfCreatedDates", valueToSave.trim()).apply();

        return createdDates;
    }

    /**
     * Parses each "lat,lng" token back into a LatLng, removes by index rather than by value when
     * asked, refills the latLngs field and rewrites the preference. The stored value keeps
     * joinLatLngs' trailing space, which the next split drops again.
     */
    private List<LatLng> removeLatLng(int positionToRemove, boolean isFullyRemoveNeeded) {
        String latLngStringArray = preferences.getString("ListOfLatLongs", "");
        String[] latLngStringArr = latLngStringArray.isEmpty() ? new String[0] : latLngStringArray.split(" ");
        ArrayList<LatLng> latLngList = new ArrayList<>();
        preferencesEditor = fragment.getActivity().getPreferences(Context.MODE_PRIVATE).edit();
        for (String latLongString : latLngStringArr) {
            latLngList.add(new LatLng(Double.parseDouble(latLongString.split(",")[0]), Double.parseDouble(latLongString.split(",")[1])));
        }
        if (isFullyRemoveNeeded)
            latLngList.remove(positionToRemove);

        if (latLngs.size() != 0) {
            latLngs.clear();
        }
        latLngs.addAll(latLngList);
        preferencesEditor.putString("ListOfLatLongs", joinLatLngs(latLngList)).apply();
        return latLngs;
    }

    /*
    Appends the names, created dates, locations and source paths of the selected files to the preferences
     */
    private void saveSelectionToPrefs() {
        // Base names come from the text after the last slash, so "/a/b/x.jpg" gives "x.jpg" and a
        // path without a slash is kept whole because lastIndexOf returns -1. The four preference
        // strings are appended to when ListOfFileName already holds something and overwritten
        // otherwise; only that one list decides the branch for all four.
        String valueToSave;
        String createdDateToSave;
        String latLngToSave;
        String actualFileNames;
        for (int i = 0; i < imagePaths.size(); i++) {
            fileNameList.add(imagePaths.get(i).substring(imagePaths.get(i).lastIndexOf("/") + 1));
        }

        valueToSave = joinStrings(fileNameList);
        createdDateToSave = joinLongs(createdDates);
        latLngToSave = joinLatLngs(latLngs);
        actualFileNames = joinStringList(this.actualFileNames);

        preferences = fragment.getActivity().getPreferences(Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        String oldCommaSeparatedCollection = preferences.getString("ListOfFileName", "");
        String oldCreatedDates = preferences.getString("ListOfCreatedDates", "");
        String oldLatLngs = preferences.getString("ListOfLatLongs", "");
        String oldActualFileNames = preferences.getString("ListOfActualFileNames", "");
        if (!oldCommaSeparatedCollection.isEmpty()) {
            preferencesEditor.putString("ListOfFileName", oldCommaSeparatedCollection.trim() + " " + valueToSave.trim()).apply();
            preferencesEditor.putString("ListOfCreatedDates", oldCreatedDates.trim() + " " + createdDateToSave.trim()).apply();
            preferencesEditor.putString("ListOfLatLongs", oldLatLngs.trim() + " " + latLngToSave.trim()).apply();
            preferencesEditor.putString("ListOfActualFileNames", oldActualFileNames.trim() + " " + actualFileNames.trim()).apply();
        } else {
            preferencesEditor.putString("ListOfCreatedDates", createdDateToSave.trim()).apply();
            preferencesEditor.putString("ListOfFileName", valueToSave.trim()).apply();
            preferencesEditor.putString("ListOfLatLongs", latLngToSave.trim()).apply();
            preferencesEditor.putString("ListOfActualFileNames", actualFileNames.trim()).apply();
        }
    }

    /**
     * Fixed name, so every saveStreamToPictures call writes to the same file.
     */
    private String getTempFileName() {
        return "PhotoUploadTemp.png";
    }

    /*
    Scales, rotates and compresses the photo at the given path to fit within the configured limits & aspect ratio
     */
    private void compressImage(String imagePath) {
        // Decodes bounds only, fits the size inside maxWidth x maxHeight keeping the aspect ratio,
        // decodes with a sample size, draws onto a bitmap of the exact target size, applies the
        // EXIF rotation, keeps the result in compressedBitmaps and overwrites the file at
        // imagePath with a JPEG. Example with limits 1028x1920: 4000x3000 has ratio 1.33, above
        // 1028/1920 = 0.54, so it is width-limited to 1028 x (0.257 * 3000) = 1028x771.
        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bmp = null;

        //options.inJustDecodeBounds refers to  decodeFile will return null,
        //check the width and height of what you are trying to load, without decoding it.
        options.inJustDecodeBounds = true;
        bmp = BitmapFactory.decodeFile(imagePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        // An undecodable file leaves both bounds at -1, which marks the batch as failed before any
        // pixel work starts.
        if (actualHeight < 0 && actualWidth < 0) {
            success = false;
            return;
        }

        float maxHeight = this.maxHeight;
        float maxWidth = this.maxWidth;

        float imageRatio     = (float) actualWidth / actualHeight;
        float maxRatio       = maxWidth / maxHeight;

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            // The narrower-than-limit case scales by height and the wider one by width; an equal
            // ratio takes the limits as they are.
            if (imageRatio < maxRatio) {
                imageRatio = maxHeight / actualHeight;
                actualWidth = (int) (imageRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imageRatio > maxRatio) {
                imageRatio = maxWidth / actualWidth;
                actualHeight = (int) (imageRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
        }

        // The sample size is computed from the original bounds and the target size, so the decode
        // below loads at most about twice the target pixels before the exact scaling.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // A 16 KB scratch buffer for the decoder.
        options.inTempStorage = new byte[16 * 1024];

        try {
            bmp = BitmapFactory.decodeFile(imagePath, options);
        } catch (OutOfMemoryError exception) {
            AppLogger.error(TAG, exception.getMessage());
        }

        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);

            // After the sampled decode, options.outWidth and outHeight hold the decoded size, so
            // these ratios map the decoded bitmap onto the target; a 1000x750 decode into 1028x771
            // gives a scale of 1.028 on each axis.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            if (bmp != null) {
                canvas.setMatrix(scaleMatrix);
                // The bitmap is drawn centred at (target - decoded) / 2 and then scaled about the
                // centre, so 1000x750 drawn at (14, 10.5) fills the whole 1028x771 canvas.
                canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
                bmp.recycle();
            }
        } catch (OutOfMemoryError exception) {
            AppLogger.error(TAG, exception.getMessage());
        }

        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // Orientation is read from the original file's EXIF data; values 6, 3 and 8 rotate by
            // 90, 180 and 270 degrees, and any other value leaves the identity matrix.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            String exifInfo = "Exif: " + orientation;
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
                String rotationInfo = "Exif: " + orientation;
            } else if (orientation == 3) {
                matrix.postRotate(180);
                String rotationInfo = "Exif: " + orientation;
            } else if (orientation == 8) {
                matrix.postRotate(270);
                String rotationInfo = "Exif: " + orientation;
            }
            if (scaledBitmap != null) {
                // Creating the rotated copy with a filter lets the scaled bitmap be recycled right
                // after; a 90 or 270 degree turn swaps its width and height.
                Bitmap temp = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                compressedBitmaps.add(temp);
                scaledBitmap.recycle();
            }
        } catch (IOException e) {
            AppLogger.error(TAG, e.getMessage());
        }

        lastImagePath = imagePath;
        // Overwrites the file at imagePath with the newest compressed bitmap, so the queued path
        // ends up holding the JPEG.
        saveCompressedJpeg(compressedBitmaps.get(compressedBitmaps.size() - 1), lastImagePath);
    }


    /*Saves the bitmap as PNG in the app's attachment folder under the file name at the given position*/
    private void saveThumbnail(Bitmap bitmap, int position) {
        // Writes the bitmap as PNG (the quality argument has no effect on PNG) into the
        // app-private WoWAttachments directory under fileNameList's name at that position.
        // BitmapFactory detects the format from content, so loadBitmap reads the file back
        // whatever extension the name carries.
        ContextWrapper cw = new ContextWrapper(this.fragment.getContext());
        File folder = cw.getDir("WoWAttachments", Context.MODE_PRIVATE);
        String fullFileName = fileNameList.get(position);
        File mypath = new File(folder, fullFileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /* Receives a bitmap to store on disk as JPEG at provided path. */
    private void saveCompressedJpeg(Bitmap out, final String path) {
        // Write the file
        FileOutputStream fos;
        // Encodes at quality 95, then while the result exceeds maxFileSize re-encodes at 90, 85
        // and so on down to 50, and writes the last attempt even if it is still over the limit.
        // Example with a 1 MB limit: 1.4 MB at 95, 1.1 MB at 90 and 0.9 MB at 85 stops there and
        // 0.9 MB is written. A null bitmap writes nothing.
        try {
            if (out != null) {
                fos = new FileOutputStream(path);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                int initialJpegQuality = 95;
                out.compress(Bitmap.CompressFormat.JPEG, initialJpegQuality, baos);
                int jpegQuality = 90;

                while (baos.toByteArray().length > maxFileSize && jpegQuality >= 50) {
                    baos.reset();
                    out.compress(Bitmap.CompressFormat.JPEG, jpegQuality, baos);
                    String outCompressInfo = "Compression : " + jpegQuality + " : " + baos.toByteArray().length + " : " + out.getByteCount();
                    jpegQuality -= 5;
                }

                baos.writeTo(fos);
                fos.close();
            }
        } catch (IOException e) {
            AppLogger.error(TAG, e.getMessage());
        }
    }

    /**
     * gridView must have been set by bindGridView, addSinglePhoto or addPhotos before this is
     * called.
     */
    void hideGrid() {
        gridView.setVisibility(View.GONE);
    }

    /**
     * Recycles the thumbnails but leaves them in the list, so the grid must no longer draw them
     * after this call.
     */
    public void recycleBitmaps() {
        for (Bitmap thumbnail : thumbnails) {
            if (thumbnail != null && !thumbnail.isRecycled())
                thumbnail.recycle();
        }
    }

    /**
     * Throws IndexOutOfBoundsException when there are no thumbnails, and needs an adapter created
     * by bindGridView or onPostExecute.
     */
    void removeFirstThumbnail() {
        thumbnails.remove(0);
        adapter.notifyDataSetChanged();
    }

    /*
    Returns the file path that the media store holds for the given uri
     */
    public String getRealPathFromUri(Activity context, Uri contentUri) {
        // Queries the DATA column and returns the first row's value. That path is the identity key
        // for duplicate checks and for ListOfActualFileNames, and callers turn a null into the
        // text "null" with String.valueOf.
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String filePath = cursor.getString(column_index);
            String filePathInfo = "File path" + filePath;
            return filePath;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /*
    copies the content of the uri to a new image file and returns its path
     */
    public String copyToCacheFile(Uri fileUri) {

        // Copies the uri's content in 4096-byte chunks into a new file from createImageFile and
        // returns its absolute path, or null for a null uri or an IOException. Both streams are
        // closed quietly in finally whichever way the copy ends.
        if (fileUri == null) return null;

        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fis = new FileInputStream(fragment.getActivity().getContentResolver()
                    .openFileDescriptor(fileUri, "r").getFileDescriptor());
            String cacheFilePath = null;
            File cacheFile = createImageFile();

            cacheFilePath = cacheFile.getAbsolutePath();

            fos = new FileOutputStream(cacheFilePath);

            byte buf[] = new byte[4096];
            int readErr = -1;

            while ((readErr = fis.read(buf)) != -1) {
                fos.write(buf, 0, readErr);
            }

            return cacheFile.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            PhotoFragment.closeQuietly(fis);
            PhotoFragment.closeQuietly(fos);
        }
    }

    /*
    copies file from source to destination
     */
    public void copyFile(File sourceFile, File destFile) {
        // Does nothing when the source does not exist; otherwise transfers source.size() bytes
        // starting at position 0 into the destination. Any exception is printed, not thrown, so
        // the caller cannot tell whether the copy succeeded.
        if (!sourceFile.exists()) {
            return;
        }

        try {
            FileChannel source = new FileInputStream(sourceFile).getChannel();
            FileChannel destination = new FileOutputStream(destFile).getChannel();
            if (destination != null && source != null) {
                destination.transferFrom(source, 0, source.size());
            }
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }

        } catch (Exception fi) {
            fi.printStackTrace();
        }
    }

    /*
    deletes the directory together with its contents
     */
    public void deleteRecursively(File file) {
        // Only directories are deleted, together with their contents through FileUtils; a plain
        // file passed in is left untouched.
        if (file.isDirectory()) {
            try {
                FileUtils.deleteDirectory(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /*
    Shows photo source selection dialog
     */
    public void showPhotoSourceDialog() {
        // Shows the take/select/cancel popup; each option starts its flow and then dismisses the
        // dialog, and results come back to the fragment under REQUEST_CAMERA or REQUEST_OTHER.
        final Dialog dialog = new Dialog(fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_upload_photo_popup);
        dialog.show();

        LinearLayout takePhoto = dialog.findViewById(R.id.takePhotoLL);
        LinearLayout selectPhoto = dialog.findViewById(R.id.selectPhotoLL);
        Button cancel = dialog.findViewById(R.id.btnCancel);

        cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

        selectPhoto.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        launchGalleryPicker(fragment.getString(R.string.take_from_gallery));
                        dialog.dismiss();
                    }
                });

        takePhoto.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startCameraCapture(fragment.getString(R.string.take_from_camera));
                        dialog.dismiss();
                    }
                });
    }

    /*
    Launches device gallery photo picker
     */
    public void launchGalleryPicker(String title) {
        // Opens the media-store image picker with multiple selection allowed; several picks come
        // back as ClipData for getPickedUris, while a single pick may come back as getData for
        // onPhotoResult. The title is only used by the chooser below API 11.
        try {
            final Intent photoPickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            photoPickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            photoPickIntent.setType("image/*");
            if (Build.VERSION.SDK_INT < 11) {
                fragment.startActivityForResult(Intent.createChooser(photoPickIntent, title), REQUEST_OTHER);
            } else {
                photoPickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fragment.startActivityForResult(photoPickIntent, REQUEST_OTHER);
            }
        } catch (RuntimeException e) {
            // A missing picker activity or another runtime failure is logged and no picker is
            // shown.
            AppLogger.error(TAG, "Gallery failed to open: " + e.getLocalizedMessage());
        }
    }

    /*
    Creates a temporary image file with system datetime in filename
     */
    public File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // createTempFile adds random characters between prefix and suffix, so two calls within the
        // same second still get different names. If getExternalFilesDir returns null,
        // createTempFile falls back to the system temp directory, and an IOException makes this
        // method return null.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File path = fragment.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    path      /* directory */
            );

        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }

    /*
    Returns new uri's picked from gallery removed of duplicates
     */
    public List<Uri> getPickedUris(int requestCode, int resultCode, Intent data) {
        // Only multi-select results carried as ClipData are read; a result without ClipData
        // returns an empty list. The collected uris then go through removeDuplicateUris, which
        // also writes the mHasSameImagesRemoved code.
        List<Uri> uris = new ArrayList<>();

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_OTHER && data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
            uris = removeDuplicateUris(uris);
        }
        return uris;
    }

    /*
    Initialises the adapter for displaying the selected images in Grid view
     */
    public void bindGridView(View view) {
        // On the first bind (fileNames null) the names, dates, locations and source paths are
        // reloaded from preferences and the stored PNGs are decoded into thumbnails. On later
        // binds only the adapter is rebuilt, so the listener set earlier is reused. With nothing
        // stored, the split yields a single empty name, loadBitmap then tries to open the
        // directory itself and skips it, and the grid starts empty.
        gridView = (GridView) view;

        if (view != null) {
            if (fileNames == null) {        //if the data is not created earlier, get them from shared prefs
                preferences = fragment.getActivity().getPreferences(Context.MODE_PRIVATE);
                String savedFileNames = preferences.getString("ListOfFileName", "");
                fileNames = savedFileNames.trim().split(" ");
                listener = fragment;
                createdDates = removeCreatedDate(-1, false);
                latLngs = removeLatLng(-1, false);
                actualFileNames = removeActualFileName(-1, false);
                ContextWrapper cw = new ContextWrapper(this.fragment.getContext());
                // Retrieve image from the internal storage
                File folder = cw.getDir("WoWAttachments", Context.MODE_PRIVATE);
                for (String files : fileNames) {
                    loadBitmap(folder.getPath(), files.trim());
                }
            }
            adapter = new PhotoAdapter(fragment.getContext(), thumbnails);
            listener.onImagesUpdated(fileNames, true, createdDates, latLngs);
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(adapter);
        }
    }

    /*Loads already stored bitmaps from internal storage*/
    private void loadBitmap(String imageFileFolder, String imageFileName) {
        // Decodes the file into thumbnails; a missing or unreadable file is skipped silently,
        // while a file that opens but does not decode adds a null entry.
        Bitmap bitmap;
        File f = new File(imageFileFolder, imageFileName);
        try (FileInputStream in = new FileInputStream(f)) {
            bitmap = BitmapFactory.decodeStream(in);
            thumbnails.add(bitmap);
        } catch (IOException e) {

        }
    }

    /*
     * Reads the lat and lon data for the images picked
     * */
    private LatLng getLocation(Uri path, Activity context) {
        // Reads the LATITUDE and LONGITUDE columns of the first row. Any exception, including a
        // null cursor or a missing column, gives (0, 0). Example of the positivity rule: (52.1,
        // 4.3) is kept, while (52.1, -0.1) becomes (0, 0).
        Cursor cursor = null;
        double latitude = 0;
        double longitude = 0;

        try {
            String[] proj = {MediaStore.Images.Media.LATITUDE, MediaStore.Images.Media.LONGITUDE};
            cursor = context.getContentResolver().query(path, proj, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.LATITUDE);
            cursor.moveToFirst();
            latitude = cursor.getDouble(columnIndex);
            columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.LONGITUDE);
            cursor.moveToFirst();
            longitude = cursor.getDouble(columnIndex);
            if (latitude > 0 && longitude > 0)       //Unless both values are positive, 0,0 is assigned
                return new LatLng(latitude, longitude);
            else
                return new LatLng(0, 0);
        } catch (Exception e) {
            return new LatLng(0, 0);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Adds a single camera photo and starts compressing it
     */
    public void addSinglePhoto(PhotoUploadListener listener, String filePath, GridView gridView, final int createFileNameSequence, final Uri uri, int totalNumberOfImages) {
        // Queues a camera photo: the date comes from the file's last-modified time, the location
        // is fixed at (0, 0) and the source name is "111111" followed by the stored
        // NumberOfCameraClickedImages count, which is read here but not changed. The task is built
        // with compress false, so the file already at filePath is compressed in place rather than
        // copied from the uri first.
        preferences = fragment.getActivity().getPreferences(Context.MODE_PRIVATE);
        this.listener = listener;
        imagePaths.add(filePath);
        this.gridView = gridView;
        this.totalInternalImages = totalNumberOfImages;
        createdDates.add(new File(filePath).lastModified());
        latLngs.add(new LatLng(0, 0));
        int cameraClickPos = preferences.getInt("NumberOfCameraClickedImages", 0);
        actualFileNames.add("111111" + cameraClickPos);
        new ImageCompressAndDownloadHelper(false, uri).execute();
    }

    /**
     * Resolves the uri through the media store's DATA column and checks that file on disk.
     */
    public boolean fileExists(Uri uri) {
        String realPathFromUri = getRealPathFromUri(fragment.getActivity(), uri);
        File file = new File(realPathFromUri);
        return file.exists();
    }

    /**
     * Adds the picked gallery photos and starts compressing them
     */
    public void addPhotos(PhotoUploadListener listener, List<File> filesPaths, GridView gridView, final int createFileNameSequence, List<Uri> uris, int totalNumberOfImages) {
        // filesPaths and uris must be the same length and in the same order, since entry i of each
        // is paired. Each uri is queried for its date, location and source path before the batch
        // task starts, which processes uris.size() queued paths.
        this.listener = listener;
        selectedUris = uris;
        this.totalInternalImages = totalNumberOfImages;
        for (int i = 0; i < filesPaths.size(); i++) {
            imagePaths.add(filesPaths.get(i).getPath());
            createdDates.add(getDateTaken(selectedUris.get(i), fragment.getActivity()));
            latLngs.add(getLocation(selectedUris.get(i), fragment.getActivity()));
            String realPathFromUri = getRealPathFromUri(fragment.getActivity(), selectedUris.get(i));
            actualFileNames.add(String.valueOf(realPathFromUri));
        }
        this.gridView = gridView;
        new ImageCompressAndDownloadHelper(false, imagePaths, uris, true).execute();
    }

    /*Compresses the selected images in the background and refreshes the grid afterwards*/
    private class ImageCompressAndDownloadHelper extends AsyncTask<Void, Void, Void> {

        /**
         * Runs on a worker thread while reading and changing the outer class's lists and fields,
         * so those must not be changed from the UI until onPostExecute runs. The progress dialog
         * is created in the constructors on the calling thread.
         */
        ProgressDialog progressDialog = null;
        /**
         * When true, each uri is first copied into Pictures by saveUriToPictures and that copy
         * replaces the queued path; when false the queued path is compressed as it is.
         */
        boolean compress = false;
        List<Uri> uris = new ArrayList<>();
        @Keep
        List<String> fileList = new ArrayList<>();
        private boolean isBatch;

        ImageCompressAndDownloadHelper(boolean compress, List<String> fileList, List<Uri> uris, boolean isBatch) {
            progressDialog = new ProgressDialog(fragment.getActivity());
            this.compress = compress;
            this.fileList = fileList;
            this.uris = uris;
            this.isBatch = isBatch;
        }

        ImageCompressAndDownloadHelper(boolean compress, Uri uri) {
            progressDialog = new ProgressDialog(fragment.getActivity());
            this.compress = compress;
            this.uris.add(uri);
            this.isBatch = false;
        }

        /**
         * Processes uris.size() entries in batch mode and exactly one otherwise, starting at index
         * 0 of imagePaths. A null path marks the run as failed and is skipped, and
         * saveSelectionToPrefs runs after the loop even when some entries failed.
         */
        @Override
        protected Void doInBackground(Void... params) {
            int size = uris.size();
            if (!isBatch)
                size = 1;
            for (int i = 0; i < size; i++) {
                if (compress) {
                    imagePaths.set(i, saveUriToPictures(uris.get(i)));
                }
                if (imagePaths.get(i) != null) {
                    compressImage(imagePaths.get(i));
                } else {
                    success = false;
                    continue;
                }
            }
            saveSelectionToPrefs();
            return null;
        }

        /**
         * On success it reloads stored names and decodes existing PNGs. The new names' files are
         * written by saveThumbnail only after that loop, so their loads are skipped and the
         * appended compressedBitmaps take their places, keeping thumbnails in the same order as
         * fileNames. The parallel lists are then reloaded and a new adapter is set.
         */
        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
            if (success) {
                gridView.setVisibility(View.VISIBLE);
                ContextWrapper cw = new ContextWrapper(fragment.getContext());
                // Retrieve image from the internal storage
                File folder = cw.getDir("WoWAttachments", Context.MODE_PRIVATE);
                String savedFileNames = preferences.getString("ListOfFileName", "");
                fileNames = savedFileNames.trim().split(" ");
                for (String files : fileNames) {
                    loadBitmap(folder.getPath(), files.trim());
                }
                thumbnails.addAll(compressedBitmaps);
                for (int i = 0; i < fileNameList.size(); i++) {
                    saveThumbnail(compressedBitmaps.get(i), i);
                }
                createdDates = removeCreatedDate(-1, false);
                latLngs = removeLatLng(-1, false);
                actualFileNames = removeActualFileName(-1, false);
                adapter = new PhotoAdapter(fragment.getContext(), thumbnails);
                gridView.setAdapter(adapter);
                // The progress dialog is closed before the listener is told about the new images.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
                listener.onImagesUpdated(fileNames, true, createdDates, latLngs);
            } else {
                listener.onLoadFailed();
            }
        }

        /**
         * Runs on the UI thread before doInBackground, so the loading message is visible for the
         * whole compression.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(fragment.getString(R.string.loading_message));
            progressDialog.show();
        }
    }


    /*Adapter class used to display thumbnails of multiple images received*/
    final class PhotoAdapter extends BaseAdapter implements DialogHelper.TwoButtonListener, DialogHelper.OneButtonListener {

        /**
         * Holds the same list object as the outer thumbnails field, so removals made there show up
         * after notifyDataSetChanged.
         */
        private List<Bitmap> bitmaps = new ArrayList<>();
        private final LayoutInflater inflater;

        @Keep
        private Context mContext;

        /**
         * Position of the cell whose delete icon was tapped, stored because the dialog callback
         * only receives a button id.
         */
        private int selectedPosition;

        PhotoAdapter(Context context, List<Bitmap> mThumbnails) {
            inflater = LayoutInflater.from(context);
            bitmaps = mThumbnails;
            mContext = context;
        }

        @Override
        public int getCount() {
            return bitmaps.size();
        }

        @Override
        public Object getItem(int position) {
            return bitmaps.get(position);
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        /**
         * Inflates a fresh cell on every call instead of reusing convertView, with a fixed 400 px
         * image height and centre cropping. Tapping the image opens FullScreenImageFragment for
         * fileNames[position] on the back stack, so Back closes it; this relies on fileNames being
         * in the same order as the bitmaps.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            gridItemView = null;
            gridItemView = inflater.inflate(R.layout.grid_item, null);

            ImageView image = gridItemView.findViewById(R.id.ivBackground);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 400);
            image.setLayoutParams(lp);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageBitmap(bitmaps.get(position));

            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fullScreenImageFragment = new FullScreenImageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("FullScreenImageName", fileNames[position]);
                    fullScreenImageFragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.GridItemPreviewContainer, fullScreenImageFragment, "FULLIMAGE_FRAGMENT");
                    fragmentTransaction.addToBackStack("FULLIMAGE_FRAGMENT");
                    fragmentTransaction.commit();
                }
            });
            ImageView delImg = gridItemView.findViewById(R.id.closeImage);

            delImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position must be saved before the dialog opens, since onButtonClick has
                    // no other way to learn which image to delete.
                    selectedPosition = position;
                    DialogHelper.showTwoButtonDialog(fragment.getActivity(),
                            fragment.getActivity().getString(R.string.confirm_delete_title), fragment.getActivity().getString(R.string.confirm_delete_desc),
                            fragment.getActivity().getString(R.string.yes_button_label), fragment.getActivity().getString(R.string.no_button_label),
                            R.color.colorPrimary, PhotoAdapter.this, DELETE_CONFIRMATION);

                }
            });
            return gridItemView;
        }

        /**
         * Implementation of DialogHelper#TwoButtonListener method
         * to delete the selected image once the user confirms
         *
         * @param button - DELETE_CONFIRMATION confirms the deletion
         */
        @Override
        public void onButtonClick(int button) {
            // Deletes the stored PNG for selectedPosition, removes its name and writes the list
            // back, decrements the stored picture count, removes the same image from the dates,
            // locations, source names and thumbnails, and notifies the listener. Example: count 3
            // and names "a.jpg b.jpg c.jpg" with position 1 deletes b.jpg, stores "a.jpg c.jpg"
            // and 2, and passes internalSelection true.
            switch (button) {
                case DELETE_CONFIRMATION:
                    final String savedFileNames = preferences.getString("ListOfFileName", "");
                    fileNames = savedFileNames.split(" ");
                    final int remainingNumberOfImages = preferences.getInt(Constants.GET_TOTAL_NUMBER_OF_PICTURES, 0);
                    ContextWrapper cw = new ContextWrapper(fragment.getContext());
                    // Retrieve image from the internal storage
                    File folder = cw.getDir("WoWAttachments", Context.MODE_PRIVATE);
                    String fileName = fileNames[selectedPosition];
                    File fileToBeRemoved = new File(folder, fileName);
                    fileToBeRemoved.delete();
                    ArrayList<String> newCreatedDateList = new ArrayList<>(Arrays.asList(fileNames));
                    newCreatedDateList.remove(fileNames[selectedPosition]);
                    fileNames = newCreatedDateList.toArray(new String[0]);
                    String valueToSave = joinStrings(newCreatedDateList);
                    // Writes through the shared editor assigned by an earlier call, so preferences
                    // and preferencesEditor must already be set when the dialog is confirmed.
                    preferencesEditor.putString("ListOfFileName", valueToSave.trim()).apply();
                    preferencesEditor.putInt(Constants.GET_TOTAL_NUMBER_OF_PICTURES, remainingNumberOfImages - 1).apply();
                    createdDates = removeCreatedDate(selectedPosition, true);
                    latLngs = removeLatLng(selectedPosition, true);
                    actualFileNames = removeActualFileName(selectedPosition, true);
                    thumbnails.remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                    // internalSelection is false only when the count read before the delete was 1,
                    // i.e. the last counted picture was just removed.
                    listener.onImagesUpdated(fileNames, remainingNumberOfImages == 1 ? false : true, createdDates, latLngs);
                    break;
                default:
                    AppLogger.error(TAG, fragment.getString(R.string.default_block));
                    break;
            }
        }
    }

    /**
     * Callback to the host: onLoadFailed after a compression run that failed, and onImagesUpdated
     * after binding, after a successful run and after each delete.
     */
    public interface PhotoUploadListener {

        void onLoadFailed();

        /**
         * newFiles, createdDates and latLngs are the current stored lists in the same order;
         * internalSelection is true from binding and compression and false only from deleting the
         * last counted picture.
         */
        void onImagesUpdated(String[] newFiles, boolean internalSelection, List<Long> createdDates, List<LatLng> latLngs);
    }

}
