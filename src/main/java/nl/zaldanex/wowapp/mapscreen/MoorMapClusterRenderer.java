package nl.zaldanex.wowapp.mapscreen;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Map;

/**
 * Draws each roadwork marker in the colour of its status; roadworks at (nearly) the same place
 * show as one cluster, which lists them at the closest zoom.
 */
public class MoorMapClusterRenderer extends DefaultClusterRenderer<LocationClusterItem> {

    private final Map<LatLng, Integer> statusByLatLng;

    public MoorMapClusterRenderer(Context context, GoogleMap map, Map<LatLng, Integer> statusByLatLng,
                                  ClusterManager<LocationClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.statusByLatLng = statusByLatLng;
    }

    @Override
    protected void onBeforeClusterItemRendered(LocationClusterItem item, MarkerOptions markerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(MapActivity.getStatusMarkerIcon(statusByLatLng.get(item.getPosition()))));
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<LocationClusterItem> cluster) {
        return cluster.getSize() > 1;
    }
}
