/* Stand-in for the Google Maps Android SDK (it draws through Google Play services, which can't be had here). */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A line the app added to a map: its points, width, colour and click flag. */
public final class Polyline {
    private final PolylineOptions options;
    private float zIndex;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.points);
    }

    public boolean isClickable() {
        return options.clickable;
    }

    public void setZIndex(float z) {
        zIndex = z;
    }
}
