/* Stand-in for the Google Maps Android SDK (it draws through Google Play services, which can't be had here). */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A line the app added to a map: its points, width, colour and click flag. */
public final class Polyline {
    private final PolylineOptions options;
    /** The shapes of this kind that the map shows. */
    private final List<Polyline> shownOnMap;
    private float zIndex;

    public Polyline(PolylineOptions options, List<Polyline> shownOnMap) {
        this.options = options;
        this.shownOnMap = shownOnMap;
    }

    public void remove() {
        shownOnMap.remove(this);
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
