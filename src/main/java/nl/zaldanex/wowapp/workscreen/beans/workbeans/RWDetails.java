/*
 * Outer wrapper for a JSON reply whose single key, GetRoadWorkMultipleGeometryDetailsResult, holds
 * the bean of that name with its comments, status and roadwork.
 */
package nl.zaldanex.wowapp.workscreen.beans.workbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Has no explicit constructor, so Java supplies a public no-argument one, and the inner result
 * stays null until it is set or parsed.
 */
public class RWDetails implements Serializable{
    @SerializedName("GetRoadWorkMultipleGeometryDetailsResult")
    private GetRoadWorkMultipleGeometryDetailsResult GetRoadWorkMultipleGeometryDetailsResult;

    public nl.zaldanex.wowapp.workscreen.beans.workbeans.GetRoadWorkMultipleGeometryDetailsResult getGetRoadWorkMultipleGeometryDetailsResult() {
        return GetRoadWorkMultipleGeometryDetailsResult;
    }

    public void setGetRoadWorkMultipleGeometryDetailsResult(nl.zaldanex.wowapp.workscreen.beans.workbeans.GetRoadWorkMultipleGeometryDetailsResult getRoadWorkMultipleGeometryDetailsResult) {
        GetRoadWorkMultipleGeometryDetailsResult = getRoadWorkMultipleGeometryDetailsResult;
    }

}
