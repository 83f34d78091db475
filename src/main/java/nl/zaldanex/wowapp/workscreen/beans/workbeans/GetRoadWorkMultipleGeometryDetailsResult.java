/*
 * Groups a list of comments, a Result status and a Roadwork under the JSON keys CommentList,
 * Result and Roadwork. RWDetails holds one of these under its own key, so parsing goes from
 * RWDetails to this object to its three parts.
 */
package nl.zaldanex.wowapp.workscreen.beans.workbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.zaldanex.wowapp.common.Result;

public class GetRoadWorkMultipleGeometryDetailsResult implements Serializable {

    /**
     * The empty list is only a starting value; the constructor replaces it with its argument as
     * given, so passing null leaves the field null.
     */
    @SerializedName("CommentList")
    private List<CommentList> CommentList =new ArrayList<>();

    @SerializedName("Result")
    private Result Result;

    @SerializedName("Roadwork")
    private Roadwork Roadwork;

    /**
     * Fields share their names with their types, so the signatures spell out full type names to
     * refer to the classes without ambiguity.
     */
    public GetRoadWorkMultipleGeometryDetailsResult(java.util.List<nl.zaldanex.wowapp.workscreen.beans.workbeans.CommentList> commentList, nl.zaldanex.wowapp.common.Result result, Roadwork roadwork) {
        CommentList = commentList;
        Result = result;
        Roadwork = roadwork;
    }

    public java.util.List<nl.zaldanex.wowapp.workscreen.beans.workbeans.CommentList> getCommentList() {
        return CommentList;
    }

    public nl.zaldanex.wowapp.common.Result getResult() {
        return Result;
    }

    public Roadwork getRoadwork() {
        return Roadwork;
    }

    public void setCommentList(java.util.List<nl.zaldanex.wowapp.workscreen.beans.workbeans.CommentList> commentList) {
        CommentList = commentList;
    }

    public void setResult(nl.zaldanex.wowapp.common.Result result) {
        Result = result;
    }

    public void setRoadwork(Roadwork roadwork) {
        Roadwork = roadwork;
    }

    @Override
    public String toString() {
        return "GetRoadWorkMultipleGeometryDetailsResult{" +
                "CommentList=" + CommentList +
                ", Result=" + Result +
                ", Roadwork=" + Roadwork +
                '}';
    }
}
