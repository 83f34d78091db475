/*
 * Carries the values for a roadwork date update as a Gson model whose JSON keys are lower camel
 * case (requestId, startDate, handoverDate, endDate, isUpdateStatus), unlike Roadwork's keys.
 * Build it with the no-argument constructor plus setters, or with the five-argument constructor;
 * no field is checked or required.
 */
package nl.zaldanex.wowapp.workscreen.beans.workbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateRoadworkDatesRequest implements Serializable {

    @SerializedName("requestId")
    private Integer requestId;
    @SerializedName("startDate")
    private String startDate;
    /**
     * Typed as Object, so Gson writes whatever runtime value is set here, and with Gson's default
     * settings a null value is left out of the JSON rather than sent as null.
     */
    @SerializedName("handoverDate")
    private Object handoverDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("isUpdateStatus")
    private Boolean isUpdateStatus;

    public UpdateRoadworkDatesRequest() {
    }

    public UpdateRoadworkDatesRequest(Integer requestId, String startDate, Object handoverDate, String endDate, Boolean isUpdateStatus) {
        super();
        this.requestId = requestId;
        this.startDate = startDate;
        this.handoverDate = handoverDate;
        this.endDate = endDate;
        this.isUpdateStatus = isUpdateStatus;
    }

    public String getEndDate() {
        return endDate;
    }

    public Object getHandoverDate() {
        return handoverDate;
    }

    public Boolean getIsUpdateStatus() {
        return isUpdateStatus;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHandoverDate(Object handoverDate) {
        this.handoverDate = handoverDate;
    }

    public void setIsUpdateStatus(Boolean isUpdateStatus) {
        this.isUpdateStatus = isUpdateStatus;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
