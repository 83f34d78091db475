/* Stand-in for the Google Maps Android SDK (it draws through Google Play services, which can't be had here). */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    float width;
    int color;
    boolean clickable;

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        for (LatLng latLng : latLngs) {
            points.add(latLng);
        }
        return this;
    }

    public PolylineOptions width(float w) {
        width = w;
        return this;
    }

    public PolylineOptions color(int c) {
        color = c;
        return this;
    }

    public PolylineOptions clickable(boolean isClickable) {
        clickable = isClickable;
        return this;
    }
}
