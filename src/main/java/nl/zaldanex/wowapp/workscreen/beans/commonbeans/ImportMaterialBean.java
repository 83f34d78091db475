/*
 * Serializable container that groups a list of Material, a list of Surcharge and one ExtraCost.
 * Unlike the beans it holds, its fields are public and carry no @SerializedName, so a Gson mapping
 * of this class uses the field names themselves as keys. The getters return the stored lists
 * themselves, not copies.
 */
package nl.zaldanex.wowapp.workscreen.beans.commonbeans;

import java.io.Serializable;
import java.util.List;

public class ImportMaterialBean implements Serializable {

    public List<Material> mMaterialsList;
    public List<Surcharge> mSurchargesList;
    public ExtraCost mExtraCost;

    /**
     * All three fields start as null.
     */
    public ImportMaterialBean() {
    }

    /**
     * Keeps references to the given lists, so later changes to those lists show through this bean.
     */
    public ImportMaterialBean(List<Material> materialsList, List<Surcharge> surchargesList, ExtraCost extraCost) {
        mMaterialsList = materialsList;
        mSurchargesList = surchargesList;
        mExtraCost = extraCost;
    }

    public ExtraCost getmExtraCost() {
        return mExtraCost;
    }

    public List<Material> getmMaterialsList() {
        return mMaterialsList;
    }

    public List<Surcharge> getmSurchargesList() {
        return mSurchargesList;
    }

    public void setmExtraCost(ExtraCost mExtraCost) {
        this.mExtraCost = mExtraCost;
    }

    public void setmMaterialsList(List<Material> mMaterialsList) {
        this.mMaterialsList = mMaterialsList;
    }

    public void setmSurchargesList(List<Surcharge> mSurchargesList) {
        this.mSurchargesList = mSurchargesList;
    }

    @Override
    public String toString() {
        return "ImportMaterialBean{" +
                "mMaterialsList=" + mMaterialsList +
                ", mSurchargesList=" + mSurchargesList +
                ", mExtraCost=" + mExtraCost +
                '}';
    }
}
