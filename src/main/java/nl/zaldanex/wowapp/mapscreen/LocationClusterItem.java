/*
 * Represents one roadwork as a marker item for the Google Maps Android clustering library. It
 * fixes a LatLng position at construction and carries the address, status, roadwork id, status id
 * and start date, which map code reads back through the getters. Every field is final, so an item
 * never changes after it is built.
 */
package nl.zaldanex.wowapp.mapscreen;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class LocationClusterItem implements ClusterItem {
    private final LatLng mPosition;
    private final String mAddress;
    private final String mStatus;
    private final int mRoadworkId;
    private final int mStatusId;
    private final String mStartDate;

    public LocationClusterItem(double lat, double lng, String address, String status, int roadworkId, int statusId, String startDate) {

        mPosition = new LatLng(lat, lng);
        mAddress = address;
        mStatus = status;
        mRoadworkId = roadworkId;
        mStatusId = statusId;
        mStartDate = startDate;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    /**
     * Returning null for both title and snippet gives the cluster library no marker text, so any
     * label must come from the getters below.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public String getmAddress() {
        return mAddress;
    }

    /**
     * Returns the same LatLng object as getPosition.
     */
    public LatLng getmPosition() {
        return mPosition;
    }

    public int getmRoadworkId() {
        return mRoadworkId;
    }

    public String getmStartDate() {
        return mStartDate;
    }

    public String getmStatus() {
        return mStatus;
    }

    public int getmStatusId() {
        return mStatusId;
    }

    @Override
    public String toString() {
        return "LocationClusterItem{" +
                "mPosition=" + mPosition +
                ", mAddress='" + mAddress + '\'' +
                ", mStatus='" + mStatus + '\'' +
                ", mRoadworkId=" + mRoadworkId +
                ", mStatusId=" + mStatusId +
                ", mStartDate=" + mStartDate +
                '}';
    }
}
