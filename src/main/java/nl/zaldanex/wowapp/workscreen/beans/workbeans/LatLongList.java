/*
 * Holds one latitude and longitude pair as boxed Doubles that Gson reads from the Latitude and
 * Longitude keys.
 */
package nl.zaldanex.wowapp.workscreen.beans.workbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LatLongList implements Serializable {
    /**
     * Boxed, so a point with a missing coordinate keeps null, and unboxing it into a double
     * throws; neither value is range-checked.
     */
    @SerializedName("Latitude")
    private Double Latitude;

    @SerializedName("Longitude")
    private Double Longitude;

    public LatLongList(java.lang.Double latitude, java.lang.Double longitude) {
        Latitude = latitude;
        Longitude = longitude;
    }

    public java.lang.Double getLatitude() {
        return Latitude;
    }

    public java.lang.Double getLongitude() {
        return Longitude;
    }

    public void setLatitude(java.lang.Double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(java.lang.Double longitude) {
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
