/*
 * Forms the top-level body for saving or submitting materials: the roadwork request id, a draft
 * flag and the Request payload, each under its JSON key. The no-argument constructor leaves all
 * three null. A body built that way and sent without setters carries none of the three keys,
 * because Gson omits nulls by default.
 */
package nl.zaldanex.wowapp.workscreen.beans.savematerialrequestbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaveSubmitMaterialRequest implements Serializable {

    @SerializedName("roadworkRequestID")
    private Integer roadworkRequestID;

    /**
     * Boxed Boolean with three states: true, false, or null when unset. Unboxing the result of
     * getIsForDraft without a null check throws NullPointerException.
     */
    @SerializedName("isForDraft")
    private Boolean isForDraft;

    @SerializedName("request")
    private Request request;

    public SaveSubmitMaterialRequest() { }

    public SaveSubmitMaterialRequest(Integer roadworkRequestID, Boolean isForDraft, Request request) {
        this.roadworkRequestID = roadworkRequestID;
        this.isForDraft = isForDraft;
        this.request = request;
    }

    public Boolean getIsForDraft() {
        return isForDraft;
    }

    public Request getRequest() {
        return request;
    }

    public Integer getRoadworkRequestID() {
        return roadworkRequestID;
    }


    public void setIsForDraft(Boolean forDraft) {
        isForDraft = forDraft;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setRoadworkRequestID(Integer roadworkRequestID) {
        this.roadworkRequestID = roadworkRequestID;
    }

    @Override
    public String toString(){
        return "SaveSubmitMaterialResponse{" +
                "roadworkRequestID=" + roadworkRequestID +
                ", isForDraft=" + isForDraft +
                ", request=" + request +
                '}';
    }
}
