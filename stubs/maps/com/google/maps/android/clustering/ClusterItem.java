/* Stand-in for android-maps-utils' clustering (the real maps library needs Google Play services). */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
