/*
 * Represents one entry in the comment list carried by AddCommentToRWResult. It has the same four
 * JSON keys as Comment but declares them in a different order.
 */
package nl.zaldanex.wowapp.workscreen.beans.notebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentList implements Serializable {

    @SerializedName("ChkNotifyCoordinator")
    private Boolean ChkNotifyCoordinator;
    @SerializedName("ChkNotifyRequestor")
    private Boolean ChkNotifyRequestor;
    /**
     * Text is a String here; in ResponseComment the same key maps to Object.
     */
    @SerializedName("CommentText")
    private String CommentText;
    /**
     * Boolean, so an absent key gives null, and unboxing that null throws NullPointerException.
     */
    @SerializedName("IsInternalComment")
    private Boolean IsInternalComment;

    /**
     * The flags come first and the text third, unlike Comment, whose constructor takes the text
     * first; code moving values between the two must reorder arguments.
     */
    public CommentList(Boolean chkNotifyCoordinator, Boolean chkNotifyRequestor, String commentText, Boolean isInternalComment) {
        ChkNotifyCoordinator = chkNotifyCoordinator;
        ChkNotifyRequestor = chkNotifyRequestor;
        CommentText = commentText;
        IsInternalComment = isInternalComment;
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
        // Only CommentText is quoted; the Boolean flags print as true, false or null.
        return "CommentList{" +
                "ChkNotifyCoordinator=" + ChkNotifyCoordinator +
                ", ChkNotifyRequestor=" + ChkNotifyRequestor +
                ", CommentText='" + CommentText + '\'' +
                ", IsInternalComment=" + IsInternalComment +
                '}';
    }
}
