/*
 * Stand-in for the Google Maps Android SDK's CameraUpdate (the real map draws through Google Play
 * services, which can't be had here): a move to a point, a zoom, or bounds with padding.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.geometry.Point;
import com.google.maps.android.projection.SphericalMercatorProjection;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /** The camera after this update, on a map view of the given size. */
    CameraPosition apply(CameraPosition camera, int viewWidth, int viewHeight, float maxZoom) {
        if (bounds == null) {
            return new CameraPosition(target != null ? target : camera.target, zoom != null ? zoom : camera.zoom);
        }
        // Fits the bounds into the area less the padding on each side.
        SphericalMercatorProjection world = SphericalMercatorProjection.atZoom(0);
        Point sw = world.toPoint(bounds.southwest);
        Point ne = world.toPoint(bounds.northeast);
        double areaWidth = Math.max(1, (width > 0 ? width : viewWidth) - 2 * padding);
        double areaHeight = Math.max(1, (height > 0 ? height : viewHeight) - 2 * padding);
        double scale = Math.min(areaWidth / Math.max(ne.x - sw.x, 1e-9), areaHeight / Math.max(sw.y - ne.y, 1e-9));
        float fitZoom = (float) Math.min(maxZoom, Math.log(scale) / Math.log(2));
        LatLng center = world.toLatLng(new Point((sw.x + ne.x) / 2, (sw.y + ne.y) / 2));
        return new CameraPosition(center, fitZoom);
    }
}
