/*
 * Carries one comment with its internal flag and coordinator-notify flag as a JSON-mapped,
 * serializable bean. The constructor fills all three fields, and the accessors read or replace
 * them one at a time.
 */
package nl.zaldanex.wowapp.workscreen.beans.workbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment implements Serializable {
    /**
     * Typed Object rather than String, so any JSON value is accepted as the text; the similar
     * CommentList bean in this package types it as String.
     */
    @SerializedName("CommentText")
    private Object CommentText;

    /**
     * Both flags are boxed, so null is kept when the JSON omits them or sends null.
     */
    @SerializedName("IsInternalComment")
    private Boolean IsInternalComment;

    @SerializedName("ChkNotifyCoordinator")
    private Boolean ChkNotifyCoordinator;

    public Comment(Object commentText, Boolean isInternalComment, Boolean chkNotifyCoordinator) {
        CommentText = commentText;
        IsInternalComment = isInternalComment;
        ChkNotifyCoordinator = chkNotifyCoordinator;
    }

    public Boolean getChkNotifyCoordinator() {
        return ChkNotifyCoordinator;
    }

    public Object getCommentText() {
        return CommentText;
    }

    public Boolean getIsInternalComment() {
        return IsInternalComment;
    }

    public void setChkNotifyCoordinator(Boolean chkNotifyCoordinator) {
        ChkNotifyCoordinator = chkNotifyCoordinator;
    }

    public void setCommentText(Object commentText) {
        CommentText = commentText;
    }

    public void setIsInternalComment(Boolean isInternalComment) {
        IsInternalComment = isInternalComment;
    }

    @Override
    public String toString() {
        return "Comment{" +
                "CommentText=" + CommentText +
                ", IsInternalComment=" + IsInternalComment +
                ", ChkNotifyCoordinator=" + ChkNotifyCoordinator +
                '}';
    }
}
