/*
 * Holds one server reply to adding an attachment to a Roadwork: a Result, the Roadwork and a
 * comment list, each read from the JSON key in its annotation. UploadPhotoResponse wraps one
 * instance, and setters let each part be replaced after construction.
 */
package nl.zaldanex.wowapp.workscreen.beans.photobeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import nl.zaldanex.wowapp.common.Result;
import nl.zaldanex.wowapp.workscreen.beans.notebeans.Roadwork;

public class AddAttchmentToRWResult implements Serializable {

    /**
     * Typed as Object, so Gson fills it with whatever general form the JSON holds, such as a list
     * or map, and callers must check its type before use.
     */
    @SerializedName("CommentList")
    private Object CommentList;

    @SerializedName("Result")
    private Result Result;

    @SerializedName("Roadwork")
    private Roadwork Roadwork;

    public AddAttchmentToRWResult(Object commentList, Result result, Roadwork roadwork)
    {
        this.CommentList = commentList;
        this.Result = result;
        this.Roadwork = roadwork;
    }
    public Object getCommentList() {
        return CommentList;
    }

    public Result getResult() {
        return Result;
    }

    public Roadwork getRoadwork() {
        return Roadwork;
    }

    public void setCommentList(Object commentList) {
        CommentList = commentList;
    }

    public void setResult(Result result) {
        Result = result;
    }

    public void setRoadwork(Roadwork roadwork) {
        Roadwork = roadwork;
    }

    @Override
    public String toString(){
        return "AddAttchmentToRWResult{" +
                "CommentList=" + CommentList +
                ", Result=" + Result +
                ", Roadwork=" + Roadwork +
                "}";
    }
}
