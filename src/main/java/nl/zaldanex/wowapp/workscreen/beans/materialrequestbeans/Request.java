/*
 * Groups the material lines and partner entries of a material request into the one object that
 * SaveMaterialRequest sends under its request key.
 */
package nl.zaldanex.wowapp.workscreen.beans.materialrequestbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Request implements Serializable {
    @SerializedName("MaterialList")
    private List<MaterialList> MaterialList = new ArrayList<>();
    @SerializedName("RequestPartnerList")
    private List<RequestPartnerList> RequestPartnerList = new ArrayList<>();

    /**
     * Stores both lists by reference in place of the empty defaults, so passing null leaves that
     * field null.
     */
    public Request(List<MaterialList> materialList, List<RequestPartnerList> requestPartnerList) {
        MaterialList = materialList;
        RequestPartnerList = requestPartnerList;
    }

    public List<MaterialList> getMaterialList() {
        return MaterialList;
    }

    public List<RequestPartnerList> getRequestPartnerList() {
        return RequestPartnerList;
    }

    public void setMaterialList(List<MaterialList> materialList) {
        MaterialList = materialList;
    }

    public void setRequestPartnerList(List<RequestPartnerList> requestPartnerList) {
        RequestPartnerList = requestPartnerList;
    }

    @Override
    public String toString() {
        return "Request{" +
                "MaterialList=" + MaterialList +
                ", RequestPartnerList=" + RequestPartnerList +
                '}';
    }
}
