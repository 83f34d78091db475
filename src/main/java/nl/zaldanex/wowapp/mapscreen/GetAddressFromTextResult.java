/*
 * Holds a Result together with a list of Addresses, which Gson reads from the JSON keys of the
 * same names.
 */
package nl.zaldanex.wowapp.mapscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.zaldanex.wowapp.common.Result;

public class GetAddressFromTextResult implements Serializable {

    @SerializedName("Result")
    public Result Result;

    @SerializedName("Addresses")
    public List<Addresses> Addresses = new ArrayList<>();

    public GetAddressFromTextResult(Result result, List<Addresses> addresses) {
        Result = result;
        Addresses = addresses;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Addresses> getAddresses() {
        return Addresses;
    }

    public Result getResult() {
        return Result;
    }

    public void setAddresses(List<Addresses> addresses) {
        Addresses = addresses;
    }

    public void setResult(Result result) {
        Result = result;
    }

    @Override
    public String toString() {
        return "GetAddressFromTextResult{" +
                "Result=" + Result +
                ", Addresses=" + Addresses +
                '}';
    }
}
