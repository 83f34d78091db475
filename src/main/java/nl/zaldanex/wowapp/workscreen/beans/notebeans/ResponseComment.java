/*
 * Holds one comment as returned in a response. It uses the same keys as CommentList but types the
 * text as Object, so Gson keeps whatever JSON type arrives.
 */
package nl.zaldanex.wowapp.workscreen.beans.notebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseComment implements Serializable {

    @SerializedName("ChkNotifyCoordinator")
    private Boolean ChkNotifyCoordinator;
    @SerializedName("ChkNotifyRequestor")
    private Boolean ChkNotifyRequestor;
    /**
     * Object, so a JSON string becomes a String, null stays null and a number becomes a Double;
     * check with instanceof before casting.
     */
    @SerializedName("CommentText")
    private Object CommentText;
    @SerializedName("IsInternalComment")
    private Boolean IsInternalComment;

    /**
     * Same parameter order as CommentList: coordinator, requestor, text, internal.
     */
    public ResponseComment(Boolean chkNotifyCoordinator, Boolean chkNotifyRequestor, Object commentText, Boolean isInternalComment) {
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

    public Object getCommentText() {
        return CommentText;
    }

    /**
     * Returns the boxed value, which is null when the key was absent.
     */
    public Boolean getIsInternalComment() {
        return IsInternalComment;
    }

    public void setChkNotifyCoordinator(Boolean chkNotifyCoordinator) {
        ChkNotifyCoordinator = chkNotifyCoordinator;
    }

    public void setChkNotifyRequestor(Boolean chkNotifyRequestor) {
        ChkNotifyRequestor = chkNotifyRequestor;
    }

    public void setCommentText(Object commentText) {
        CommentText = commentText;
    }

    public void setIsInternalComment(Boolean isInternalComment) {
        IsInternalComment = isInternalComment;
    }

    @Override
    public String toString() {
        // Prints under the label Comment, not its own class name; CommentText prints unquoted
        // because its type is Object.
        return "Comment{" +
                "ChkNotifyCoordinator=" + ChkNotifyCoordinator +
                ", ChkNotifyRequestor=" + ChkNotifyRequestor +
                ", CommentText=" + CommentText +
                ", IsInternalComment=" + IsInternalComment +
                '}';
    }
}
