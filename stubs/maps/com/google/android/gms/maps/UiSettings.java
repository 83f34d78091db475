/* Stand-in for the Google Maps Android SDK: keeps the flags the app sets; the stand-in draws no controls. */
package com.google.android.gms.maps;

public class UiSettings {
    private boolean zoomControlsEnabled;
    private boolean rotateGesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
