/*
 * Forms the top-level body for saving a material request: the roadwork request id, a draft flag,
 * and the Request holding the material and partner lists. Unlike the other request beans, its JSON
 * keys start in lowercase, as each @SerializedName gives them.
 */
package nl.zaldanex.wowapp.workscreen.beans.materialrequestbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaveMaterialRequest implements Serializable {

    @SerializedName("roadworkRequestID")
    private Integer roadworkRequestID;
    /**
     * A boxed Boolean, so it can be null as well as true or false. Its accessors are named
     * getIsForDraft and setIsForDraft to match the key.
     */
    @SerializedName("isForDraft")
    private Boolean isForDraft;
    @SerializedName("request")
    private Request request;

    public SaveMaterialRequest(Integer roadworkRequestID, Boolean isForDraft, Request request) {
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

    public void setIsForDraft(Boolean isForDraft) {
        this.isForDraft = isForDraft;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setRoadworkRequestID(Integer roadworkRequestID) {
        this.roadworkRequestID = roadworkRequestID;
    }

    @Override
    public String toString() {
        return "SaveMaterialRequest{" +
                "roadworkRequestID=" + roadworkRequestID +
                ", isForDraft=" + isForDraft +
                ", request=" + request +
                '}';
    }
}
