/* Stand-in for android-maps-utils' Point, used by the maps stand-in (real drawing needs Google Play services). */
package com.google.maps.android.geometry;

public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
