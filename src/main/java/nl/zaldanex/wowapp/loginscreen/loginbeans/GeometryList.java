/*
 * Gson-mapped geometry of one map object: its MapObjectId and the ordered LatLongList points that
 * make up its shape.
 */
package nl.zaldanex.wowapp.loginscreen.loginbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GeometryList implements Serializable {

    /**
     * Starts as an empty list, so an object read from JSON without this key gives an empty list,
     * not null; the getter returns this same list.
     */
    @SerializedName("LatLongList")
    private List<LatLongList> LatLongList = new ArrayList<>();
    @SerializedName("MapObjectId")
    private Integer MapObjectId;

    public java.util.List<nl.zaldanex.wowapp.loginscreen.loginbeans.LatLongList> getLatLongList() {
        return LatLongList;
    }

    public Integer getMapObjectId() {
        return MapObjectId;
    }

    public void setLatLongList(java.util.List<nl.zaldanex.wowapp.loginscreen.loginbeans.LatLongList> latLongList) {
        LatLongList = latLongList;
    }

    public void setMapObjectId(Integer mapObjectId) {
        MapObjectId = mapObjectId;
    }
}
