/*
 * Uses the same three JSON keys as Comment, but the text is a String: Gson reads a JSON number
 * there as its digit text and fails on an object or array. The result beans in this package hold
 * these in their CommentList lists.
 */
package nl.zaldanex.wowapp.workscreen.beans.workbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentList implements Serializable {
    @SerializedName("CommentText")
    private String CommentText;

    @SerializedName("IsInternalComment")
    private Boolean IsInternalComment;

    @SerializedName("ChkNotifyCoordinator")
    private Boolean ChkNotifyCoordinator;

    public CommentList(String commentText, Boolean isInternalComment, Boolean chkNotifyCoordinator) {
        CommentText = commentText;
        IsInternalComment = isInternalComment;
        ChkNotifyCoordinator = chkNotifyCoordinator;
    }

    public Boolean getChkNotifyCoordinator() {
        return ChkNotifyCoordinator;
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

    public void setCommentText(String commentText) {
        CommentText = commentText;
    }

    public void setIsInternalComment(Boolean isInternalComment) {
        IsInternalComment = isInternalComment;
    }

    @Override
    public String toString() {
        // Wraps the text in single quotes, so an empty text shows as '' and a null one as 'null'.
        return "CommentList{" +
                "CommentText='" + CommentText + '\'' +
                ", IsInternalComment=" + IsInternalComment +
                ", ChkNotifyCoordinator=" + ChkNotifyCoordinator +
                '}';
    }
}
