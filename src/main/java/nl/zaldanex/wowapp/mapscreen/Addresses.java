/*
 * Holds one address match, made of its text and its coordinates. Gson fills it from the JSON keys
 * AddressText and LatLongPair, or the constructor builds it, and plain getters and setters expose
 * it.
 */
package nl.zaldanex.wowapp.mapscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance also serializes LatLongPair, which works because
 * CoordinatePair is Serializable as well.
 */
class Addresses implements Serializable {

    @SerializedName("AddressText")
    public String AddressText;

    @SerializedName("LatLongPair")
    public CoordinatePair LatLongPair;

    public Addresses(String addressText, CoordinatePair coordinatePair) {

        AddressText = addressText;
        LatLongPair = coordinatePair;
    }

    public String getAddressText() {
        return AddressText;
    }

    public CoordinatePair getLatLongPair() {
        return LatLongPair;
    }

    public void setAddressText(String addressText) {
        AddressText = addressText;
    }

    public void setLatLongPair(CoordinatePair latLongPair) {
        LatLongPair = latLongPair;
    }

    @Override
    public String toString() {
        return "Addresses{" +
                "AddressText='" + AddressText + '\'' +
                ", LatLongPair=" + LatLongPair +
                '}';
    }
}
