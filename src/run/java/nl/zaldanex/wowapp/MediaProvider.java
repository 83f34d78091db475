/*
 * Stand-in for the device's media store while the app runs under Robolectric: each photo of the
 * gallery, and each file scanned for the camera, gets a content address that answers the columns
 * the app asks for (path, date taken, place from the photo's EXIF) and opens the file.
 */
package nl.zaldanex.wowapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaProvider extends ContentProvider {
    public static final String AUTHORITY = "media";
    private final List<File> photos = new ArrayList<>();

    /** The content address of a photo file. */
    public Uri add(File photo) {
        photos.add(photo);
        return Uri.parse("content://" + AUTHORITY + "/external/images/media/" + (photos.size() - 1));
    }

    private File photo(Uri uri) {
        return photos.get(Integer.parseInt(uri.getLastPathSegment()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File photo = photo(uri);
        float[] place = new float[2];
        boolean located;
        try {
            located = new ExifInterface(photo.getPath()).getLatLong(place);
        } catch (IOException e) {
            located = false;
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            switch (projection[i]) {
                case MediaStore.Images.Media.DATA:
                    row[i] = photo.getPath();
                    break;
                case MediaStore.Images.Media.DATE_TAKEN:
                    row[i] = photo.lastModified();
                    break;
                case MediaStore.Images.Media.LATITUDE:
                    row[i] = located ? (double) place[0] : null;
                    break;
                case MediaStore.Images.Media.LONGITUDE:
                    row[i] = located ? (double) place[1] : null;
                    break;
                default:
                    row[i] = null;
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(photo(uri), ParcelFileDescriptor.parseMode(mode));
    }

    /** Scanning a file (as a camera intent with a file address asks) gives it a content address. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, add(new File(arg)));
        return out;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
