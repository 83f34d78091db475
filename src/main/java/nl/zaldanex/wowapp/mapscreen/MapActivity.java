/*
 * Shows roadworks on a map built from tiles at a configured URL, with address and roadwork-number
 * search, device-location tracking and menu actions for logout, switching organisation and about
 * dialogs. Each onResume asks RWDetailsHelper (call id 5005) for the roadwork list, and showResult
 * passes it to drawRoadworks. That method rebuilds the cluster items, the status-by-position map
 * and the polygon and polyline shapes, then hands the items to setupClusterManager. Address search
 * goes through AddressHelper (call id 5009) and ends in a result list under the search view. The
 * followLocation flag is shared by the camera, search and location callbacks and decides whether
 * GPS fixes recentre the map.
 */
package nl.zaldanex.wowapp.mapscreen;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import nl.zaldanex.moorlibrary.AppLogger;
import nl.zaldanex.moorlibrary.BaseHelper;
import nl.zaldanex.moorlibrary.DialogHelper;
import nl.zaldanex.moorlibrary.MapBaseActivity;
import nl.zaldanex.moorlibrary.MoorPreferences;
import nl.zaldanex.moorlibrary.MoorUtils;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.Maintanance.MaintenanceActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.app.WowApplication;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.loginscreen.ChangeOrganisationActivity;
import nl.zaldanex.wowapp.loginscreen.LoginActivity;
import nl.zaldanex.wowapp.loginscreen.RWDetailsHelper;
import nl.zaldanex.wowapp.loginscreen.UserDataManager;
import nl.zaldanex.wowapp.loginscreen.loginbeans.GeometryList;
import nl.zaldanex.wowapp.loginscreen.loginbeans.GetListOfRWDetailsResponse;
import nl.zaldanex.wowapp.loginscreen.loginbeans.LatLongList;
import nl.zaldanex.wowapp.loginscreen.loginbeans.RoadworkList;
import nl.zaldanex.wowapp.loginscreen.loginbeans.UserValidateResponse;
import nl.zaldanex.wowapp.splashscreen.AppSettingsManager;
import nl.zaldanex.wowapp.workscreen.WorkActivity;

/**
 * The activity is the target of every map, cluster, location and dialog callback it registers, so
 * all of them share one set of fields and run on the UI thread.
 */
public class MapActivity extends MapBaseActivity implements OnMapReadyCallback, ClusterManager.OnClusterClickListener,
        ClusterManager.OnClusterItemClickListener<LocationClusterItem>, ClusterManager.OnClusterItemInfoWindowClickListener<LocationClusterItem>,
        DialogHelper.OneButtonListener, GoogleMap.OnCameraIdleListener, LocationListener, GoogleMap.OnPolygonClickListener,
        GoogleMap.OnPolylineClickListener, DialogHelper.TwoButtonListener {

    @Keep
    public static final String TAG = "MapActivity";
    /**
     * Fallback centre, used at zoom 7 only when location permission was not granted at map-ready
     * time and the loaded roadwork list is empty.
     */
    private static final LatLng defaultLocation = new LatLng(52.3167, 5.55);

    private LocationManager locationManager;

    /**
     * Maps each cluster item to the roadwork it came from; it is cleared and refilled on every
     * drawRoadworks pass, one entry per drawable geometry.
     */
    private HashMap<LocationClusterItem, RoadworkList> roadworkByItem;

    //cluster manager class to manage clusters of roadwork items
    private ClusterManager<LocationClusterItem> clusterManager;

    //cluster of roadwork items, to be added on map
    private ArrayList<LocationClusterItem> clusterItems;
    /**
     * Read by the info window adapter to fill its view, so it must be set before a window is
     * drawn; it is set from marker clicks and from currentItem after a search focus.
     */
    private LocationClusterItem selectedItem; // Current selected Marker //
    private SearchView searchView;
    private View loadingView;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;
    /**
     * Created on the first address search with call id 5009, which is how showResult recognises
     * its responses.
     */
    private AddressHelper apiHelper;
    private Dialog infoDialog;
    /**
     * Printf-style pattern filled with zoom, x and y in that order by the tile provider.
     */
    private String tileUrlFormat;

    // Helper //
    private RWDetailsHelper roadworkDetailsHelper = null;
    /**
     * When true, each location fix recentres the map. Searches, cluster zooms and user gestures
     * set it to false; onResume, API-driven camera moves and each roadwork load set it back to
     * true.
     */
    private boolean followLocation = true;
    private ListView resultsList;

    private GetListOfRWDetailsResponse roadworkDetailsResponse;

    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;
    private AddressResponse addressResponse;

    /**
     * Status id per marker position, handed to MoorMapClusterRenderer; when two geometries start
     * at the same point, the later one overwrites the earlier.
     */
    private Map<LatLng, Integer> statusByLatLng = new HashMap<>();
    private ArrayList<RoadworkList> roadworks;

    /**
     * The map allows one level more (20), but onCameraIdle animates back to 19; a cluster tapped
     * at 19 or above opens a list dialog instead of zooming.
     */
    @Keep
    private static final float MAX_SUPPORTED_ZOOM = 19;
    /**
     * Dialog call ids 1 to 5 come back through onButtonClick; they are separate from the
     * permission request code, which also equals 1.
     */
    @Keep
    private static final int LOGOUT_CONFIRMATION = 1;
    @Keep
    public static final int ABOUT_US_CONFIRMATION = 2;
    @Keep
    private static final int SWITCH_GPS_ON = 3;
    @Keep
    public static final int ABOUT_APP = 4;
    @Keep
    private static final int LOGOUT_CONFIRMATIONAFTERUPGRADE = 5;
    /**
     * Matched in onRequestPermissionsResult to recognise the location permission request made in
     * onMapReady.
     */
    @Keep
    private final int REQUEST_ACCESS_LOCATION = 1;
    /**
     * Set only in onMapReady when both location permissions are already granted; while it is
     * false, drawRoadworks moves the camera to fit the roadworks itself.
     */
    private boolean locationPermissionGranted = false;
    /**
     * Stays true until the user opens location settings from the GPS prompt; after that each
     * onResume calls enableMyLocation again.
     */
    private boolean gpsPromptPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Also runs in onResume, so the upgrade prompt can appear on first creation and again on
        // each return while the stored flag is false.
        checkUpgradeFlag();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setLogo(R.mipmap.map_screen_logo);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setTitle("");
        }

        tileUrlFormat = AppSettingsManager.getInstance().getTilesServerUrl();

        // Turns a template such as ".../{z}/{x}/{y}.png" into ".../%d/%d/%d.png" for
        // String.format; a URL without that exact placeholder is kept as is and then requests the
        // same address for every tile.
        if (tileUrlFormat.contains("{z}/{x}/{y}")) {
            tileUrlFormat =
                    tileUrlFormat.replace("{z}/{x}/{y}", "%d/%d/%d");
        }

        roadworkByItem = new HashMap<>();
        clusterItems = new ArrayList<>();

        // The map comes back later through onMapReady, so googleMap stays null until then; the
        // code that reads it checks for null.
        mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
        mapFragment.getMapAsync(this);

        loadingView = findViewById(R.id.loadingContainer);
        loadingImage = findViewById(R.id.ivLoadingImage);
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        searchView = findViewById(R.id.searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String queryString) {
                // An empty submit does nothing, which also covers the empty query set by
                // onAddressSelected.
                if (queryString.length() > 0) {
                    Utils.hideSoftKeypad(getCurrentFocus());

                    // A digits-only query is treated as a roadwork id, but only once items are
                    // loaded; before the first load, even "123" goes to the address search.
                    if (isNumeric(queryString) && clusterItems != null && !clusterItems.isEmpty()) {

                        try {
                            // Digit strings too long for an int throw NumberFormatException, which
                            // the catch reports as "not found".
                            int queryNumber = Integer.parseInt(queryString);
                            boolean isFound = false;
                            // The loop does not stop at the first match: a roadwork with several
                            // geometries has several items with the same id, and each match calls
                            // focusItem, so the last one stays focused.
                            for (LocationClusterItem locationClusterItem : clusterItems) {
                                if (locationClusterItem.getmRoadworkId() == queryNumber) {
                                    focusItem(locationClusterItem);
                                    followLocation = false;
                                    isFound = true;
                                }
                            }
                            if (!isFound) {
                                Toast.makeText(getApplicationContext(), getString(R.string.Roadwork_not_found), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            AppLogger.debug(TAG, e.getMessage());
                            Toast.makeText(getApplicationContext(), getString(R.string.Roadwork_not_found), Toast
                                    .LENGTH_LONG).show();
                        }
                    } else {
                        if (resultsList != null) {
                            resultsList.setVisibility(View.GONE);
                        }
                        // Hides any old result list first; the new list appears in
                        // showAddressResults once response 5009 arrives.
                        searchAddress(queryString);
                        followLocation = false;
                    }
                }
                // Returning false lets the SearchView also run its default submit handling.
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // Collapses the view itself and returns true, so the default close handling is
                // skipped.
                searchView.onActionViewCollapsed();
                if (resultsList != null) {
                    resultsList.setVisibility(View.GONE);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_map, menu);

        // Adds a letter icon to the action bar when BASE_URL is one of three known test or
        // development endpoints; any other endpoint only logs.
        switch (Constants.BASE_URL) {
            case "https://acc.service.example/v3.1.0/Service.svc/json/":
                addStatusIcon(menu, R.drawable.letter_a);
                break;
            case "http://tst.service.example/v3.1.0/Service.svc/json/":
                addStatusIcon(menu, R.drawable.letter_t);
                break;
            case "http://10.0.2.2:10584/Service.svc/json/":
                addStatusIcon(menu, R.drawable.letter_d);
                break;
            default:
                AppLogger.debug(TAG, "Not a test server");
                break;
        }

        // Switching organisation is offered only when the user has at least one linked user; a
        // null list hides it too.
        if (UserDataManager.getInstance().getLinkedUsers() != null && UserDataManager.getInstance().getLinkedUsers().size() != 0) {
            menu.findItem(R.id.action_change_user).setVisible(true);
        } else {
            menu.findItem(R.id.action_change_user).setVisible(false);
        }

        return true;
    }

    /**
     * Adds an untitled item that is always shown as an action, so only the icon appears.
     */
    private void addStatusIcon(Menu menu, int resId) {
        MenuItem statusImage = menu.add("");
        statusImage.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        statusImage.setIcon(resId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_about_us:
                showAboutUsDialog();
                return true;
            case R.id.action_logout:
                promptLogout();
                return true;
            case R.id.action_change_user:
                changeOrganisation();
                return true;
            case R.id.action_about_app:
                showAboutApp();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;

        // MAP_TYPE_NONE draws no base map, so what shows comes from the tile overlay added below.
        googleMap.setMapType(GoogleMap.MAP_TYPE_NONE);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        // Set to 20 so a pinch can overshoot; onCameraIdle then pulls the camera back to 19.
        googleMap.setMaxZoomPreference(MAX_SUPPORTED_ZOOM + 1);
        googleMap.setMinZoomPreference(7);

        // Location is enabled at once only when both permissions are already granted; otherwise
        // both are requested and the answer comes in onRequestPermissionsResult.
        if ((ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            enableMyLocation();
            locationPermissionGranted = true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION
                    , android.Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_ACCESS_LOCATION);
        }

        // 512-pixel tiles fetched from tileUrlFormat; a null URL means the map shows no tile for
        // that position.
        UrlTileProvider tileProvider = new UrlTileProvider(512, 512) {
            private boolean isZoomOutOfRange(int zoom) {
                return zoom < 0 || zoom > 21;
            }

            @Override
            public synchronized URL getTileUrl(int x, int y, int zoom) {
                // For zoom 10, x 525, y 336, a pattern ".../%d/%d/%d.png" becomes
                // ".../10/525/336.png"; Locale.US keeps the digits ASCII.
                String tileCoords = String.format(Locale.US, tileUrlFormat, zoom, x, y);
                // Zoom levels outside 0 to 21 get no tile.
                if (isZoomOutOfRange(zoom)) {
                    return null;
                }
                try {
                    return new URL(tileCoords);
                } catch (MalformedURLException e) {
                    return null;
                }
            }
        };

        googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));

        // Uses the move reason to keep followLocation in step: a developer animation (search
        // focus, cluster zoom) stops following, an API animation turns it back on, and any other
        // reason, such as a gesture, stops it as well.
        googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
                    showingItemInfo = false;
                    followLocation = false;
                } else if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION) {
                    followLocation = true;
                } else {

                    // A gesture that starts at zoom 16 or below removes the search info marker;
                    // closer in it stays.
                    if (googleMap.getCameraPosition().zoom <= 16) {
                        if (infoMarker != null) {
                            infoMarker.remove();
                        }
                    }
                    followLocation = false;
                }
            }
        });

        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng arg0) {
                // Tapping empty map closes the search info marker and the address result list.
                if (infoMarker != null) {
                    infoMarker.remove();
                }
                if (resultsList != null) {
                    resultsList.setVisibility(View.GONE);
                }
            }
        });
    }

    //configure cluster manager to show cluster items on map with help of markers
    private void setupClusterManager() {
        // Needs googleMap, so drawRoadworks calls it only after onMapReady; the manager and its
        // listeners are set up once, and the items are passed in again on every call.
        if (googleMap != null) {
            if (clusterManager == null) {
                clusterManager = new ClusterManager<>(this, googleMap);
                // From here on, marker-click, info-window and info-window-click events on the map
                // go to the cluster manager; camera-idle comes here first and is passed on to it.
                googleMap.setOnCameraIdleListener(this);
                googleMap.setOnMarkerClickListener(clusterManager);
                googleMap.setInfoWindowAdapter(clusterManager.getMarkerManager());
                googleMap.setOnInfoWindowClickListener(clusterManager);

                // Shape clicks go to onPolygonClick and onPolylineClick, which zoom to the shape's
                // points.
                googleMap.setOnPolygonClickListener(this);
                googleMap.setOnPolylineClickListener(this);

                clusterManager.setOnClusterClickListener(this);
                clusterManager.setOnClusterItemClickListener(this);
                clusterManager.setOnClusterItemInfoWindowClickListener(this);

                clusterManager.setRenderer(new MoorMapClusterRenderer(this, googleMap, statusByLatLng, clusterManager));
            }
            // Runs on every call, so each redraw passes the rebuilt clusterItems list.
            if (clusterItems != null) {
                clusterManager.clearItems();
                clusterManager.addItems(clusterItems);
                clusterManager.cluster();

                clusterManager.getMarkerCollection().setInfoWindowAdapter(new RoadworkInfoWindowAdapter());
            }
        }

    }

    //function to make camera movements to different latlng
    private void moveToLatLng(LatLng latLng) {
        // Centres the map at once, then animates to zoom 18 at the same point.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
    }

    /*function to build cluster items from locations obtained in response*/
    private void addRoadworkItem(LatLngBounds.Builder boundBuilder, RoadworkList roadwork, LatLng latLng) {
        // One cluster item per geometry, placed at the geometry's first point and carrying
        // address, status text, id, status id and start date for the info window.
        LocationClusterItem locationClusterItem = new LocationClusterItem(latLng.latitude
                , latLng.longitude
                , roadwork.getAddress()
                , roadwork.getRoadWorkStatusTypeText(), roadwork.getId(), roadwork.getRoadWorkStatusTypeId(),
                roadwork.getRoadWorkStartDate());

        // The bounds builder collects every item position so drawRoadworks can fit the camera to
        // all roadworks.
        boundBuilder.include(latLng);
        clusterItems.add(locationClusterItem);
        statusByLatLng.put(latLng, roadwork.getRoadWorkStatusTypeId());
        roadworkByItem.put(locationClusterItem, roadwork);
    }

    /*function to handle click events on the info window of a cluster item,
    opens the work screen for the item*/
    @Override
    public void onClusterItemInfoWindowClick(LocationClusterItem item) {
        // Opens WorkActivity with the item's id and status id as "RoadworkId" and
        // "RoadworkStatusId".
        if (item != null) {
            Intent intent = new Intent(this, WorkActivity.class);
            intent.putExtra("RoadworkId", item.getmRoadworkId());
            intent.putExtra("RoadworkStatusId", item.getmStatusId());
            startActivity(intent);
        }
    }

    //function to remember the clicked cluster item
    @Override
    public boolean onClusterItemClick(LocationClusterItem locationClusterItem) {
        // Only records the tapped item so the info window adapter can read it; it returns false.
        selectedItem = locationClusterItem;
        return false;
    }

    //Shows the items of a cluster in a dialog at max zoom, otherwise zooms in on the cluster
    @Override
    public boolean onClusterClick(Cluster cluster) {
        // At zoom 19 or above the items are shown in a list dialog; below that, the camera zooms
        // one level in on the cluster, for example from 17.4 to 18.4 over 1000 ms.
        float zoom = googleMap.getCameraPosition().zoom;
        if (zoom >= MAX_SUPPORTED_ZOOM) {
            ArrayList<LocationClusterItem> clusterItems = (ArrayList<LocationClusterItem>) cluster.getItems();
            ArrayList<LocationClusterItem> distinctClusterItems = new ArrayList<>();

            //Checking with roadwork Id so that cluster doesnt have duplicated values
            Set<Integer> uniqueIds = new HashSet<>();
            // Keeps the first item for each roadwork id, so a roadwork with several geometries in
            // the cluster is listed once, in cluster order.
            for (LocationClusterItem locationClusterItem : clusterItems) {
                boolean isDuplicate = false;
                for (int id : uniqueIds) {
                    if (locationClusterItem.getmRoadworkId() == id) {
                        isDuplicate = true;
                        break;
                    }
                }
                if (!isDuplicate) {
                    uniqueIds.add(locationClusterItem.getmRoadworkId());
                    distinctClusterItems.add(locationClusterItem);
                }
            }
            // The dialog has no title, a transparent background and full width, and holds a
            // ListView of the distinct items; the field keeps it so onDestroy can dismiss it.
            infoDialog = new Dialog(this);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setContentView(R.layout.common_custom_dialog);
            infoDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ListView listView = new ListView(this);
            listView.setAdapter(new RoadworkListAdapter(this, distinctClusterItems));
            infoDialog.setContentView(listView);
            infoDialog.show();
        } else {
            // Returning true in both branches marks the click as handled.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), zoom + 1), 1000, null);
        }
        return true;
    }

    /**
     * Finishes the map so it is not left behind the organisation screen.
     */
    private void changeOrganisation() {
        startActivity(new Intent(this, ChangeOrganisationActivity.class));
        finish();
    }

    //function which makes search of address
    private void searchAddress(String queryString) {
        if (apiHelper == null) {
            // Responses come back to showResult with call id 5009.
            apiHelper = new AddressHelper(this, 5009);
        }

        // Only spaces are percent-encoded before the query goes to the helper.
        queryString = queryString.replaceAll(" ", "%20");
        apiHelper.lookupAddress(queryString);
        // The spinner stays up until showResult handles response 5009, or showError an error.
        showLoading();
    }

    //function to show the found addresses in a list below the search view
    private void showAddressResults() {
        // Sizes the result list to the search view's current width, with height wrapping its rows,
        // so it lines up under the search box.
        resultsList = findViewById(R.id.listViewOfLocations);
        resultsList.setVisibility(View.VISIBLE);
        TextView locationItem = findViewById(R.id.locationItem);
        final int searchViewWidth = searchView.getWidth();
        android.view.ViewGroup.LayoutParams params = resultsList.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = searchViewWidth;
        resultsList.setLayoutParams(params);
        resultsList.requestLayout();
        // An empty address list gives a "location not found" toast and hides the list; otherwise
        // each row shows one AddressText.
        List<Addresses> addresses = addressResponse.getAddressFromTextResult().Addresses;
        if (addresses.size() == 0) {
            Toast.makeText(this, R.string.location_not_found, Toast.LENGTH_LONG).show();
            resultsList.setVisibility(View.GONE);
        } else {
            List<String> addressItems = new ArrayList<>();
            for (Addresses address : addresses) {
                addressItems.add(address.AddressText);
            }
            ArrayAdapter<String> arrayAdapter =
                    new ArrayAdapter<>(this, R.layout.location_item, R.id.locationItem, addressItems);
            resultsList.setAdapter(arrayAdapter);
            // The tapped row index is used directly as an index into the response's address list
            // in onAddressSelected.
            resultsList.setOnItemClickListener((adapterView, view, i, l) -> onAddressSelected(i));
        }

    }

    /**
     * Fills the standard info window frame with the selected item's address, status, id, start
     * date and a coloured status dot.
     */
    public class RoadworkInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        private final View infoView;

        /**
         * The view is inflated once and refilled on every getInfoContents call, so it always shows
         * the item from the latest call.
         */
        RoadworkInfoWindowAdapter() {
            infoView = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // Returning null here makes the map use the default frame around getInfoContents.
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {

            // After a search focus, the first window drawn shows currentItem; the flag is then
            // cleared so later windows go back to the item set by marker clicks.
            if (currentItem != null && showingItemInfo) {
                selectedItem = currentItem;
                showingItemInfo = false;
            }
            TextView tvAddress = infoView.findViewById(R.id.tvAddress);
            TextView tvStatusText = infoView.findViewById(R.id.tvStatusText);
            TextView tvRoadworkId = infoView.findViewById(R.id.tvRWID);
            ImageView statusImage = infoView.findViewById(R.id.statusImage);
            TextView tvStartDateText = infoView.findViewById(R.id.tvStartDateText);

            tvAddress.setText(selectedItem.getmAddress());
            tvStatusText.setText(selectedItem.getmStatus());

            tvRoadworkId.setText(String.valueOf(selectedItem.getmRoadworkId()));
            tvStartDateText.setText(MoorUtils.jsonDateToDate(selectedItem.getmStartDate()));

            //Setting status images based on marker
            Integer statusId = selectedItem.getmStatusId();
            statusImage.setVisibility(View.VISIBLE);
            // Status ids are checked against the green, red and yellow sets in that order; an id
            // in none of them hides the dot.
            if (Utils.GREENSTATUSCODES.contains(statusId)) {
                statusImage.setImageResource(R.mipmap.green_ellipse);
            } else if (Utils.REDSTATUSCODES.contains(statusId)) {
                statusImage.setImageResource(R.mipmap.red_ellipse);
            } else if (Utils.YELLOWSTATUSCODES.contains(statusId)) {
                statusImage.setImageResource(R.mipmap.yellow_ellipse);
            } else {
                statusImage.setVisibility(View.GONE);
            }

            return infoView;
        }
    }

    //caps the zoom level and passes the event on to the cluster manager
    @Override
    public void onCameraIdle() {

        // Snaps any overshoot past zoom 19 back to 19, then forwards the event to the cluster
        // manager, which needs it to update clusters.
        if (googleMap != null) {
            if (googleMap.getCameraPosition().zoom > MAX_SUPPORTED_ZOOM) {
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(MAX_SUPPORTED_ZOOM));
            }

            if (clusterManager != null) {
                clusterManager.onCameraIdle();
            }
        }
    }

    //function to check if the query is a number, if yes it is looked up as a roadwork id
    private boolean isNumeric(String str) {
        // Only digits count, so "-5" or "12a" goes to the address search.
        return TextUtils.isDigitsOnly(str);
    }

    //callback from the helpers with a successful result
    @Override
    public void showResult(ResponseHolder response) {
        // Responses are routed by call id: 5009 is the address search and 5005 is the roadwork
        // list.
        switch (response.getCallId()) {
            case 5009:
                addressResponse = (AddressResponse) response.getResult();
                hideLoading();
                showAddressResults();
                break;

            case 5005:
                roadworkDetailsResponse = (GetListOfRWDetailsResponse) response.getResult();
                // When the result is null, nothing is redrawn, but the spinner is still hidden and
                // following is turned back on.
                if (roadworkDetailsResponse.getGetListOfRoadworkDetailsResult() != null) {
                    roadworks = (ArrayList<RoadworkList>) roadworkDetailsResponse.getGetListOfRoadworkDetailsResult()
                            .getRoadworkList();
                    drawRoadworks();
                }

                followLocation = true;
                hideLoading();
                break;
            default:
                AppLogger.warn(TAG, "In default case");
                break;
        }
    }

    /**
     * get called when an error with code is found, opens the maintenance screen for status codes 301 and 302
     */
    @Override
    public void showError(ResponseHolder response) {


        // Every error ends the spinner; status codes 301 and 302 also open the maintenance screen
        // with CLEAR_TOP.
        hideLoading();
        if (response.getStatusCode() == 301 || response.getStatusCode() == 302) {
            Intent intent = new Intent(getApplicationContext(), MaintenanceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Animates to the smallest bounds that hold every point, with 200 px padding; an empty list or
     * a map that is not ready does nothing.
     */
    private void zoomToBounds(List<LatLng> latLngList) {
        AppLogger.debug(TAG, "LatLongList : " + latLngList.toString());
        if (googleMap != null && !latLngList.isEmpty()) {
            LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();
            for (LatLng latLng : latLngList) {
                boundBuilder.include(latLng);
            }

            LatLngBounds bound = boundBuilder.build();
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bound, 200));
        }
    }


    /**
     * Called at each search and each resume; hideLoading runs when either response arrives in
     * showResult, or an error in showError.
     */
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        if (loadingAnimation != null) {
            loadingAnimation.start();
        }
    }

    public void hideLoading() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Calls From DialogHelper. Function to access response on clicking confirmation dialog
     */
    @Override
    public void onButtonClick(int callId) {
        // Dispatch for the dialogs shown with this activity as listener; the number is the call id
        // given when the dialog was shown.
        switch (callId) {

            case LOGOUT_CONFIRMATION:
                logoutUser();
                break;
            case ABOUT_US_CONFIRMATION:
                openAboutUrl();
                break;
            case SWITCH_GPS_ON:
                openLocationSettings();
                break;
            // The about-app dialog is information only, so its button does nothing.
            case ABOUT_APP:
                break;
            case LOGOUT_CONFIRMATIONAFTERUPGRADE:
                logoutUser();
                break;
            default:
                AppLogger.warn(TAG, "In default case");
                break;
        }
    }

    /**
     * function prompt warning message to logout the user
     */
    private void promptLogout() {
        // The Yes button comes back as LOGOUT_CONFIRMATION and logs the user out.
        DialogHelper.showTwoButtonDialog(this, getString(R.string.logout_title), getString(R.string.logout_message), getString(R
                        .string.yes_button_label),
                getString(R.string.no_button_label), R.color.colorPrimary, this, LOGOUT_CONFIRMATION);
    }

    /**
     * function remove user details from sharedPreference and redirect to login screen for
     * authentication back
     */
    private void logoutUser() {
        // Removes the stored "CONF_INFO" and "USER_INFO" entries, opens LoginActivity with
        // CLEAR_TOP and NEW_TASK, and finishes this screen.
        MoorPreferences.getInstance(this).removeValue("CONF_INFO");
        MoorPreferences.getInstance(this).removeValue("USER_INFO");

        Intent loginActivity = new Intent(this, LoginActivity.class);
        loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(loginActivity);
        finish();
    }

    /**
     * function check for upgrade, and prompt message in case not upgrade yet
     */
    private void checkUpgradeFlag() {

        // A missing or false "UPGRADE_FLAG" preference triggers the prompt.
        boolean isUpdated = MoorPreferences.getInstance(WowApplication.getAppContext()).getBoolean("UPGRADE_FLAG");


        if (!isUpdated) {
            promptUpgrade();
        }
    }

    /**
     * function prompt for upgrade if not upgraded yet
     */
    private void promptUpgrade() {
        // Its only button returns LOGOUT_CONFIRMATIONAFTERUPGRADE, so accepting the prompt always
        // logs the user out.
        DialogHelper.showOneButtonDialog(this, getString(R.string.logout_title), getString(R.string
                        .logout_Upgrade_message),
                getString(R.string.done_ok), R.color.colorPrimary, this, LOGOUT_CONFIRMATIONAFTERUPGRADE);
    }

    /**
     * Checks that Google Play services are available and shows an error dialog otherwise.
     */
    private boolean checkPlayServices() {
        // On failure it shows the Play services error dialog and returns false, and
        // enableMyLocation then adds its own toast.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
            return false;
        }
        return true;
    }

    /**
     * function prompt about us dialog is called on click of about us in the menu
     */
    private void showAboutUsDialog() {
        // Yes opens the about URL in a browser through openAboutUrl.
        DialogHelper.showTwoButtonDialog(this, getString(R.string.about_us_title), getString(R.string.about_us_message),
                getString(R.string.yes_button_label), getString(R.string.no_button_label), R.color.colorPrimary, this, ABOUT_US_CONFIRMATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result (fine location) is checked for the grant; the map-ready check
        // guards against the answer arriving before onMapReady.
        switch (requestCode) {
            case REQUEST_ACCESS_LOCATION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (googleMap != null) {
                        // Returns without doing anything if neither permission is held.
                        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                        // With GPS off, the user is asked to open location settings; with GPS on,
                        // only the my-location layer is enabled here, and no updates are requested
                        // until enableMyLocation runs.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            // Prompt the user to turn on location settings
                            promptEnableGps();
                        } else {
                            googleMap.setMyLocationEnabled(true);
                        }
                    }

                } else {
                    // Shown when the request was cancelled (empty results) or fine location was
                    // denied.
                    Toast.makeText(this, R.string.my_location_error, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Turns on the my-location layer, jumps to the last known position at zoom 19 and subscribes
     * to updates. With GPS off it only prompts, and the call comes back from onResume once the
     * user has visited settings.
     */
    private void enableMyLocation() {
        if (googleMap != null) {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                promptEnableGps();
                return;
            }

            String errorMessage = "";
            if (!checkPlayServices()) {
                errorMessage = "Play services are not available";
            } else {
                if ((ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                        || (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    googleMap.setMyLocationEnabled(true);

                    // Empty criteria with enabledOnly true picks the best provider that is
                    // currently enabled.
                    Criteria criteria = new Criteria();
                    String bestProvider = locationManager.getBestProvider(criteria, true);
                    Location location = locationManager.getLastKnownLocation(bestProvider);
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        LatLng latLng = new LatLng(latitude, longitude);
                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        googleMap.animateCamera(CameraUpdateFactory.zoomTo(MAX_SUPPORTED_ZOOM));
                    }

                    // Fixes come at least 2000 ms and 3 m apart into onLocationChanged until
                    // onPause removes them.
                    locationManager.requestLocationUpdates(bestProvider, 2000, 3, this);
                } else {
                    errorMessage = getString(R.string.permissions_are_not_granted);
                }
            }

            // Exactly one toast for either failure; the empty default means success.
            if (!errorMessage.isEmpty()) {
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Follows the device only while followLocation is true, recentring and zooming to 18 on
        // each fix.
        if (followLocation) {
            LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
            moveToLatLng(position);
            followLocation = true;
        }
    }

    /**
     * Provider status and enable/disable changes are not acted on.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    protected void onResume() {
        // Each resume re-checks the upgrade flag, turns following on, retries unfinished helper
        // loads and then always starts a fresh roadwork load with the spinner shown.
        super.onResume();
        checkUpgradeFlag();
        followLocation = true;
        if (apiHelper != null && !apiHelper.getResult().isReady()) {
            apiHelper.loadData(isLoading());
        }
        if (roadworkDetailsHelper != null && !roadworkDetailsHelper.getResult().isReady()) {
            roadworkDetailsHelper.loadData(isLoading());
        }
        showLoading();
        if (!gpsPromptPending) {
            enableMyLocation();
        }
        // The roadwork helper is created on the first resume with call id 5005.
        if (roadworkDetailsHelper == null) {
            roadworkDetailsHelper = new RWDetailsHelper(this, 5005);
        }
        roadworkDetailsHelper.loadRwDetails();

    }

    @Override
    protected void onPause() {
        // Stops location updates while the screen is hidden; enableMyLocation has to run again to
        // resume them.
        super.onPause();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onDestroy() {
        // Releases what the activity owns: location updates, the search info marker, an open
        // cluster dialog and both helpers' loaders.
        super.onDestroy();
        if ((ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && locationManager != null) {
            locationManager.removeUpdates(this);
        }
        if (this.infoMarker != null) {
            this.infoMarker.remove();
        }
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }
        if (apiHelper != null) {
            apiHelper.destroyLoader();
        }

        if (roadworkDetailsHelper != null) {
            roadworkDetailsHelper.destroyLoader();

        }
    }

    private void openAboutUrl() {
        // Opens Constants.ABOUT_US_URL with whatever app handles ACTION_VIEW.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(Constants.ABOUT_US_URL));
        startActivity(i);
    }

    /**
     * Yes comes back as SWITCH_GPS_ON and opens location settings.
     */
    private void promptEnableGps() {
        DialogHelper.showTwoButtonDialog(this, getString(R.string.gps_label), getString(R.string.enable_gps_prompt), getString(R
                        .string.yes_button_label),
                getString(R.string.no_button_label), R.color.colorPrimary, this, SWITCH_GPS_ON);
    }

    private void openLocationSettings() {
        // Clearing the flag makes the next onResume call enableMyLocation, so location starts once
        // the user returns from settings.
        gpsPromptPending = false;
        Intent onGPS = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(onGPS);
    }

    /**
     * Every drawn roadwork polygon is appended here.
     */
    public List<Polygon> polygons = new ArrayList<>();

    public void addPolygon(List<LatLng> latLngList) {
        // Clickable, so taps reach onPolygonClick; z-index 1000 draws it above shapes with a lower
        // z-index.
        Polygon polygon = googleMap.addPolygon(new PolygonOptions().addAll(latLngList)
                .strokeColor(getResources().getColor(R.color.colorPrimaryDark))
                .clickable(true)
                .fillColor(getResources().getColor(R.color.colorPrimaryAlpha)));

        polygon.setZIndex(1000);
        polygons.add(polygon);
    }

    /**
     * Every drawn roadwork polyline is appended here.
     */
    public List<Polyline> polylines = new ArrayList<>();

    public void addPolyline(List<LatLng> latLngList) {
        // A 5 px line in the primary dark colour, clickable and at z-index 1000 like the polygons.
        Polyline polyline = googleMap.addPolyline(new PolylineOptions().addAll(latLngList)
                .width(5)
                .clickable(true)
                .color(getResources().getColor(R.color.colorPrimaryDark)));

        polyline.setZIndex(1000);
        polylines.add(polyline);
    }

    private void drawRoadworks() {


        // Runs when response 5005 arrives, and only once the map exists. Each geometry adds one
        // cluster item at its first point, plus a shape for lines and polygons.
        if (googleMap != null) {

            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            // The three collections and the shapes are emptied first so each load shows only the
            // latest list.
            clusterItems.clear();
            statusByLatLng.clear();
            roadworkByItem.clear();
            for (Polyline polyline : polylines) {
                polyline.remove();
            }
            polylines.clear();
            for (Polygon polygon : polygons) {
                polygon.remove();
            }
            polygons.clear();

            for (RoadworkList roadwork : roadworks) {
                List<GeometryList> geometryLists = roadwork.getMultipleGeometrylist();
                for (GeometryList geo : geometryLists) {

                    List<LatLng> latLongList = new ArrayList<>();
                    for (LatLongList latLongListArr : geo.getLatLongList()) {
                        latLongList.add(new LatLng(latLongListArr.getLatitude(),
                                latLongListArr.getLongitude()));
                    }

                    // The first point is the marker position for all shape types, including lines
                    // and polygons.
                    LatLng latLng = latLongList.get(0);
                    // Type 1 (point) draws no shape but still gets a marker; 2 draws a polyline; 3
                    // draws a polygon.
                    switch (geo.getMapObjectId()) {
                        case 1:
                            // Draw point
                            break;
                        case 2:
                            // Draw line
                            addPolyline(latLongList);
                            break;
                        case 3:
                            // Draw polygon
                            addPolygon(latLongList);
                            break;
                        default:
                            // Unknown types skip the rest of the loop body, so they get no marker
                            // and are left out of the bounds.
                            continue;
                    }

                    addRoadworkItem(builder, roadwork, latLng);
                }

            }
            // Items are passed to the cluster manager only after the whole list has been rebuilt.
            setupClusterManager();

            // With location permission granted, the camera follows the device instead; without it,
            // the camera fits all roadworks with 100 px padding or falls back to the default
            // centre.
            if (!locationPermissionGranted) {
                if (!clusterItems.isEmpty()) {
                    LatLngBounds bound = builder.build();
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bound, 100));
                } else {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 7));
                }
            }
        }
    }

    /**
     * The item focused by the roadwork-number search, used by showMarkerInfo and for the first
     * info window drawn after it.
     */
    LocationClusterItem currentItem = null;
    /**
     * True between showMarkerInfo and the next info window drawn, or until a developer animation
     * starts; this decides whether currentItem replaces selectedItem.
     */
    boolean showingItemInfo = false;
    /**
     * The extra marker placed by a search focus; only one exists at a time and it is removed on
     * map taps, low-zoom gestures and destroy.
     */
    Marker infoMarker;

    private void showMarkerInfo() {

        // Adds a marker with the status icon at the focused item, at z-index -100 so it draws
        // under the other markers, and opens its info window at once.
        MarkerOptions markerOptions = new MarkerOptions().position(currentItem.getPosition()).icon(BitmapDescriptorFactory.fromResource(getStatusMarkerIcon(currentItem.getmStatusId()))).zIndex(-100);
        RoadworkInfoWindowAdapter infoWindowAdapter = new RoadworkInfoWindowAdapter();
        if (infoMarker != null) {
            infoMarker.remove();
        }
        // Replaces the map's info window adapter, and below its click listener, which were set to
        // the cluster manager's in setupClusterManager.
        googleMap.setInfoWindowAdapter(infoWindowAdapter);
        showingItemInfo = true;
        infoMarker = googleMap.addMarker(markerOptions);
        infoMarker.setTag(currentItem);
        infoMarker.showInfoWindow();
        // A click opens WorkActivity for the marker's tagged item, falling back to selectedItem
        // when the tag is null.
        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                LocationClusterItem item = (LocationClusterItem) marker.getTag();
                Intent intent = new Intent(MapActivity.this, WorkActivity.class);
                if (item != null) {
                    intent.putExtra("RoadworkId", item.getmRoadworkId());
                } else {
                    intent.putExtra("RoadworkId", selectedItem.getmRoadworkId());
                    item = selectedItem;
                }
                intent.putExtra("RoadworkStatusId", item.getmStatusId());
                startActivity(intent);
            }
        });
    }

    /**
     * Same green, red, yellow order as the info window dot; an unknown status gets the plain
     * marker icon.
     */
    static int getStatusMarkerIcon(int statusId) {
        if (Utils.GREENSTATUSCODES.contains(statusId)) {
            return R.mipmap.marker_green;
        } else if (Utils.REDSTATUSCODES.contains(statusId)) {
            return R.mipmap.marker_red;
        } else if (Utils.YELLOWSTATUSCODES.contains(statusId)) {
            return R.mipmap.marker_yellow;
        } else {
            return R.mipmap.marker_icon;
        }
    }

    private void onAddressSelected(int position) {

        // Coordinates arrive as strings and are parsed to doubles before the camera moves to zoom
        // 18.
        if (addressResponse.getAddressFromTextResult() != null && addressResponse.getAddressFromTextResult().Addresses.size() > 0) {
            GetAddressFromTextResult addressFromTextResult = addressResponse.getAddressFromTextResult();
            LatLng latLng = new LatLng(Double.parseDouble(addressFromTextResult.getAddresses().get(position).LatLongPair.getLatitude()),
                    Double.parseDouble(addressFromTextResult.getAddresses().get(position).LatLongPair.getLongitude()));
            moveToLatLng(latLng);
            resultsList.setVisibility(View.GONE);
            // Clears and collapses the search box once a place is chosen.
            searchView.setQuery("", true);
            searchView.onActionViewCollapsed();

        } else {
            Toast.makeText(this, R.string.location_not_found, Toast.LENGTH_LONG).show();
        }
    }

    /*Focuses item on map and then show its info*/
    private void focusItem(LocationClusterItem clusterItem) {
        // Zooms to 18 on the item, then shows its search marker and info window.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(clusterItem.getPosition(), 18));
        currentItem = clusterItem;
        showMarkerInfo();
    }


    //about app function shows the user, organisation and version of the app
    private void showAboutApp() {
        // User and organisation names fall back to empty strings when no stored validate response
        // exists.
        UserValidateResponse userValidateResponse = Utils.getUserValidateResponse(this);
        String organisationName = "";
        String username = "";
        if (userValidateResponse != null && userValidateResponse.getValidateAppUserDetailsResult() != null) {
            organisationName = userValidateResponse.getValidateAppUserDetailsResult().getUserOrganisationName();
            username = userValidateResponse.getValidateAppUserDetailsResult().getUserFullName();
        }

        String message = getString(R.string.user_label) + username + "\n" + getString(R.string.organisation_label) + organisationName + "\n"
                + getString(R.string.version_label) + "1.4.0";

        DialogHelper.showOneButtonDialog(this, getString(R.string.label_about_app), message, getString(R.string.done_ok), R.color
                .colorPrimary, this, ABOUT_APP);
    }

    @Override
    public void onPolylineClick(Polyline polyl) {
        // Tapping a line or a polygon fits the camera to that shape's points.
        zoomToBounds(polyl.getPoints());
    }

    @Override
    public void onPolygonClick(Polygon poly) {
        zoomToBounds(poly.getPoints());

    }
}
