/*
 * Holds the dates and outcome of a date update, mapped by Gson from the keys EndDate,
 * HandOverDate, Result and StartDate, all spelled exactly as the fields. All three dates are plain
 * strings, including HandOverDate, which the request class holds as an Object. The Result value is
 * stored as given.
 */
package nl.zaldanex.wowapp.workscreen.beans.workbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import nl.zaldanex.wowapp.common.Result;

public class UpdateRoadworkDatesResult implements Serializable {

    @SerializedName("EndDate")
    private String EndDate;
    @SerializedName("HandOverDate")
    private String HandOverDate;
    @SerializedName("Result")
    private Result Result;
    @SerializedName("StartDate")
    private String StartDate;

    public UpdateRoadworkDatesResult(String endDate, String handOverDate, Result result, String startDate) {
        super();
        EndDate = endDate;
        HandOverDate = handOverDate;
        Result = result;
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getHandOverDate() {
        return HandOverDate;
    }

    public Result getResult() {
        return Result;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setHandOverDate(String handOverDate) {
        HandOverDate = handOverDate;
    }

    public void setResult(Result result) {
        Result = result;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    /**
     * Prints the three dates in single quotes and Result through its own toString; a null date
     * prints as 'null' inside the quotes, the same as the text null.
     */
    @Override
    public String toString() {
        return "UpdateRoadworkDatesResult{" +
                "EndDate='" + EndDate + '\'' +
                ", HandOverDate='" + HandOverDate + '\'' +
                ", Result=" + Result +
                ", StartDate='" + StartDate + '\'' +
                '}';
    }
}
