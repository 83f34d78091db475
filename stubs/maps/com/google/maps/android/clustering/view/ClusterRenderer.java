/* Stand-in for android-maps-utils' clustering (the real maps library needs Google Play services). */
package com.google.maps.android.clustering.view;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {
    /** Shows these clusters in place of the ones shown before. */
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    /** Takes every marker of this renderer off the map. */
    void onRemove();

    Cluster<T> getCluster(Marker marker);

    T getClusterItem(Marker marker);
}
