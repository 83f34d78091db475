/*
 * Lets a user gather up to ten photos for one roadwork, from the camera or from picked images, add
 * a note, and upload them one by one. A tap on the selection button or the label checks storage
 * and camera permission, then PhotoUploadHelper shows a source dialog. onActivityResult enforces
 * the ten-picture cap using a running count kept in SharedPreferences, copies picked images into
 * new files and hands them to the helper's grid. The helper reports back through onImagesUpdated,
 * which fills the index-aligned fileNames, createdDates and locations. Submit validates the note,
 * then startUpload sends one file per call through AttachmentUploadHelper, and showResult moves on
 * to the next file until all are sent.
 */
package nl.zaldanex.wowapp.workscreen.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import org.apache.commons.io.FileUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.DialogHelper;
import nl.zaldanex.moorlibrary.AppLogger;
import nl.zaldanex.moorlibrary.MoorUtils;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.Maintanance.MaintenanceActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.workscreen.beans.photobeans.Attachment;
import nl.zaldanex.wowapp.workscreen.beans.photobeans.UploadPhotoRequest;
import nl.zaldanex.wowapp.workscreen.beans.photobeans.UploadPhotoResponse;

/**
 * Serves as listener for dialog buttons, helper image updates, Saripaar validation results and
 * location updates, so each of those paths calls back into this one object.
 */
public class PhotoFragment extends BaseFragment implements DialogHelper.OneButtonListener, PhotoUploadHelper.PhotoUploadListener, Validator.ValidationListener, LocationListener {
    @Keep
    private final static String TAG = "PhotoFragment";
    /**
     * Saripaar checks this field when validate() runs; a note that is empty after trimming fails
     * and gets the error_empty_fields message inline via onValidationFailed.
     */
    @Order(1)
    @NotEmpty(messageResId = R.string.error_empty_fields, trim = true)
    private EditText noteText;
    private Button submitButton;
    private ImageView imageSelectionButton;
    /**
     * Together with a non-blank note, this enables the submit button; onValidationSucceeded also
     * requires it before any upload starts.
     */
    private boolean hasPhoto;
    private Validator validator;
    private int roadworkId;
    /**
     * Set true when the view is created and false on every resume; the first selection tap after a
     * resume sets it back and marks hasPhoto true.
     */
    private boolean isFresh;
    /**
     * Static, so the bitmap is shared by all instances; onDestroy recycles it.
     */
    private static Bitmap photoBitmap;
    private UploadPhotoResponse uploadResponse;
    private UploadPhotoRequest uploadRequest;
    private AttachmentUploadHelper requestHelper;
    private PhotoUploadHelper uploadHelper = null;
    private Uri photoUri;
    private View photoLabelView;
    private View photoAndNoteContainer;
    private View mainContainer;
    /**
     * Holds one entry per image, null where no coordinates are known, read with the same index as
     * fileNames and createdDates.
     */
    private List<Location> locations = new ArrayList<>();
    @Keep
    private Location mCurrentLocation;
    /**
     * Index of the next file to send; incremented on each server reply and reset to 0 when the
     * batch ends or a reply reports failure.
     */
    private int uploadIndex;
    /**
     * Image names relative to the external pictures directory, set by onImagesUpdated; null before
     * the helper reports and again after a batch ends.
     */
    private String[] fileNames;
    private LocationManager locationManager;
    private View rootView;
    private List<Uri> selectedUris = new ArrayList<>();
    private boolean resumedFromOtherTabs = false;
    private SharedPreferences preferences;
    /**
     * Mirrors the GET_TOTAL_NUMBER_OF_PICTURES preference, which onActivityResult keeps at ten or
     * less.
     */
    private int totalPictures;
    private List<Long> createdDates;
    /**
     * Dialog button ids passed to showCustomDialog and dispatched in onButtonClick.
     */
    @Keep
    public final static int SUCCESSFULLY_SAVED = 1;
    @Keep
    public final static int FAILED_SAVING = 2;
    /**
     * Permission request codes matched in onRequestPermissionsResult; they are a separate channel
     * from the dialog ids, so sharing the value 1 with SUCCESSFULLY_SAVED does not clash.
     */
    @Keep
    private final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    @Keep
    private final int REQUEST_ACCESS_LOCATION = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLogger.debug(TAG, "Camera Check onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLogger.debug(TAG, "Start onCreateView");
        rootView = inflater.inflate(R.layout.fragment_photo, container, false);
        // The activity's private preferences; clearPhotoState fetches the same file again to
        // remove the stored keys.
        preferences = getActivity().getPreferences(Context.MODE_PRIVATE);

        noteText = rootView.findViewById(R.id.tvNoteText);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        imageSelectionButton = rootView.findViewById(R.id.btnOpenCustomImageSelection);

        // Arguments must be present; if the key is missing, getInt yields 0.
        roadworkId = getArguments().getInt("RoadworkId");
        mainContainer = rootView.findViewById(R.id.svMainContainer);
        photoLabelView = rootView.findViewById(R.id.tvGetPhotoLabel);
        photoAndNoteContainer = rootView.findViewById(R.id.photoAndNoteContainer);
        validator = new Validator(this);
        validator.setValidationListener(this);
        isFresh = true;
        // The manager must be set before requestLocation runs below.
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // If either storage or camera permission is missing, both are requested and the source
        // dialog opens later, from onRequestPermissionsResult; otherwise a new helper is created
        // and the dialog opens at once.
        imageSelectionButton.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                uploadHelper = new PhotoUploadHelper(this);
                uploadHelper.showPhotoSourceDialog();
            }
            // After a resume isFresh is false, so the first tap here sets hasPhoto true again
            // before the button state is recomputed; later taps leave hasPhoto unchanged.
            if (!isFresh) {
                isFresh = true;
                hasPhoto = true;
            }
            updateSubmitButton();
        });
        // The label runs the same permission check and dialog flow as the selection button.
        photoLabelView.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                uploadHelper = new PhotoUploadHelper(this);
                uploadHelper.showPhotoSourceDialog();
            }
            if (!isFresh) {
                isFresh = true;
                hasPhoto = true;
            }
            updateSubmitButton();
        });

        // Starts location updates, or asks for location permission and starts them from the
        // permission callback.
        requestLocation();
        noteText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Rechecks the button on each edit, so it enables as soon as the note has a
                // non-space character and a photo is present.
                updateSubmitButton();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // validate() runs the field annotations and calls onValidationSucceeded or
                // onValidationFailed.
                validator.validate();
            }
        });

        // Because the instance is retained, photoUri survives a recreated view; when set, the
        // photo is decoded again and the note container is shown instead of the label.
        if (photoUri != null) {
            File file = new File(photoUri.getPath());
            BitmapFactory.Options options = new BitmapFactory.Options();
            photoBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            photoLabelView.setVisibility(View.GONE);
            photoAndNoteContainer.setVisibility(View.VISIBLE);
            hasPhoto = true;
        } else {
            photoLabelView.setVisibility(View.VISIBLE);
            photoAndNoteContainer.setVisibility(View.GONE);
            hasPhoto = false;
        }
        updateSubmitButton();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as photoUri, fileNames
        // and uploadHelper outlive the view, and onCreateView runs again on the same object.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedFromOtherTabs = preferences.getBoolean("isResumedFromOtherTabs", false);
        totalPictures = preferences.getInt(Constants.GET_TOTAL_NUMBER_OF_PICTURES, 0);
        // Any stored picture count above zero switches the button to the send label; zero shows
        // the save label.
        if (totalPictures > 0) {
            submitButton.setText(R.string.send_attachment_button_label);
        } else
            submitButton.setText(R.string.save_attachment_button_label);
        // When images are still known and the stored flag is set, the grid is bound again through
        // the uploadHelper from the earlier selection.
        if (fileNames != null && resumedFromOtherTabs) {
            if (fileNames.length != 0) {
                imageSelectionButton.setVisibility(View.VISIBLE);
                photoAndNoteContainer.setVisibility(View.VISIBLE);
                uploadHelper.bindGridView(mainContainer);
                updateSubmitButton();
            }
            imageSelectionButton.setVisibility(View.VISIBLE);
        }
        // A resume clears hasPhoto; a later selection tap (through isFresh) or onImagesUpdated
        // sets it again.
        isFresh = false;
        hasPhoto = false;
        // Reloads a request that was started earlier and whose result isn't ready yet, such as an
        // upload still in progress.
        if (requestHelper != null && !requestHelper.getResult().isReady()) {
            requestHelper.loadData(isLoading());
        }
    }

    @Override
    public void onDestroy() {
        // Stored keys and files are cleared before the bitmap is recycled, and location updates
        // are removed only when permission is held.
        clearPhotoState();
        if (photoBitmap != null)
            photoBitmap.recycle();
        if (null != requestHelper) {
            requestHelper.destroyLoader();
        }
        if (hasLocationPermission()) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppLogger.debug(TAG, "Camera Check onCreate " + "onSaveInstanceState");
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        AppLogger.debug(TAG, "Camera Check on act result");
        SharedPreferences.Editor editor = preferences.edit();
        // Every activity result resets the "resumed from other tabs" flag, cancelled or not.
        editor.putBoolean("isResumedFromOtherTabs", false).apply();
        // A cancelled result leaves the screen unchanged.
        if (resultCode != Activity.RESULT_CANCELED) {
            photoLabelView.setVisibility(View.GONE);
            photoAndNoteContainer.setVisibility(View.VISIBLE);
            imageSelectionButton.setVisibility(View.VISIBLE);

            // photoUri comes from the camera result and selectedUris from picked images; when
            // nothing was picked, the camera URI becomes the single entry.
            photoUri = uploadHelper.onPhotoResult(requestCode, resultCode, data);
            selectedUris = uploadHelper.getPickedUris(requestCode, resultCode, data);
            // A stored count from 1 to 3 shows an info dialog: 1 or 2 use the singular message and
            // 3 the plural one; 0 or 4 and above show none.
            int numberOfImagesRemoved = preferences.getInt("mHasSameImagesRemoved", 0);
            if (selectedUris.size() == 0) {
                if (photoUri != null) {
                    selectedUris.add(photoUri);
                }
            }
            // Info dialog
            if (numberOfImagesRemoved >= 1 && numberOfImagesRemoved < 4) {
                DialogHelper.showOneButtonDialog(activity, "", (numberOfImagesRemoved == 2 || numberOfImagesRemoved == 1)
                        ? activity.getString(R.string.same_image_removed_msg) : activity.getString(R.string.same_images_removed_msg),
                        activity.getString(R.string.done_ok), R.color.colorPrimary, this, 0);
            }
            // Cap example: with 7 stored and 3 chosen, 3 + 7 = 10 is accepted and 10 is stored;
            // with 4 chosen, 11 gets the long toast; with 10 already stored, the short toast shows
            // and nothing is added.
            if (selectedUris.size() != 0 || photoUri != null) {
                totalPictures = preferences.getInt(Constants.GET_TOTAL_NUMBER_OF_PICTURES, 0);
                if (totalPictures >= 10) {
                    Toast.makeText(getContext(), R.string.maximum_number_of_image, Toast.LENGTH_SHORT).show();
                } else if (selectedUris.size() + totalPictures <= 10) {


                    // The new running total is stored before the images are added to the grid.
                    editor.putInt(Constants.GET_TOTAL_NUMBER_OF_PICTURES, totalPictures + selectedUris.size());
                    editor.apply();

                    // Three paths: a camera request adds one photo in mode 1 and bumps the
                    // camera-click count; URIs starting with one of the three listed provider
                    // prefixes need the network and are copied in mode 2; a REQUEST_OTHER pick is
                    // copied in mode 3 without a network check.
                    if (selectedUris.get(0) != null && requestCode == PhotoUploadHelper.REQUEST_CAMERA) {
                        uploadHelper.addSinglePhoto(this, selectedUris.get(0).getPath(),
                                (GridView) mainContainer, 1, photoUri, totalPictures);
                        editor.putInt("NumberOfCameraClickedImages", preferences.getInt("NumberOfCameraClickedImages", 0) + 1).apply();
                    } else if (selectedUris.get(0) != null && (selectedUris.get(0).toString().startsWith("content://com.google.android.apps.photos.content") || selectedUris.get(0).toString().startsWith("content://com.sec.android.gallery3d.provider") || selectedUris.get(0).toString().startsWith("content://com.google.android.apps.photos.contentprovider"))) {
                        // Copying from these providers is attempted only while a network is
                        // available; otherwise an error toast shows.
                        if (!MoorUtils.isNetworkAvailable(activity)) {
                            AppLogger.debug(TAG, "Network not available");
                            Toast.makeText(getActivity(), R.string.error_label, Toast.LENGTH_SHORT).show();
                        } else {
                            // fileExists is asked about the first URI; when it says no,
                            // onLoadFailed shows the unavailable dialog and returns the screen to
                            // the label.
                            if (!uploadHelper.fileExists(selectedUris.get(0))) {
                                onLoadFailed();
                            } else {
                                final List<File> imagedFiles = new ArrayList<>();
                                // Each URI gets a fresh image file that receives a copy of its
                                // cached file, so imagedFiles[i] matches selectedUris[i].
                                for (int i = 0; i < selectedUris.size(); i++) {
                                    imagedFiles.add(uploadHelper.createImageFile());
                                    uploadHelper.copyFile(new File(uploadHelper.copyToCacheFile(selectedUris.get(i))), imagedFiles.get(i));
                                }
                                uploadHelper.addPhotos(this, imagedFiles,
                                        (GridView) mainContainer, 2, selectedUris, totalPictures);
                            }
                        }
                    } else if (selectedUris.get(0) != null && requestCode == PhotoUploadHelper.REQUEST_OTHER) {

                        if (!uploadHelper.fileExists(selectedUris.get(0))) {
                            onLoadFailed();
                        } else {
                            final List<File> imagedFiles = new ArrayList<>();

                            for (int i = 0; i < selectedUris.size(); i++) {
                                imagedFiles.add(uploadHelper.createImageFile());
                                uploadHelper.copyFile(new File(uploadHelper.copyToCacheFile(selectedUris.get(i))), imagedFiles.get(i));
                            }
                            uploadHelper.addPhotos(this, imagedFiles,
                                    (GridView) mainContainer, 3, selectedUris, totalPictures);
                        }
                    }

                    updateSubmitButton();
                } else {
                    Toast.makeText(getContext(), R.string.maximum_number_of_image, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onImagesUpdated(String[] imageNames, boolean hasSelectedPhoto, List<Long> createdDate, List<LatLng> latLngList) {
        fileNames = imageNames;
        hasPhoto = hasSelectedPhoto;
        createdDates = createdDate;
        // locations starts non-null, so this only guards the clear.
        if (locations != null)
            locations.clear();
        for (int i = 0; i < latLngList.size(); i++) {
            // An entry with any negative coordinate is treated as having no location and stored as
            // null. For example, (52.1, 4.3) becomes a Location, while (-1, -1) becomes null.
            if (latLngList.get(i).longitude >= 0.0 && latLngList.get(i).latitude >= 0.0) {
                locations.add(new Location(""));
                // get(i) refers to the element just added, because each iteration adds exactly one
                // entry.
                locations.get(i).setLatitude(latLngList.get(i).latitude);
                locations.get(i).setLongitude(latLngList.get(i).longitude);
            } else {
                // Keep the list aligned with the images; no location for this one
                locations.add(null);
            }
        }

        // The label follows whether the helper still reports a selected photo.
        if (hasPhoto) {
            submitButton.setText(R.string.send_attachment_button_label);
        } else
            submitButton.setText(R.string.save_attachment_button_label);
    }


    @Override
    public void onLoadFailed() {
        DialogHelper.showOneButtonDialog(activity, activity.getString(R.string.photo_unavailable),
                activity.getString(R.string.photo_unavailable_message),
                activity.getString(R.string.close_button), R.color.colorPrimary, this, 0);
        photoLabelView.setVisibility(View.VISIBLE);
        photoAndNoteContainer.setVisibility(View.GONE);
        this.photoUri = null;
    }

    /**
     * onPreExecute runs on the UI thread: it hides the keypad, shows progress and captures the
     * note. doInBackground reads the file and builds the JSON off that thread. onPostExecute sends
     * it back on the UI thread.
     */
    private void startUpload(final int index) {
        new AsyncTask() {
            private String fileName;
            private byte[] fileBytes;
            String note;

            private String requestJson;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                Utils.hideSoftKeypad(rootView);
                updateSubmitButton();
                Utils.showProgressBar(PhotoFragment.this, rootView);
                note = noteText.getText().toString();
            }

            @Override
            protected Object doInBackground(Object[] params) {
                // The path is the external pictures directory, plus "/", plus fileNames[index].
                fileBytes = readFileBytes(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/" + fileNames[index]);

                // The name is built from the current time in the day/month/year_hour:minute:second
                // pattern, between the "WoWApp_" prefix and ".jpg".
                fileName = "WoWApp_" + new SimpleDateFormat("dd/MM/yyyy_HH:mm:ss").format(System.currentTimeMillis()) + ".jpg";

                // An Attachment with coordinates is used only when this image has a location;
                // createdDates must have an entry at the same index in both cases.
                if (locations.get(index) != null) {
                    uploadRequest = new UploadPhotoRequest(roadworkId, new Attachment(fileName, note, fileBytes, false, locations.get(index).getLatitude(), locations.get(index).getLongitude(), createdDates.get(index)));
                } else {
                    uploadRequest = new UploadPhotoRequest(roadworkId, new Attachment(fileName, note, fileBytes, false, createdDates.get(index)));
                }
                requestJson = MoorUtils.toJson(uploadRequest);

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                if (requestHelper == null) {
                    // The helper is created once; its call id 5007 is the one showResult checks
                    // for.
                    requestHelper = new AttachmentUploadHelper(PhotoFragment.this, 5007);
                }
                requestHelper.uploadPhoto(requestJson);
            }
        }.execute();
    }

    @Override
    public void onValidationSucceeded() {
        // A valid note is not enough; an upload also needs hasPhoto.
        if (hasPhoto) {
            // uploadIndex is not reset by showError, so after a failed request the next submit
            // resumes at the same file.
            startUpload(uploadIndex);
        } else {
            Toast.makeText(getActivity(), R.string.no_photo_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Errors on an EditText are shown inline on that field; any other view gets a toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns an array the size of the file. Its bytes are read only when camera and storage
     * permission are both held; otherwise permission is requested from the activity with code 3,
     * and the array comes back unfilled.
     */
    public byte[] readFileBytes(String imagePathName) {
        File file = new File(imagePathName);
        if (!file.exists()) {
            AppLogger.debug(TAG, "File Does not exists");
        }
        // A missing file has length 0, which yields an empty array.
        byte[] b = new byte[(int) file.length()];


        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        } else {


            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                BufferedInputStream buf = new BufferedInputStream(in);
                buf.read(b, 0, b.length);
                buf.close();
            } catch (FileNotFoundException e1) {
            } catch (IOException e) {
                AppLogger.debug(TAG, "Bitmap conversion failed");
            }

        }
        return b;
    }

    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored, and any Throwable thrown by close is swallowed;
        // FullScreenImageFragment relies on this for its stream.
        if (closeable == null) return;

        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void showResult(ResponseHolder response) {
        // Each reply covers one file; replies with other call ids are only logged.
        if (response.getCallId() == 5007) {
            uploadResponse = (UploadPhotoResponse) response.getResult();
            updateSubmitButton();
            // Each reply, success or not, removes the first thumbnail and advances the index, so
            // the grid's first item stays the next file to send.
            uploadHelper.removeFirstThumbnail();
            uploadIndex++;
            Utils.stopProgressBar(PhotoFragment.this);
            if (uploadResponse.getAddAttchmentToRWResult().getResult().getIsSuccess()) {

                // Example: with 3 files, the third reply makes the index 3, which equals the
                // length, so the batch ends; otherwise the next file starts.
                if (uploadIndex == fileNames.length) {
                    uploadIndex = 0;
                    uploadHelper.hideGrid();
                    // update & remove preferences
                    clearPhotoState();
                    showSuccessDialog();
                    onImagesUpdated(null, false, new ArrayList<Long>(), new ArrayList<LatLng>());
                    imageSelectionButton.setVisibility(View.GONE);
                } else {
                    startUpload(uploadIndex);
                }
            } else {
                // A reply reporting failure ends the batch the same way; showSuccessDialog then
                // falls through to the failed dialog.
                uploadIndex = 0;
                uploadHelper.hideGrid();
                clearPhotoState();
                showSuccessDialog();
                onImagesUpdated(null, false, new ArrayList<Long>(), new ArrayList<LatLng>());

            }
        } else {
            AppLogger.error(TAG, activity.getString(R.string.default_block));
        }
    }

    @Override
    public void showError(ResponseHolder response) {
        // A 301 or 302 status opens the maintenance screen with CLEAR_TOP; any other error
        // re-enables the button, stops progress and shows the failed dialog.
        if (response.getStatusCode() == 301 || response.getStatusCode() ==
                302) {
            // Show the maintenance screen
            Intent intent = new Intent(activity, MaintenanceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            updateSubmitButton();
            Utils.stopProgressBar(this);
            showFailedDialog();
        }

    }

    /**
     * Removes the stored counts and lists, each apply also committing the earlier removes on the
     * same editor. The private directory and the external pictures directory are emptied, and the
     * helper's bitmaps recycled, only when uploadHelper exists.
     */
    private void clearPhotoState() {
        SharedPreferences preferences1 = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences1.edit();
        editor.remove(Constants.GET_TOTAL_NUMBER_OF_PICTURES);
        editor.remove("ListOfFileName").apply();
        editor.remove("ListOfCreatedDates").apply();
        editor.remove("ListOfLatLongs").apply();
        editor.remove("ListOfActualFileNames").apply();
        editor.remove("NumberOfCameraClickedImages").apply();
        ContextWrapper cw = new ContextWrapper(getContext());
        File directory = cw.getDir("WoWAttachments", Context.MODE_PRIVATE);
        if (uploadHelper != null) {
            if (directory != null) {
                uploadHelper.deleteRecursively(directory);
            }
            File file = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (file != null && file.isDirectory()) {
                try {
                    FileUtils.cleanDirectory(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            uploadHelper.recycleBitmaps();
        }
    }

    /**
     * A note of only spaces trims to length 0, so the button stays disabled even with a photo.
     */
    private void updateSubmitButton() {
        submitButton.setEnabled(noteText.getText().toString().trim().length() > 0
                && hasPhoto);
    }

    @Override
    public void onButtonClick(int buttonId) {
        // SUCCESSFULLY_SAVED resets the note, views and stored state; FAILED_SAVING keeps
        // everything so the user can submit again; any other id is logged.
        switch (buttonId) {
            case SUCCESSFULLY_SAVED:
                noteText.setText("");
                photoLabelView.setVisibility(View.VISIBLE);
                photoAndNoteContainer.setVisibility(View.GONE);
                updateSubmitButton();
                clearPhotoState();
                hasPhoto = false;
                photoUri = null;
                break;
            case FAILED_SAVING:
                //Do nothing
                break;
            default:
                AppLogger.error(TAG, activity.getString(R.string.default_block));
        }
    }

    private boolean hasLocationPermission() {
        // Both fine and coarse permission must be granted.
        return (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestLocation() {
        if (hasLocationPermission()) {
            Criteria criteria = new Criteria();

            // The best enabled provider under default criteria is asked for updates at least 2000
            // ms and 5 m apart.
            String provider = locationManager.getBestProvider(criteria, true);
            locationManager.requestLocationUpdates(provider, 2000, 5, this);
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_ACCESS_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ACCESS_LOCATION:
                // Updates start only when both results are granted; a denied first result shows a
                // toast, while a granted first and denied second does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        requestLocation();
                    }
                } else {
                    Toast.makeText(activity, R.string.permissions_are_not_granted, Toast.LENGTH_SHORT).show();
                }
                break;

            case REQUEST_WRITE_EXTERNAL_STORAGE:
                // Follows the same pattern as the location case: both grants open the photo source
                // dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        uploadHelper = new PhotoUploadHelper(this);
                        uploadHelper.showPhotoSourceDialog();
                    }
                } else {
                    Toast.makeText(activity, R.string.permissions_are_not_granted, Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    private void showSuccessDialog() {
        // The success dialog needs a stored response that reports success; anything else shows the
        // failed dialog.
        if (uploadResponse != null && uploadResponse.getAddAttchmentToRWResult() != null
                && uploadResponse.getAddAttchmentToRWResult()
                .getResult().getIsSuccess()) {
            Utils.showCustomDialog(activity, activity.getString(R.string.success_title),
                    activity.getString(R.string.success_desc_photos),
                    activity.getString(R.string.close_button), R.color.colorPrimary,
                    R.mipmap.done_icon, this, SUCCESSFULLY_SAVED);
        } else {
            showFailedDialog();
        }

    }

    private void showFailedDialog() {
        Utils.showCustomDialog(activity, activity.getString(R.string.failed_title),
                activity.getString(R.string.failed_desc),
                activity.getString(R.string.close_button), R.color.colorPrimary,
                R.mipmap.failed_icon, this, FAILED_SAVING);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null fixes are ignored, so the last known location is kept.
        if (location != null)
            mCurrentLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != locationManager) {
            // Updates stop on pause and are requested again only from onCreateView or after a
            // location grant.
            locationManager.removeUpdates(this);
        }
    }

}
