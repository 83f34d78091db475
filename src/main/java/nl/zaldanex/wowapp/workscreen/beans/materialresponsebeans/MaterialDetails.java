/*
 * Wraps the materials-and-surcharges response under the single key
 * GetAvailableMaterialsAndSurchargesForRWResult, so the outer JSON object holds one member whose
 * value Gson maps into that class. The no-argument constructor lets Gson create the wrapper, and
 * the field stays null if the key is missing.
 */
package nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaterialDetails implements Serializable {

    @SerializedName("GetAvailableMaterialsAndSurchargesForRWResult")
    private GetAvailableMaterialsAndSurchargesForRWResult GetAvailableMaterialsAndSurchargesForRWResult;

    public MaterialDetails() {
    }

    public MaterialDetails(nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.GetAvailableMaterialsAndSurchargesForRWResult getAvailableMaterialsAndSurchargesForRWResult) {
        GetAvailableMaterialsAndSurchargesForRWResult = getAvailableMaterialsAndSurchargesForRWResult;
    }

    /**
     * The name repeats Get because the getter adds its prefix to a field name that already starts
     * with Get.
     */
    public GetAvailableMaterialsAndSurchargesForRWResult getGetAvailableMaterialsAndSurchargesForRWResult() {
        return GetAvailableMaterialsAndSurchargesForRWResult;
    }

    public void setGetAvailableMaterialsAndSurchargesForRWResult(nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.GetAvailableMaterialsAndSurchargesForRWResult getAvailableMaterialsAndSurchargesForRWResult) {
        GetAvailableMaterialsAndSurchargesForRWResult = getAvailableMaterialsAndSurchargesForRWResult;
    }

    @Override
    public String toString() {
        return "MaterialDetails{" +
                "GetAvailableMaterialsAndSurchargesForRWResult=" + GetAvailableMaterialsAndSurchargesForRWResult +
                '}';
    }
}
