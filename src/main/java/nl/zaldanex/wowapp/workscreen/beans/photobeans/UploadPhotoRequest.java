/*
 * Pairs a request id with one Attachment as the body of a photo upload, written by Gson under the
 * lowercase keys requestId and attachment. Both fields are object types, so either may be null,
 * and the constructor stores whatever it is given without checks.
 */
package nl.zaldanex.wowapp.workscreen.beans.photobeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadPhotoRequest implements Serializable {
    @SerializedName("requestId")
    private Integer requestId;

    @SerializedName("attachment")
    private Attachment attachment;

    public UploadPhotoRequest(Integer requestId, Attachment attachment)
    {
        this.requestId = requestId;
        this.attachment = attachment;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString(){
        return "UploadPhotoRequest{" +
                "requestId=" + requestId +
                ", attachment=" + attachment +
                '}';
    }
}
