/* Stand-in for the Google Maps Android SDK (it draws through Google Play services, which can't be had here). */
package com.google.android.gms.maps.model;

public final class TileOverlay {
    private final TileProvider tileProvider;

    public TileOverlay(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
    }
}
