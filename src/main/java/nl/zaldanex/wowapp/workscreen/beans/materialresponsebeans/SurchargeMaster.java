/*
 * Describes one surcharge option, with an amount, an id and a name filled by Gson from JSON, plus
 * a selection flag kept alongside those values.
 */
package nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SurchargeMaster implements Serializable {

    /**
     * Double, so a missing amount is null rather than 0.0; unboxing it before a null check throws.
     */
    @SerializedName("SurchargeAmount")
    private Double SurchargeAmount;
    @SerializedName("SurchargeID")
    private Integer SurchargeID;
    @SerializedName("SurchargeName")
    private String SurchargeName;
    private boolean isSelected = false;

    public SurchargeMaster(Double surchargeAmount, Integer surchargeID, String surchargeName) {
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

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * This setter is the only way to change the flag after construction.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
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
        // Leaves out isSelected, so the printed text does not show the selection state.
        return "SurchargeMaster{" +
                "SurchargeAmount=" + SurchargeAmount +
                ", SurchargeID=" + SurchargeID +
                ", SurchargeName='" + SurchargeName + '\'' +
                '}';
    }
}
