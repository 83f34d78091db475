/*
 * Holds the body of a material request: materials, partner shares, a list of surcharge integers
 * and an extra cost, each under its JSON key. SaveSubmitMaterialRequest wraps one instance
 * together with the roadwork request id and the draft flag.
 */
package nl.zaldanex.wowapp.workscreen.beans.savematerialrequestbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.zaldanex.wowapp.workscreen.beans.commonbeans.ExtraCost;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material;

public class Request implements Serializable {

    /**
     * The three lists start empty, so a Request built with the no-argument constructor serializes
     * them as empty arrays instead of omitting them. Gson also builds through that constructor
     * when reading, so absent keys leave empty lists.
     */
    @SerializedName("MaterialList")
    private List<Material> MaterialList = new ArrayList<>();

    @SerializedName("RequestPartnerList")
    private List<RequestPartnerList> RequestPartnerList = new ArrayList<>();

    @SerializedName("SurchargeList")
    private List<Integer> SurchargeList = new ArrayList<>();

    @SerializedName("ExtraCost")
    private ExtraCost ExtraCost;

    public Request(){}

    public Request( ExtraCost extraCost, List<Material> materialList,List<RequestPartnerList> requestPartnerList, List<Integer> surchargeList ){

        // Replaces the empty defaults with the given lists by reference. Passing null drops the
        // default, and later changes to a caller's list change this request.
        this.ExtraCost = extraCost;
        this.MaterialList = materialList;
        this.RequestPartnerList = requestPartnerList;
        this.SurchargeList = surchargeList;
    }

    public ExtraCost getExtraCost() {
        return ExtraCost;
    }

    public List<Material> getMaterialList() {
        return MaterialList;
    }

    public List<RequestPartnerList> getRequestPartnerList() {
        return RequestPartnerList;
    }

    public List<Integer> getSurchargeList() {
        return SurchargeList;
    }

    public void setExtraCost(ExtraCost extraCost) {
        ExtraCost = extraCost;
    }

    public void setMaterialList(List<Material> materialList) {
        MaterialList = materialList;
    }

    public void setRequestPartnerList(List<RequestPartnerList> requestPartnerList) {
        RequestPartnerList = requestPartnerList;
    }

    public void setSurchargeList(List<Integer> surchargeList) {
        SurchargeList = surchargeList;
    }

    @Override
    public String toString(){
        return "Request{" +
                "ExtraCost=" + ExtraCost +
                ", MaterialList=" + MaterialList +
                ", RequestPartnerList=" + RequestPartnerList +
                ", SurchargeList=" + SurchargeList +
                '}';
    }
}
