/*
 * Top-level Gson target of RoadworkListRequest. The server wraps the roadwork answer in a
 * GetListOfRoadworkDetailsResult key, and this class unwraps only that one level.
 */
package nl.zaldanex.wowapp.loginscreen.loginbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetListOfRWDetailsResponse implements Serializable
{

    @SerializedName("GetListOfRoadworkDetailsResult")
    private GetListOfRoadworkDetailsResult GetListOfRoadworkDetailsResult;

    public GetListOfRWDetailsResponse(GetListOfRoadworkDetailsResult getListOfRoadworkDetailsResult) {
        GetListOfRoadworkDetailsResult = getListOfRoadworkDetailsResult;
    }

    public GetListOfRoadworkDetailsResult getGetListOfRoadworkDetailsResult() {
        return GetListOfRoadworkDetailsResult;
    }

    public void setGetListOfRoadworkDetailsResult(GetListOfRoadworkDetailsResult getListOfRoadworkDetailsResult) {
        GetListOfRoadworkDetailsResult = getListOfRoadworkDetailsResult;
    }

    @Override
    public String toString() {
        // Prints the nested result through its own toString, which in turn lists the Result and
        // each RoadworkList entry.
        return "GetListOfRWDetailsResponse{" +
                "GetListOfRoadworkDetailsResult=" + GetListOfRoadworkDetailsResult +
                '}';
    }
}
