/*
 * Stand-in for the Google Maps Android SDK's MapView (the real one draws through Google Play
 * services, which can't be had here). A plain surface that holds a GoogleMap: each marker shows as
 * a tappable view of its icon at its place for the current camera, the info window shows above its
 * marker, and a tap or drag on the surface goes to the map. It draws no map.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.geometry.Point;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Map<Marker, View> markerViews = new LinkedHashMap<>();
    private View infoWindow;
    private Marker infoWindowMarker;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xE6, 0xDF));
    }

    /**
     * These lifecycle calls do nothing here, while the SDK requires them to be forwarded and uses
     * them to start and stop the map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        map.main.post(() -> callback.onMapReady(map));
    }

    int mapWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    void addMarker(final Marker marker) {
        ImageView icon = new ImageView(getContext());
        if (marker.getIcon() != null) {
            marker.getIcon().applyTo(icon);
        } else {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            dot.setSize(size, size);
            icon.setImageDrawable(dot);
        }
        icon.setTag(marker);
        icon.setZ(marker.getZIndex());
        icon.setOnClickListener(v -> map.onMarkerTapped(marker));
        markerViews.put(marker, icon);
        addView(icon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void removeMarker(Marker marker) {
        View icon = markerViews.remove(marker);
        if (icon != null) {
            removeView(icon);
        }
    }

    /** Shows a window over the marker; contents of the adapter get a plain white frame. */
    void showInfoWindow(Marker marker, View window, boolean framed) {
        // The window is added as a live view, so its children get their own taps. The SDK renders
        // the window to an image, so only whole-window clicks reach its listener.
        if (window.getParent() != null) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        if (framed) {
            FrameLayout frame = new FrameLayout(getContext());
            frame.setBackgroundColor(Color.WHITE);
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            frame.setPadding(padding, padding, padding, padding);
            frame.addView(window);
            window = frame;
        }
        window.setOnClickListener(v -> map.onInfoWindowTapped());
        window.setZ(Float.MAX_VALUE);
        infoWindow = window;
        infoWindowMarker = marker;
        addView(window, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void hideInfoWindow() {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = null;
        infoWindowMarker = null;
    }

    /** Places each marker's icon with its bottom centre on its point, and the info window above it. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (Map.Entry<Marker, View> entry : markerViews.entrySet()) {
            place(entry.getValue(), map.toScreen(entry.getKey().getPosition()), 0);
        }
        if (infoWindow != null) {
            View icon = markerViews.get(infoWindowMarker);
            place(infoWindow, map.toScreen(infoWindowMarker.getPosition()), icon == null ? 0 : icon.getMeasuredHeight());
        }
    }

    private void place(View child, Point point, int above) {
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        int x = (int) Math.round(point.x) - width / 2;
        int y = (int) Math.round(point.y) - height - above;
        child.layout(x, y, x + width, y + height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger drags and taps are handled. The SDK's pinch zoom, double-tap zoom,
        // rotation and fling do nothing here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean first = !dragging;
                if (first && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                dragging = true;
                map.onDragged(event.getX() - lastX, event.getY() - lastY, first);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    map.onMapTapped(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
