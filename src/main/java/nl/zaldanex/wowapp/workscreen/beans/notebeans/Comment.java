/*
 * Carries the text of a new note, whether it is internal, and two notification flags, each bound
 * to a JSON key by Gson. NoteRequest wraps one of these together with a request id.
 */
package nl.zaldanex.wowapp.workscreen.beans.notebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment implements Serializable {

    /**
     * A String here, whereas ResponseComment keeps the same key as Object.
     */
    @SerializedName("CommentText")
    private String CommentText;
    /**
     * Boxed, so an absent key yields null; unboxing that null in an if statement throws
     * NullPointerException.
     */
    @SerializedName("IsInternalComment")
    private Boolean IsInternalComment;
    @SerializedName("ChkNotifyCoordinator")
    private Boolean ChkNotifyCoordinator;
    @SerializedName("ChkNotifyRequestor")
    private Boolean ChkNotifyRequestor;

    /**
     * Parameters run text, internal, coordinator, requestor. Three adjacent Boolean parameters
     * mean a swapped pair still compiles.
     */
    public Comment(String commentText, Boolean isInternalComment, Boolean chkNotifyCoordinator, Boolean chkNotifyRequestor) {
        CommentText = commentText;
        IsInternalComment = isInternalComment;
        ChkNotifyCoordinator = chkNotifyCoordinator;
        ChkNotifyRequestor = chkNotifyRequestor;
    }

    public Boolean getChkNotifyCoordinator() {
        return ChkNotifyCoordinator;
    }

    public Boolean getChkNotifyRequestor() {
        return ChkNotifyRequestor;
    }

    public String getCommentText() {
        return CommentText;
    }

    public Boolean getIsInternalComment() {
        return IsInternalComment;
    }

    public void setChkNotifyCoordinator(Boolean chkNotifyCoordinator) {
        ChkNotifyCoordinator = chkNotifyCoordinator;
    }

    public void setChkNotifyRequestor(Boolean chkNotifyRequestor) {
        ChkNotifyRequestor = chkNotifyRequestor;
    }

    public void setCommentText(String commentText) {
        CommentText = commentText;
    }

    public void setIsInternalComment(Boolean isInternalComment) {
        IsInternalComment = isInternalComment;
    }

    @Override
    public String toString() {
        // The label reads RequestComment rather than the class name, so log lines for this type
        // show that prefix.
        return "RequestComment{" +
                "CommentText='" + CommentText + '\'' +
                ", IsInternalComment=" + IsInternalComment +
                ", ChkNotifyCoordinator=" + ChkNotifyCoordinator +
                ", ChkNotifyRequestor=" + ChkNotifyRequestor +
                '}';
    }
}
