/*
 * Groups the outcome of adding a comment: a list of comment entries, a shared Result object and a
 * Roadwork record, each bound by Gson to its own JSON key.
 */
package nl.zaldanex.wowapp.workscreen.beans.notebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.zaldanex.wowapp.common.Result;

public class AddCommentToRWResult implements Serializable {

    /**
     * The constructor overwrites this empty list with its argument, so passing null leaves the
     * field null.
     */
    @SerializedName("CommentList")
    private List<CommentList> CommentList = new ArrayList<>();
    @SerializedName("Result")
    private Result Result;
    @SerializedName("Roadwork")
    private Roadwork Roadwork;

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show up here.
     */
    public AddCommentToRWResult(List<CommentList> commentList, Result result, Roadwork roadwork) {
        CommentList = commentList;
        Result = result;
        Roadwork = roadwork;
    }

    public List<CommentList> getCommentList() {
        return CommentList;
    }

    public Result getResult() {
        return Result;
    }

    public Roadwork getRoadwork() {
        return Roadwork;
    }

    public void setCommentList(List<CommentList> commentList) {
        CommentList = commentList;
    }

    public void setResult(Result result) {
        Result = result;
    }

    public void setRoadwork(Roadwork roadwork) {
        Roadwork = roadwork;
    }

    @Override
    public String toString() {
        // The nested text comes from the toString of each list element, of Result and of Roadwork.
        return "AddCommentToRWResult{" +
                "CommentList=" + CommentList +
                ", Result=" + Result +
                ", Roadwork=" + Roadwork +
                '}';
    }
}
