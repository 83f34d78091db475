/*
 * Holds a single latitude and longitude pair as Double values bound to JSON by Gson; it stores one
 * point, not a list.
 */
package nl.zaldanex.wowapp.workscreen.beans.notebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LatLongList implements Serializable {

    /**
     * Double, so a missing coordinate is null; values are stored exactly as given, with no range
     * applied.
     */
    @SerializedName("Latitude")
    private Double Latitude;
    @SerializedName("Longitude")
    private Double Longitude;

    public LatLongList(Double latitude, Double longitude) {
        Latitude = latitude;
        Longitude = longitude;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        Longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLongList{" +
                "Latitude=" + Latitude +
                ", Longitude=" + Longitude +
                '}';
    }
}
