/* Stand-in for the Google Maps Android SDK (it draws through Google Play services, which can't be had here). */
package com.google.android.gms.maps.model;

/** A marker on a map; the map shows it as a tappable view of its icon. */
public final class Marker {

    /** What the marker belongs to: the map that shows it. */
    public interface Owner {
        void removeMarker(Marker marker);

        void showInfoWindow(Marker marker);
    }

    private final Owner owner;
    private final MarkerOptions options;
    private Object tag;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public float getZIndex() {
        return options.getZIndex();
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void showInfoWindow() {
        owner.showInfoWindow(this);
    }

    public void remove() {
        owner.removeMarker(this);
    }
}
