/*
 * Shows one roadwork. It loads the details (call id 5000), fills a list of label/value rows, sets
 * a status colour and draws the work's points, lines and polygons over a custom tile layer. A Done
 * button sends an UpdateRoadworkDates request (call id 5008), after an optional confirmation
 * dialog, and on success reopens WorkActivity with DoneButtonClicked set. The order of calls
 * matters: onCreateView reads the arguments and asks for the map, and only onMapReady sets mMap
 * and starts loading, because rendering draws on the map. All replies arrive in showResult, keyed
 * by call id.
 */
package nl.zaldanex.wowapp.workscreen.work;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nl.zaldanex.moorlibrary.AppLogger;
import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.DialogHelper;
import nl.zaldanex.moorlibrary.MoorPreferences;
import nl.zaldanex.moorlibrary.MoorUtils;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.Maintanance.MaintenanceActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.app.WowApplication;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.loginscreen.UserDataManager;
import nl.zaldanex.wowapp.loginscreen.loginbeans.GeometryList;
import nl.zaldanex.wowapp.loginscreen.loginbeans.LatLongList;
import nl.zaldanex.wowapp.splashscreen.AppSettingsManager;
import nl.zaldanex.wowapp.workscreen.WorkActivity;
import nl.zaldanex.wowapp.workscreen.beans.workbeans.RWDetails;
import nl.zaldanex.wowapp.workscreen.beans.workbeans.Roadwork;
import nl.zaldanex.wowapp.workscreen.beans.workbeans.UpdateRoadworkDatesRequest;
import nl.zaldanex.wowapp.workscreen.beans.workbeans.UpdateRoadworkDatesResponse;

public class WorkFragment extends BaseFragment implements GoogleMap.OnCameraIdleListener, OnMapReadyCallback {

    /**
     * The camera is pulled back to this zoom when it comes to rest above it, while onMapReady
     * allows zooming up to 20.
     */
    @Keep
    private final static float MAX_SUPPORTED_ZOOM = 19.0f;
    @Keep
    public final static String TAG = "WorkFragment";
    private View rootView;
    private TextView statusText;
    /**
     * The details loader (call 5000). It stays null until the first load, then it is reused so a
     * pending request can be picked up again instead of being sent twice.
     */
    private RoadworkDetailsLoader detailsLoader = null;
    /**
     * Created lazily on the first Done confirmation and reused for later sends under call id 5008.
     */
    private UpdateRoadworkDates updateRoadworkDates;
    private ImageView statusImage;
    private Button doneButton;
    /**
     * The cached details reply. Once it is set, loadRoadwork renders from it without a network
     * call, and showResult ignores any further 5000 replies.
     */
    private RWDetails rwDetails;
    private int roadworkId;
    /**
     * Read from the arguments. It is true when this screen was reopened after a successful Done,
     * and that keeps the Done button hidden.
     */
    private boolean doneButtonClicked = false;
    private MapView mapView;
    /**
     * A String.format pattern with three %d placeholders, filled in the order z, x, y for each
     * tile.
     */
    private String tileUrl;
    private GoogleMap mMap;
    /**
     * Read from the arguments. It is checked against Utils.CANDONECODES and passed on unchanged
     * when WorkActivity is reopened.
     */
    private int roadworkStatusId;
    /**
     * Assigned only inside updateDoneButton and only when the start date is in the past; otherwise
     * it keeps its previous value, starting as false.
     */
    private boolean doneVisibility;
    /**
     * Set to true after a successful date update, so a later updateDoneButton run does not show
     * the button again.
     */
    private boolean CanContinue;
    private View row;
    private View mapSection;
    /**
     * Extracted from rwDetails in showRoadworkDetails. It is read by the Done request and by the
     * dial click listeners.
     */
    private Roadwork roadwork;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The retained instance keeps rwDetails and both loaders across configuration changes,
        // while onCreateView still runs again and builds a fresh view.
        setRetainInstance(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is not attached here because the fragment framework adds the returned view to
        // the container itself.
        rootView = inflater.inflate(R.layout.fragment_work, container, false);

        doneButton = rootView.findViewById(R.id.btnDone);
        // getArguments() must be non-null. A missing key gives 0 here, and false for
        // DoneButtonClicked below.
        roadworkId = getArguments().getInt("RoadworkId");
        // The button starts hidden; updateDoneButton decides whether it appears once the details
        // are rendered.
        doneButton.setVisibility(View.GONE);
        doneButtonClicked = getArguments().getBoolean("DoneButtonClicked", false);
        roadworkStatusId = getArguments().getInt("RoadworkStatusId");

        statusText = rootView.findViewById(R.id.tvStatus);
        statusImage = rootView.findViewById(R.id.imgStatusImage);
        row = rootView.findViewById(R.id.RoadworkStatusBar);
        mapSection = rootView.findViewById(R.id.mapSection);


        // Map view

        mapView = rootView.findViewById(R.id.mapView);
        // MapView needs the fragment lifecycle forwarded to it: onCreate here, and onResume,
        // onPause and onDestroy in the overrides below.
        mapView.onCreate(savedInstanceState);


        // Dragging the status bar resizes the map section
        row.setOnTouchListener((v, event) -> {
            // Y is measured relative to the status bar row, so 50 or more means the finger has
            // moved below the bar and -50 or less means above it.
            int y_cord = (int) event.getY();

            if (event.getAction() == MotionEvent.ACTION_MOVE) {

                ViewGroup.LayoutParams layoutParams;
                // Each move event past the threshold changes the height by 30 px, for example 600
                // to 630 to 660. The code sets no upper limit on growth.
                if (y_cord >= 50) {
                    layoutParams = mapSection.getLayoutParams();
                    layoutParams.height = layoutParams.height + 30;
                } else if (y_cord <= -50) {
                    // Shrinking stops once the height is down to the map_layout_height dimension.
                    if (mapSection.getLayoutParams().height <= getResources().getDimension(R.dimen.map_layout_height)) {
                        // The event is consumed without a relayout, because the height did not
                        // change.
                        return true;
                    }
                    layoutParams = mapSection.getLayoutParams();
                    layoutParams.height = layoutParams.height - 30;
                }

                // requestLayout is needed because changing the LayoutParams height alone does not
                // resize the view.
                mapSection.requestLayout();
            }

            // Every event is consumed, including ACTION_DOWN, so the row keeps receiving the move
            // events that follow.
            return true;
        });

        tileUrl = AppSettingsManager.getInstance().getTilesServerUrl();

        // Turns a template such as "tiles/{z}/{x}/{y}.png" into "tiles/%d/%d/%d.png". Without that
        // exact placeholder, String.format ignores the coordinates and every tile asks for the
        // same URL.
        if(tileUrl.contains("{z}/{x}/{y}"))
            tileUrl = tileUrl.replace("{z}/{x}/{y}","%d/%d/%d");

        // The map arrives later in onMapReady, on the main thread.
        mapView.getMapAsync(this);

        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // mMap must be assigned before loadRoadwork runs at the end of this method, since
        // showRoadworkDetails adds markers and shapes to it.
        mMap = googleMap;
        // MAP_TYPE_NONE turns off the Google base map, so only the custom tile overlay and the
        // drawn shapes are visible.
        mMap.setMapType(GoogleMap.MAP_TYPE_NONE);
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.setMaxZoomPreference(20.0f);
        mMap.setMinZoomPreference(7.0f);
        mMap.setOnCameraIdleListener(this);

        // The Maps classes are initialised before BitmapDescriptorFactory is used for the marker
        // icons.
        MapsInitializer.initialize(getActivity());

        mMap.setOnMapLoadedCallback(() -> {
            // Tiles are requested at 512 by 512 pixels.
            UrlTileProvider tileProvider = new UrlTileProvider(512, 512) {

                @Override
                public synchronized URL getTileUrl(int x, int y, int z) {


                    // Locale.US keeps the digits ASCII whatever the device locale is. For example,
                    // z=15, x=16800, y=10800 fills the pattern as "15/16800/10800".
                    String s = String.format(Locale.US, tileUrl, z, x, y);

                    try {
                        return new URL(s);
                    } catch (MalformedURLException e) {
                        // A malformed URL becomes an AssertionError instead of a null result,
                        // which would simply mean there is no tile.
                        throw new AssertionError(e);
                    }
                }
            };
            mMap.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));
        });

        // Load Roadworks Details
        loadRoadwork();

    }

    /**
     * Marks the roadwork as updated by sending its id with IsUpdateStatus=true. The reply comes
     * back in showResult under call id 5008, where the progress bar shown here is stopped.
     * roadwork is non-null here because the button is only wired up after showRoadworkDetails has
     * found one.
     */
    private void updateRoadworkDates()
    {
        // The keypad is hidden so it does not cover the progress bar.
        Utils.hideSoftKeypad(rootView);
        UpdateRoadworkDatesRequest request = new UpdateRoadworkDatesRequest();
        request.setRequestId(roadwork.getId());
        request.setIsUpdateStatus(true);

        if (updateRoadworkDates == null) {
            updateRoadworkDates = new UpdateRoadworkDates(this, 5008);
        }

        updateRoadworkDates.updateRoadworkDates(request);
        Utils.showProgressBar(this, rootView);
    }

    /**
     * The dialog cannot be cancelled with back or an outside tap, so the user must choose Yes or
     * No.
     */
    private void showConfirmationDialog()
    {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.confirmation_dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(false);

        CheckBox checkBox = dialog.findViewById(R.id.doNotShowCheckBox);
        TextView no = dialog.findViewById(R.id.tvNoText);
        TextView yes = dialog.findViewById(R.id.tvYesText);

        // The preference is written on every toggle, even if the user then taps No, so the next
        // Done press skips the dialog.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> MoorPreferences.getInstance(WowApplication.getAppContext()).setBoolean("DO_NOT_SHOW_FLAG",isChecked));
        no.setOnClickListener(v -> dialog.dismiss());
        yes.setOnClickListener(v -> {
            // The request is sent before the dialog is dismissed.
            updateRoadworkDates();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * There are three cases: cached details are rendered directly; a request already in flight is
     * re-attached with isLoading(); otherwise a new call 5000 is started.
     */
    private void loadRoadwork()
    {
        if (rwDetails != null) {
            // This happens after the view is recreated on a retained instance, where the earlier
            // reply is reused without a new call.
            showRoadworkDetails();
        } else {
            if (detailsLoader != null) {
                // A loader exists but rwDetails has not arrived yet, so the pending task is
                // re-attached instead of sending a second request.
                detailsLoader.loadData(isLoading());
            } else {
                // The reply is delivered to showResult under id 5000, which also stops the
                // progress bar.
                detailsLoader = new RoadworkDetailsLoader(this, 5000);
                detailsLoader.requestRoadworkDetails(roadworkId);
                Utils.showProgressBar(this, rootView);
            }
        }
    }

    /**
     * Decides whether Done is shown. It runs only from showRoadworkDetails, after roadwork has
     * been set.
     */
    private void updateDoneButton()
    {
        if(roadwork != null && roadwork.getActualStartDate() != null)
        {
            // Characters 6 to 18 are read as a 13-digit millisecond count. A shorter string throws
            // StringIndexOutOfBoundsException, and non-digits there throw NumberFormatException.
            String d=roadwork.getActualStartDate().substring(6,19);
            long millis= Long.parseLong(d);

            // Done is only considered once the actual start time has passed.
            if(millis < System.currentTimeMillis())
            {
                // Visible only when the status is one of Utils.CANDONECODES and the user type is
                // not owner_readonly.
                doneVisibility= Utils.CANDONECODES.contains(roadworkStatusId)
                        && !UserDataManager.getInstance().getUserType().equals(UserDataManager.UserType.owner_readonly);
            }
        }

        // The button stays hidden after a successful update in this instance (CanContinue) and
        // when the screen was opened from an earlier Done (doneButtonClicked).
        if (doneVisibility && !CanContinue && !doneButtonClicked)
        {
            doneButton.setVisibility(View.VISIBLE);

            doneButton.setOnClickListener(v -> {
                // The confirmation dialog appears unless the user has ticked the checkbox in it,
                // which stores DO_NOT_SHOW_FLAG.
                if (!MoorPreferences.getInstance(activity).getBoolean("DO_NOT_SHOW_FLAG"))
                    showConfirmationDialog();
                else
                    updateRoadworkDates();
            });
        }

    }
    /**
     * Renders the roadwork into llRwDetails in a fixed order. Each field adds a row only when it
     * is non-null, and the request header always appears. It then sets the status colour and the
     * Done button, and draws the geometry on mMap.
     */
    private void showRoadworkDetails() {
        // The chain assumes rwDetails and its result wrapper are non-null; only the roadwork
        // itself is null-checked.
        roadwork = rwDetails.getGetRoadWorkMultipleGeometryDetailsResult().getRoadwork();

        if (roadwork != null) {

            statusText.setText(activity.getString(R.string.status_label) + " " + roadwork.getRoadWorkStatusTypeText());

            ViewGroup list = rootView.findViewById(R.id.llRwDetails);

            LayoutInflater inflater = getActivity().getLayoutInflater();

            View sView;
            TextView sName;
            TextView sValue;

            // The address gets its own header, and its item uses only the name column, up to three
            // lines, with the value view hidden.
            if (roadwork.getAddress() != null) {
                sView = inflater.inflate(R.layout.header, list, false);
                list.addView(sView);

                sName = sView.findViewById(R.id.tvHeaderName);
                sName.setText(R.string.location_label);

                sView = inflater.inflate(R.layout.my_list_item, list, false);
                list.addView(sView);

                sName = sView.findViewById(R.id.tvItemName);
                sName.setMaxLines(3);
                sName.setText(roadwork.getAddress());
                sName.setPadding(0,0,0,20);

                sValue = sView.findViewById(R.id.tvItemValue);
                sValue.setVisibility(View.GONE);
            }

            // The request header is always added, with the roadwork id formatted into the
            // roadwork_request_label string.
            sView = inflater.inflate(R.layout.header, list, false);
            list.addView(sView);

            sName = sView.findViewById(R.id.tvHeaderName);

            String text = String.format(activity.getString(R.string.roadwork_request_label), roadwork.getId());

            sName.setText(text);


            if (roadwork.getRoadworkRequestPSMOrganisationName() != null) {

                sView = inflater.inflate(R.layout.my_list_item, list, false);
                list.addView(sView);

                sName = sView.findViewById(R.id.tvItemName);
                sName.setText(R.string.psm_label);

                sValue = sView.findViewById(R.id.tvItemValue);
                sValue.setText(String.valueOf(roadwork.getRoadworkRequestPSMOrganisationName()));
            }

            // The telephone row is underlined with a phone icon. Tapping it opens the dialer with
            // the number filled in; ACTION_DIAL does not place the call itself.
            if (roadwork.RoadworkRequestPSMOrganisationTelephone() != null) {

                sView = inflater.inflate(R.layout.my_list_item, list, false);
                list.addView(sView);

                sName = sView.findViewById(R.id.tvItemName);
                sName.setText(R.string.PSM_Contact_Number);

                TextView mobile = sView.findViewById(R.id.tvItemValue);

                mobile.setText(roadwork.RoadworkRequestPSMOrganisationTelephone());
                mobile.setCompoundDrawablesWithIntrinsicBounds( R.drawable.phone_call, 0, 0, 0);
                mobile.setCompoundDrawablePadding(20);
                mobile.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

                mobile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The number is read again at tap time from the roadwork field, not from
                        // the text shown.
                        intent.setData(Uri.parse("tel:" + roadwork.RoadworkRequestPSMOrganisationTelephone()));
                        startActivity(intent);
                    }
                });
            }

            if (roadwork.getRoadworkRequestOwnerOrganisationName() != null) {

                sView = inflater.inflate(R.layout.my_list_item, list, false);
                list.addView(sView);

                sName = sView.findViewById(R.id.tvItemName);
                sName.setText(R.string.owner_label);

                sValue = sView.findViewById(R.id.tvItemValue);
                sValue.setText(String.valueOf(roadwork.getRoadworkRequestOwnerOrganisationName()));
            }

            if (roadwork.getRequesterUserFullName() != null) {

                sView = inflater.inflate(R.layout.my_list_item, list, false);
                list.addView(sView);

                sName = sView.findViewById(R.id.tvItemName);
                sName.setText(R.string.requestor_label);

                sValue = sView.findViewById(R.id.tvItemValue);
                sValue.setText(roadwork.getRequesterUserFullName());
            }

            if (roadwork.getRoadworkRequestOwnerContractorOrganisationName() != null) {

                sView = inflater.inflate(R.layout.my_list_item, list, false);
                list.addView(sView);

                sName = sView.findViewById(R.id.tvItemName);
                sName.setText(R.string.contractor_label);

                sValue = sView.findViewById(R.id.tvItemValue);
                sValue.setText(String.valueOf(roadwork.getRoadworkRequestOwnerContractorOrganisationName()));
            }

            // The foreman's name and mobile number rows are added independently, so either can
            // appear without the other.
            if (roadwork.getForeman() != null) {

                if (roadwork.getForeman().getName() != null) {

                    sView = inflater.inflate(R.layout.my_list_item, list, false);

                    list.addView(sView);

                    sName = sView.findViewById(R.id.tvItemName);
                    sName.setText(R.string.foreman_label);

                    sValue = sView.findViewById(R.id.tvItemValue);
                    sValue.setText(roadwork.getForeman().getName());
                }

                if (roadwork.getForeman().getMobilenumber() != null){

                    sView = inflater.inflate(R.layout.my_list_item, list, false);

                    list.addView(sView);

                    sName = sView.findViewById(R.id.tvItemName);
                    sName.setText(R.string.foreman_phone_label);

                    TextView mobile = sView.findViewById(R.id.tvItemValue);

                    mobile.setText(roadwork.getForeman().getMobilenumber());
                    mobile.setCompoundDrawablesWithIntrinsicBounds( R.drawable.phone_call, 0, 0, 0);
                    mobile.setCompoundDrawablePadding(20);
                    mobile.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

                    mobile.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:"+roadwork.getForeman().getMobilenumber()));
                                    // This dial intent adds CLEAR_TOP and NEW_TASK, unlike the
                                    // organisation telephone intent above.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });
                }

            }

            if (roadwork.getActualStartDate() != null) {

                sView = inflater.inflate(R.layout.my_list_item, list, false);
                list.addView(sView);

                sName = sView.findViewById(R.id.tvItemName);
                sName.setText(R.string.start_date_label);

                sValue = sView.findViewById(R.id.tvItemValue);
                // The server's JSON date string is converted to display text by
                // MoorUtils.jsonDateToDateTime.
                sValue.setText(MoorUtils.jsonDateToDateTime(roadwork.getActualStartDate()));
            }

            if (roadwork.getActualHandoverDate() != null) {

                sView = inflater.inflate(R.layout.my_list_item, list, false);
                list.addView(sView);

                sName = sView.findViewById(R.id.tvItemName);
                sName.setText(R.string.handover_date_label);

                sValue = sView.findViewById(R.id.tvItemValue);
                sValue.setText(MoorUtils.jsonDateToDateTime(roadwork.getActualHandoverDate()));
            }

            if (roadwork.getActualCompletedDate() != null) {
                sView = inflater.inflate(R.layout.my_list_item, list, false);
                list.addView(sView);

                sName = sView.findViewById(R.id.tvItemName);
                sName.setText(R.string.end_date_label);

                sValue = sView.findViewById(R.id.tvItemValue);
                sValue.setText(MoorUtils.jsonDateToDateTime(roadwork.getActualCompletedDate()));
            }

            if (roadwork.getSelfRepavingText() != null) {
                sView = inflater.inflate(R.layout.my_list_item, list, false);
                list.addView(sView);

                sName = sView.findViewById(R.id.tvItemName);
                sName.setText(R.string.repaving_label);

                sValue = sView.findViewById(R.id.tvItemValue);
                sValue.setText(roadwork.getSelfRepavingText());
            }

            if (roadwork.getWorkTypeText() != null) {
                sView = inflater.inflate(R.layout.my_list_item, list, false);
                list.addView(sView);

                sName = sView.findViewById(R.id.tvItemName);
                sName.setText(R.string.type_work_label);
                sValue = sView.findViewById(R.id.tvItemValue);
                sValue.setText(roadwork.getWorkTypeText());
            }

            if (roadwork.getPermitNumber() != null) {
                sView = inflater.inflate(R.layout.my_list_item, list, false);
                list.addView(sView);

                sName = sView.findViewById(R.id.tvItemName);
                sName.setText(R.string.permit_ref_number_label);

                sValue = sView.findViewById(R.id.tvItemValue);
                sValue.setText(roadwork.getPermitNumber());
            }

            if (roadwork.getOwnerReferenceNumber() != null) {
                sView = inflater.inflate(R.layout.my_list_item, list, false);

                list.addView(sView);

                sName = sView.findViewById(R.id.tvItemName);
                sName.setText(R.string.owner_internal_label);

                sValue = sView.findViewById(R.id.tvItemValue);
                sValue.setText(roadwork.getOwnerReferenceNumber());
            }

            if(roadwork.getIsCombiRoadwork() != null)
            {
                sView = inflater.inflate(R.layout.my_list_item, list, false);
                list.addView(sView);

                sName = sView.findViewById(R.id.tvItemName);
                sName.setText(R.string.combination_label);

                sValue = sView.findViewById(R.id.tvItemValue);
                // The Boolean is unboxed here, which is safe after the null check: true shows the
                // combi label and false shows the solo label.
                sValue.setText(roadwork.getIsCombiRoadwork() ? R.string.combi_label : R.string.solo_label);
            }

            // The colour sets are checked in the order green, red, yellow. A status in none of
            // them leaves the image as set by the layout.
            int status=roadwork.getRoadWorkStatusType();

            if (Utils.GREENSTATUSCODES.contains(status))
                statusImage.setImageResource(R.mipmap.green_ellipse);
            else if(Utils.REDSTATUSCODES.contains(status))
                statusImage.setImageResource(R.mipmap.red_ellipse);
            else if(Utils.YELLOWSTATUSCODES.contains(status))
                statusImage.setImageResource(R.mipmap.yellow_ellipse);

            // This must run after roadwork is assigned, since updateDoneButton reads its start
            // date.
            updateDoneButton();

            // markers
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLng latLng;

            // The geometry list must be non-null. The bounds builder collects the points of every
            // geometry, so the camera fits all of them together.
            for (GeometryList geoList : roadwork.getMultipleGeometrylist()) {

                List<LatLng> latLongs = new ArrayList<>();
                for (LatLongList currentMatch : geoList.getLatLongList()) {
                    latLng = new LatLng(currentMatch.getLatitude(), currentMatch.getLongitude());
                    latLongs.add(latLng);
                    builder.include(latLng);
                }

                // 1 = marker, 2 = line, 3 = polygon
                switch (geoList.getMapObjectId()) {
                    case 1:
                        mMap.addMarker(new MarkerOptions()
                                .position(latLongs.get(0))
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_icon)));
                        break;
                    case 2:
                        drawPolyline(latLongs);
                        break;
                    case 3:
                        drawPolygon(latLongs);
                        break;
                }

                // The camera is re-aimed after each geometry, so the last animation covers every
                // point. build() throws IllegalStateException if no point has been included yet.
                LatLngBounds bounds = builder.build();
                // The bounds are fitted into an area the width of the screen and one third of its
                // height, with 10 px padding; on a 1080x2400 screen that area is 1080x800.
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, getResources().getDisplayMetrics().widthPixels, (getResources().getDisplayMetrics().heightPixels / 3), 10));

            }

        } else {
            // Without a roadwork, nothing is rendered and the Done button stays hidden; only a log
            // entry is written.
            AppLogger.logInfo(WorkFragment.TAG, activity.getString(R.string.no_rw_available));
        }
    }

    /**
     * The polygon has a colorPrimaryDark outline and a colorPrimaryAlpha fill. A z-index of 1000
     * places it above overlays with a lower z-index.
     */
    public void drawPolygon(List<LatLng> latLongs) {
        Polygon polygon= mMap.addPolygon(new PolygonOptions()
                .addAll(latLongs)
                .strokeColor(getResources().getColor(R.color.colorPrimaryDark))
                .fillColor(getResources().getColor(R.color.colorPrimaryAlpha))
        );

        polygon.setZIndex(1000);
    }

    /**
     * The line is 5 px wide in colorPrimaryDark, and its z-index of 1000 keeps it above overlays
     * with a lower z-index.
     */
    public void drawPolyline(List<LatLng> latLongs) {
        Polyline polyline=  mMap.addPolyline(new PolylineOptions()
                .addAll(latLongs)
                .width(5)
                .color(getResources().getColor(R.color.colorPrimaryDark))
        );
        polyline.setZIndex(1000);
    }

    @Override
    public void onCameraIdle() {
        // mMap is null until onMapReady has run.
        if (mMap != null && mMap.getCameraPosition().zoom > MAX_SUPPORTED_ZOOM)
            mMap.animateCamera(CameraUpdateFactory.zoomTo(MAX_SUPPORTED_ZOOM));
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            super.onPause();
        }
        if (mapView != null) {
            // This forwards the pause to the MapView, as its lifecycle requires.
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
        // Every resume stores isResumedFromOtherTabs=true in the activity's private preferences.
        sharedPreferences.edit().putBoolean("isResumedFromOtherTabs", true).apply();

        // mapView is set in onCreateView, which runs before onResume.
        mapView.onResume();
        // A request that has not finished is re-attached through isLoading(), so its reply can
        // still reach this fragment.
        if (updateRoadworkDates != null && !updateRoadworkDates.getResult().isReady()) {
            updateRoadworkDates.loadData(isLoading());
        }
        if (detailsLoader != null && !detailsLoader.getResult().isReady()) {
            detailsLoader.loadData(isLoading());
        }
    }

    @Override
    public void onDestroyView() {
        // The fragment is retained, so each new view brings its own MapView; the old one goes
        // with its view.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Both loaders are released before super.onDestroy.
        if (detailsLoader != null)
            detailsLoader.destroyLoader();

        if (updateRoadworkDates != null)
            updateRoadworkDates.destroyLoader();

        super.onDestroy();
    }

    @Override
    public void showError(ResponseHolder msg) {
        // Status 301 or 302 opens MaintenanceActivity; any other error is reported. Both end the
        // progress bar.
        Utils.stopProgressBar(this);
        if (msg.getStatusCode() == 301 || msg.getStatusCode() == 302) {
            Intent maintenance = new Intent(activity, MaintenanceActivity.class);
            maintenance.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(maintenance);
        } else {
            DialogHelper.showOneButtonDialog(activity, activity.getString(R.string.error_label), activity.getString(R.string.server_problem), activity.getString(R.string.done_ok), R.color.colorPrimary, this, 0);
        }
    }

    @Override
    public void showResult(ResponseHolder msg) {
        // The call id tells the replies apart: 5000 is the details load and 5008 is the date
        // update.
        int callId = msg.getCallId();

        switch (callId) {
            case 5000:
                // Only the first details reply is used; a later one is dropped so the rows are not
                // added a second time.
                if (rwDetails == null) {
                    rwDetails = (RWDetails) msg.getResult();

                    showRoadworkDetails();
                }
                break;

            case 5008:
                UpdateRoadworkDatesResponse response = (UpdateRoadworkDatesResponse) msg.getResult();

                // The nested result getters must be non-null whenever the response itself is
                // non-null.
                if(response != null && response.getUpdateRoadworkDatesResult().getResult().getIsSuccess())
                {
                    // Disabling the button blocks a second submission while the new screen opens.
                    CanContinue=true;
                    doneButton.setEnabled(false);

                    // The extras use the same keys this fragment reads from its arguments, with
                    // DoneButtonClicked=true so Done stays hidden there.
                    Intent intent=new Intent(activity, WorkActivity.class);
                    intent.putExtra("RoadworkId", roadworkId);
                    intent.putExtra("RoadworkStatusId", roadworkStatusId);
                    intent.putExtra("DoneButtonClicked", true);
                    startActivity(intent);
                }

                break;

            default:
                // An unknown id returns before the progress bar is stopped.
                AppLogger.logError(WorkFragment.TAG, activity.getString(R.string.default_block));
                return;
        }

        // The progress bar is stopped for both ids, including when a second 5000 reply is ignored
        // or an update fails.
        Utils.stopProgressBar(this);
    }
}
