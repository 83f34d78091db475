/*
 * Wraps the save or submit reply, whose JSON nests the actual result under the key
 * SaveORSubmitMaterialResult; callers unwrap it through the getter. The field has the same name as
 * its type, so inside this class a bare SaveORSubmitMaterialResult in an expression refers to the
 * field.
 */
package nl.zaldanex.wowapp.workscreen.beans.savematerialresponsebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaveSubmitMaterialResponse implements Serializable {
    @SerializedName("SaveORSubmitMaterialResult")
    private SaveORSubmitMaterialResult SaveORSubmitMaterialResult;

    public SaveSubmitMaterialResponse(SaveORSubmitMaterialResult saveORSubmitMaterialResult)
    {
        SaveORSubmitMaterialResult = saveORSubmitMaterialResult;
    }

    public SaveORSubmitMaterialResult getSaveORSubmitMaterialResult() {
        return SaveORSubmitMaterialResult;
    }

    public void setSaveORSubmitMaterialResult(SaveORSubmitMaterialResult saveORSubmitMaterialResult) {
        SaveORSubmitMaterialResult = saveORSubmitMaterialResult;
    }

    @Override
    public String toString(){
        return "SaveSubmitMaterialResponse{" +
                "SaveORSubmitMaterialResult=" + SaveORSubmitMaterialResult +
                '}';
    }

}
