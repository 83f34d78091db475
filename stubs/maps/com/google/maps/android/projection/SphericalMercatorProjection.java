/*
 * Stand-in for android-maps-utils' SphericalMercatorProjection, used by the maps stand-in: world
 * pixel coordinates of a point, and back, for a world of the given width.
 */
package com.google.maps.android.projection;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.geometry.Point;

public class SphericalMercatorProjection {
    private final double worldWidth;

    public SphericalMercatorProjection(double worldWidth) {
        this.worldWidth = worldWidth;
    }

    /** The projection of a map of 256 pixels at zoom 0, at the given zoom. */
    public static SphericalMercatorProjection atZoom(double zoom) {
        return new SphericalMercatorProjection(256 * Math.pow(2, zoom));
    }

    public Point toPoint(LatLng latLng) {
        double x = latLng.longitude / 360 + 0.5;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new Point(x * worldWidth, y * worldWidth);
    }

    public LatLng toLatLng(Point point) {
        double x = point.x / worldWidth - 0.5;
        double y = 0.5 - point.y / worldWidth;
        double latitude = 90 - Math.toDegrees(Math.atan(Math.exp(-y * 2 * Math.PI)) * 2);
        return new LatLng(latitude, x * 360);
    }
}
