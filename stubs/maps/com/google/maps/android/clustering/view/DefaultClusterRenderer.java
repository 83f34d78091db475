/*
 * Stand-in for android-maps-utils' DefaultClusterRenderer (the real maps library needs Google Play
 * services): a cluster of at least four items shows as one marker with its size, smaller ones as a
 * marker per item; subclasses adjust each marker's options in the two hooks.
 */
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private final Context context;
    private final ClusterManager<T> clusterManager;
    private final Map<Marker, Cluster<T>> clusterByMarker = new HashMap<>();
    private final Map<Marker, T> itemByMarker = new HashMap<>();

    /**
     * The map argument is ignored; markers are added through the cluster manager's collections.
     */
    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.context = context;
        this.clusterManager = clusterManager;
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        // Removes and re-adds every marker on each change, without animation; the library keeps
        // unchanged markers and animates the rest.
        onRemove();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                clusterByMarker.put(clusterManager.getClusterMarkerCollection().addMarker(options), cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    itemByMarker.put(clusterManager.getMarkerCollection().addMarker(options), item);
                }
            }
        }
    }

    @Override
    public void onRemove() {
        for (Marker marker : clusterByMarker.keySet()) {
            clusterManager.getClusterMarkerCollection().remove(marker);
        }
        for (Marker marker : itemByMarker.keySet()) {
            clusterManager.getMarkerCollection().remove(marker);
        }
        clusterByMarker.clear();
        itemByMarker.clear();
    }

    @Override
    public Cluster<T> getCluster(Marker marker) {
        return clusterByMarker.get(marker);
    }

    @Override
    public T getClusterItem(Marker marker) {
        return itemByMarker.get(marker);
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= 4;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** A round icon with the number of items in the cluster. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        // Fixed blue with the exact count; the library colours by size and rounds larger counts
        // down to buckets such as 10+.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 2.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(cluster.getSize()), size / 2f, size / 2f + size / 7f, paint);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
    }
}
