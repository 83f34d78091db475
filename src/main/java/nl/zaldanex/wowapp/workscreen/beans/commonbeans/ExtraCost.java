/*
 * Serializable Gson bean holding an extra cost amount and a free-text remark under the keys
 * ExtraCostAmount and ExtraCostRemark; ImportMaterialBean carries one of these next to its
 * material and surcharge lists.
 */
package nl.zaldanex.wowapp.workscreen.beans.commonbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtraCost implements Serializable{

    @SerializedName("ExtraCostAmount")
    private Double ExtraCostAmount;
    @SerializedName("ExtraCostRemark")
    private String ExtraCostRemark;

    /**
     * Leaves both fields null, so an instance with no extra cost has a null amount rather than
     * 0.0.
     */
    public ExtraCost() {
    }

    public ExtraCost(Double extraCostAmount, String extraCostRemark) {
        ExtraCostAmount = extraCostAmount;
        ExtraCostRemark = extraCostRemark;
    }

    public Double getExtraCostAmount() {
        return ExtraCostAmount;
    }

    public String getExtraCostRemark() {
        return ExtraCostRemark;
    }

    public void setExtraCostAmount(Double extraCostAmount) {
        ExtraCostAmount = extraCostAmount;
    }

    public void setExtraCostRemark(String extraCostRemark) {
        ExtraCostRemark = extraCostRemark;
    }

    @Override
    public String toString() {
        return "ExtraCost{" +
                "ExtraCostAmount=" + ExtraCostAmount +
                ", ExtraCostRemark='" + ExtraCostRemark + '\'' +
                '}';
    }
}
