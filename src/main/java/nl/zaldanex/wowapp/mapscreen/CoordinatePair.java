/*
 * Holds a latitude and a longitude as strings, which Gson maps from the JSON keys Latitude and
 * Longitude. It serves as the LatLongPair of Addresses.
 */
package nl.zaldanex.wowapp.mapscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class CoordinatePair implements Serializable {

    @SerializedName("Latitude")
    public String Latitude;

    @SerializedName("Longitude")
    public String Longitude;

    public CoordinatePair(String latitude, String longitude) {
        Latitude = latitude;
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    @Override
    public String toString() {
        return "CoordinatePair{" +
                "Latitude='" + Latitude + '\'' +
                ", Longitude='" + Longitude + '\'' +
                '}';
    }
}
