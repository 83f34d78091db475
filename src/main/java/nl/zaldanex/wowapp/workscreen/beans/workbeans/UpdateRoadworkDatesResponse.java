/*
 * Gson envelope with the single key UpdateRoadworkDatesResult; the field stays null when that key
 * is absent, so check it before reading dates from it.
 */
package nl.zaldanex.wowapp.workscreen.beans.workbeans;

import com.google.gson.annotations.SerializedName;

public class UpdateRoadworkDatesResponse {

    @SerializedName("UpdateRoadworkDatesResult")
    private UpdateRoadworkDatesResult UpdateRoadworkDatesResult;

    public UpdateRoadworkDatesResult getUpdateRoadworkDatesResult() {
        return UpdateRoadworkDatesResult;
    }

    public void setUpdateRoadworkDatesResult(UpdateRoadworkDatesResult updateRoadworkDatesResult) {
        UpdateRoadworkDatesResult = updateRoadworkDatesResult;
    }

}
