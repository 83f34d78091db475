/*
 * One roadwork item from the roadwork list answer: its address, id, status id and text, start
 * date, and one or more geometries. Gson fills it from the JSON keys named in the annotations. The
 * constructor sets the same fields for building an item in code.
 */
package nl.zaldanex.wowapp.loginscreen.loginbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoadworkList implements Serializable
{

    /**
     * Each GeometryList holds the points of a separate map object, so one roadwork can cover
     * several shapes.
     */
    @SerializedName("MultipleGeometrylist")
    private List<GeometryList> MultipleGeometrylist = new ArrayList<>();
    @SerializedName("Address")
    private String Address;
    @SerializedName("Id")
    private Integer Id;
    @SerializedName("RoadWorkStatusTypeId")
    private Integer RoadWorkStatusTypeId;
    @SerializedName("RoadWorkStatusTypeText")
    private String RoadWorkStatusTypeText;
    /**
     * Kept as the server's text, with no date parsing here. There is no setter, so only the
     * constructor or Gson fills it.
     */
    @SerializedName("StartDate")
    private String StartDate;

    // otherId is not stored
    public RoadworkList(String address, Integer id, List<GeometryList> multipleGeometryList, Integer otherId
                                        , Integer statusId, String statusText, String date){
        Address = address;
        Id = id;
        // Replaces the empty default list with the argument as given, so passing null leaves the
        // geometry list null.
        MultipleGeometrylist = multipleGeometryList;
        RoadWorkStatusTypeId = statusId;
        RoadWorkStatusTypeText = statusText;
        StartDate = date;
    }

    public String getAddress() {
        return Address;
    }

    public Integer getId() {
        return Id;
    }

    public List<GeometryList> getMultipleGeometrylist() {
        return MultipleGeometrylist;
    }

    /**
     * The method says RoadWorkStartDate, while the field and JSON key are StartDate; toString also
     * uses the RoadWorkStartDate label.
     */
    public String getRoadWorkStartDate(){
        return StartDate;
    }

    public Integer getRoadWorkStatusTypeId(){
        return RoadWorkStatusTypeId;
    }

    public String getRoadWorkStatusTypeText(){
        return RoadWorkStatusTypeText;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setMultipleGeometrylist(List<GeometryList> multipleGeometrylist) {
        MultipleGeometrylist = multipleGeometrylist;
    }

    public void setRoadWorkStatusTypeId(Integer id){
        RoadWorkStatusTypeId = id;
    }

    public void setRoadWorkStatusTypeText(String text){
        RoadWorkStatusTypeText = text;
    }

    @Override
    public String toString() {
        return "RoadworkList{" +
                "Address='" + Address + '\'' +
                ", Id=" + Id +
                ", MultipleGeometrylist=" + MultipleGeometrylist +
                ", RoadWorkStatusTypeId=" + RoadWorkStatusTypeId +
                ", RoadWorkStatusTypeText='" + RoadWorkStatusTypeText + '\'' +
                ", RoadWorkStartDate='" + StartDate + '\'' +
                '}';
    }
}
