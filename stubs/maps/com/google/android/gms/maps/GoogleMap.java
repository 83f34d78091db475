/*
 * Stand-in for the Google Maps Android SDK's GoogleMap (the real map draws through Google Play
 * services, which can't be had here). It keeps what the app adds and its listeners, applies camera
 * updates within the zoom limits and fires the camera listeners; its MapView shows the markers as
 * tappable views and the info window, and routes taps on the map to shapes and map listeners. It
 * draws no map and fetches no tiles.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.geometry.Point;
import com.google.maps.android.projection.SphericalMercatorProjection;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap implements Marker.Owner {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    /** How close, in pixels, a tap must come to a line to hit it. */
    private static final double LINE_TOUCH_SLOP = 24;

    private final MapView view;
    /** Callbacks come on the main thread, whether or not the view is on screen yet. */
    final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private float minZoom = 2;
    private float maxZoom = 21;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean idlePending;
    private Marker infoWindowMarker;

    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnPolygonClickListener polygonClickListener;
    private OnPolylineClickListener polylineClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /**
     * The flags set on these settings are only stored, and no gesture or control here reads them,
     * unlike the SDK.
     */
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
    }

    /**
     * Only stores the flag. The SDK throws SecurityException without location permission and shows
     * a location dot, which nothing here does.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options.getTileProvider());
        tileOverlays.add(overlay);
        return overlay;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.addMarker(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /**
     * Jumps to the new camera at once, ignoring the duration, then posts onFinish. The SDK
     * animates over the duration and calls onCancel if the animation is interrupted.
     */
    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        if (callback != null) {
            main.post(callback::onFinish);
        }
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        polygonClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    /**
     * Posts the callback at once rather than after rendering. A null callback throws
     * NullPointerException here, where the SDK takes null to unset the callback.
     */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        main.post(callback::onMapLoaded);
    }

    @Override
    public void removeMarker(Marker marker) {
        if (marker == infoWindowMarker) {
            hideInfoWindow();
        }
        markers.remove(marker);
        view.removeMarker(marker);
    }

    /** Shows the adapter's window, or its contents in a plain frame, above the marker. */
    @Override
    public void showInfoWindow(Marker marker) {
        hideInfoWindow();
        // Without an adapter nothing shows, whereas the SDK draws a default window with the
        // marker's title and snippet.
        if (infoWindowAdapter == null || !markers.contains(marker)) {
            return;
        }
        View window = infoWindowAdapter.getInfoWindow(marker);
        boolean framed = window == null;
        if (framed) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window != null) {
            infoWindowMarker = marker;
            view.showInfoWindow(marker, window, framed);
        }
    }

    private void hideInfoWindow() {
        infoWindowMarker = null;
        view.hideInfoWindow();
    }

    private void changeCamera(CameraUpdate update, int reason) {
        CameraPosition next = update.apply(camera, view.mapWidth(), view.mapHeight(), maxZoom);
        // Reason 0: a drag goes on, and its start was reported already.
        if (cameraMoveStartedListener != null && reason != 0) {
            cameraMoveStartedListener.onCameraMoveStarted(reason);
        }
        camera = new CameraPosition(next.target, Math.max(minZoom, Math.min(maxZoom, next.zoom)));
        view.requestLayout();
        if (!idlePending) {
            idlePending = true;
            main.post(() -> {
                idlePending = false;
                if (cameraIdleListener != null) {
                    cameraIdleListener.onCameraIdle();
                }
            });
        }
    }

    /** Screen position of a point in the map view at the current camera. */
    Point toScreen(LatLng latLng) {
        SphericalMercatorProjection world = SphericalMercatorProjection.atZoom(camera.zoom);
        Point center = world.toPoint(camera.target);
        Point point = world.toPoint(latLng);
        return new Point(point.x - center.x + view.mapWidth() / 2.0, point.y - center.y + view.mapHeight() / 2.0);
    }

    private LatLng fromScreen(double x, double y) {
        SphericalMercatorProjection world = SphericalMercatorProjection.atZoom(camera.zoom);
        Point center = world.toPoint(camera.target);
        return world.toLatLng(new Point(center.x + x - view.mapWidth() / 2.0, center.y + y - view.mapHeight() / 2.0));
    }

    void onMarkerTapped(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        showInfoWindow(marker);
        changeCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), OnCameraMoveStartedListener.REASON_API_ANIMATION);
    }

    void onInfoWindowTapped() {
        if (infoWindowClickListener != null && infoWindowMarker != null) {
            infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
        }
    }

    /** A tap on the map itself: a clickable polygon or line under it, else the map. */
    void onMapTapped(double x, double y) {
        for (Polygon polygon : polygons) {
            if (polygon.isClickable() && polygonClickListener != null && contains(polygon.getPoints(), x, y)) {
                polygonClickListener.onPolygonClick(polygon);
                return;
            }
        }
        for (Polyline polyline : polylines) {
            if (polyline.isClickable() && polylineClickListener != null && near(polyline.getPoints(), x, y)) {
                polylineClickListener.onPolylineClick(polyline);
                return;
            }
        }
        hideInfoWindow();
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    /** The user drags the map: the camera follows the finger. */
    void onDragged(double dx, double dy, boolean first) {
        final LatLng target = fromScreen(view.mapWidth() / 2.0 - dx, view.mapHeight() / 2.0 - dy);
        changeCamera(CameraUpdateFactory.newLatLng(target), first ? OnCameraMoveStartedListener.REASON_GESTURE : 0);
    }

    private boolean contains(List<LatLng> points, double x, double y) {
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            Point a = toScreen(points.get(i));
            Point b = toScreen(points.get(j));
            if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    private boolean near(List<LatLng> points, double x, double y) {
        for (int i = 1; i < points.size(); i++) {
            Point a = toScreen(points.get(i - 1));
            Point b = toScreen(points.get(i));
            double lengthSquared = (b.x - a.x) * (b.x - a.x) + (b.y - a.y) * (b.y - a.y);
            double t = lengthSquared == 0 ? 0 : ((x - a.x) * (b.x - a.x) + (y - a.y) * (b.y - a.y)) / lengthSquared;
            t = Math.max(0, Math.min(1, t));
            if (Math.hypot(x - (a.x + t * (b.x - a.x)), y - (a.y + t * (b.y - a.y))) <= LINE_TOUCH_SLOP) {
                return true;
            }
        }
        return false;
    }
}
