/*
 * Wraps the AddAttchmentToRWResult that a photo upload reply nests under a key of the same name;
 * callers unwrap it through the getter to reach the Result and Roadwork.
 */
package nl.zaldanex.wowapp.workscreen.beans.photobeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadPhotoResponse implements Serializable {

    @Expose
    @SerializedName("AddAttchmentToRWResult")
    private AddAttchmentToRWResult AddAttchmentToRWResult;

    public UploadPhotoResponse(AddAttchmentToRWResult addAttchmentToRWResult)
    {
        AddAttchmentToRWResult = addAttchmentToRWResult;
    }

    public AddAttchmentToRWResult getAddAttchmentToRWResult() {
        return AddAttchmentToRWResult;
    }

    public void setAddAttchmentToRWResult(AddAttchmentToRWResult addAttchmentToRWResult) {
        AddAttchmentToRWResult = addAttchmentToRWResult;
    }

    @Override
    public String toString(){
        return "UploadPhotoResponse{" +
                "AddAttchmentToRWResult=" + AddAttchmentToRWResult +
                '}';
    }
}
