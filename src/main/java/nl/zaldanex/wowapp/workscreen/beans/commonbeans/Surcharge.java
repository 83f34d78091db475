/*
 * Serializable Gson bean for one surcharge, with an amount, an id and a name under the keys
 * SurchargeAmount, SurchargeID and SurchargeName. It declares only the three-argument constructor
 * and no equals, so two surcharges holding the same values are still distinct objects in list
 * lookups. ImportMaterialBean holds a list of these.
 */
package nl.zaldanex.wowapp.workscreen.beans.commonbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Surcharge implements Serializable {

    @SerializedName("SurchargeAmount")
    private Double SurchargeAmount;
    @SerializedName("SurchargeID")
    private Integer SurchargeID;
    @SerializedName("SurchargeName")
    private String SurchargeName;

    /**
     * Assigns all three values as given, with no checks; nulls are kept.
     */
    public Surcharge(Double surchargeAmount, Integer surchargeID, String surchargeName) {
        SurchargeAmount = surchargeAmount;
        SurchargeID = surchargeID;
        SurchargeName = surchargeName;
    }

    public Double getSurchargeAmount() {
        return SurchargeAmount;
    }

    public Integer getSurchargeID() {
        return SurchargeID;
    }

    public String getSurchargeName() {
        return SurchargeName;
    }

    public void setSurchargeAmount(Double surchargeAmount) {
        SurchargeAmount = surchargeAmount;
    }

    public void setSurchargeID(Integer surchargeID) {
        SurchargeID = surchargeID;
    }

    public void setSurchargeName(String surchargeName) {
        SurchargeName = surchargeName;
    }

    @Override
    public String toString() {
        return "Surcharge{" +
                "SurchargeAmount=" + SurchargeAmount +
                ", SurchargeID=" + SurchargeID +
                ", SurchargeName='" + SurchargeName + '\'' +
                '}';
    }
}
