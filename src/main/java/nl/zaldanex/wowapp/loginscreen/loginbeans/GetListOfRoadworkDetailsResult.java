/*
 * Body of the roadwork list answer: a Result from the common package next to the RoadworkList
 * entries the server returned.
 */
package nl.zaldanex.wowapp.loginscreen.loginbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.zaldanex.wowapp.common.Result;

public class GetListOfRoadworkDetailsResult implements Serializable {

    @SerializedName("Result")
    private Result Result;
    /**
     * The empty default is replaced by whatever the constructor or setRoadworkList receives, so a
     * null argument leaves the field null.
     */
    @SerializedName("RoadworkList")
    private List<RoadworkList> RoadworkList = new ArrayList<>();

    public GetListOfRoadworkDetailsResult(nl.zaldanex.wowapp.common.Result result, java.util.List<nl.zaldanex.wowapp.loginscreen.loginbeans.RoadworkList> roadworkList) {
        Result = result;
        RoadworkList = roadworkList;
    }

    public nl.zaldanex.wowapp.common.Result getResult() {
        return Result;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object.
     */
    public java.util.List<nl.zaldanex.wowapp.loginscreen.loginbeans.RoadworkList> getRoadworkList() {
        return RoadworkList;
    }

    public void setResult(nl.zaldanex.wowapp.common.Result result) {
        Result = result;
    }

    public void setRoadworkList(java.util.List<nl.zaldanex.wowapp.loginscreen.loginbeans.RoadworkList> roadworkList) {
        RoadworkList = roadworkList;
    }

    @Override
    public String toString() {
        return "GetListOfRoadworkDetailsResult{" +
                "Result=" + Result +
                ", RoadworkList=" + RoadworkList +
                '}';
    }
}
