/*
 * Pairs a request id with one Comment. Gson writes them under the lower-case keys requestId and
 * comment, unlike the capitalised keys used by the other beans here.
 */
package nl.zaldanex.wowapp.workscreen.beans.notebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoteRequest implements Serializable {

    @SerializedName("requestId")
    private Integer requestId;
    /**
     * Serialized as a nested object that uses Comment's own capitalised keys.
     */
    @SerializedName("comment")
    private Comment comment;

    public NoteRequest(Integer requestId, Comment comment) {
        this.requestId = requestId;
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        // The nested text comes from Comment.toString, which labels itself RequestComment.
        return "NoteRequest{" +
                "requestId=" + requestId +
                ", comment=" + comment +
                '}';
    }
}
