/* Stand-in for the Google Maps Android SDK (it draws through Google Play services, which can't be had here). */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A polygon the app added to a map: its points, colours and click flag. */
public final class Polygon {
    private final PolygonOptions options;
    /** The shapes of this kind that the map shows. */
    private final List<Polygon> shownOnMap;
    private float zIndex;

    public Polygon(PolygonOptions options, List<Polygon> shownOnMap) {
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
