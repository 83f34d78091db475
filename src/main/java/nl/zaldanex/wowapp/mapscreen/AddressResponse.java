package nl.zaldanex.wowapp.mapscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The reply of the address search: the addresses found for a text.
 */
public class AddressResponse implements Serializable {

    @SerializedName("GetAddressFromTextResult")
    private GetAddressFromTextResult AddressFromTextResult;

    public GetAddressFromTextResult getAddressFromTextResult() {
        return AddressFromTextResult;
    }
}
