/*
 * Wraps the AddCommentToRWResult object that the JSON nests under a key of the same name, so
 * reading a response takes one extra getter step.
 */
package nl.zaldanex.wowapp.workscreen.beans.notebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoteResponse implements Serializable {
    /**
     * The field and its type share the name AddCommentToRWResult. Inside this class, that simple
     * name refers to the field in expressions and to the type in declarations.
     */
    @SerializedName("AddCommentToRWResult")
    private AddCommentToRWResult AddCommentToRWResult;

    public NoteResponse(AddCommentToRWResult addCommentToRWResult) {
        AddCommentToRWResult = addCommentToRWResult;
    }

    public AddCommentToRWResult getAddCommentToRWResult() {
        return AddCommentToRWResult;
    }

    public void setAddCommentToRWResult(AddCommentToRWResult addCommentToRWResult) {
        AddCommentToRWResult = addCommentToRWResult;
    }

    @Override
    public String toString() {
        return "NoteResponse{" +
                "AddCommentToRWResult=" + AddCommentToRWResult +
                '}';
    }
}
