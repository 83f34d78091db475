/*
 * Holds the server's answer to a save or submit of materials: owner and PSM material lists,
 * surcharges, saved reference numbers per owner, an extra cost, a grand total and a Result.
 * SaveSubmitMaterialResponse wraps one instance under the key SaveORSubmitMaterialResult. Request
 * sends surcharges as plain Integers, while this class reads them back as Surcharge objects. Every
 * field has a getter and setter, and the lists are handed out by reference, so callers that modify
 * them change this object.
 */
package nl.zaldanex.wowapp.workscreen.beans.savematerialresponsebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.zaldanex.wowapp.common.Result;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.ExtraCost;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Surcharge;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.SavedReferenceNumbersByOwner;

public class SaveORSubmitMaterialResult implements Serializable {

    /**
     * The only constructor always overwrites these empty-list initializers and stores its
     * arguments as given, so a list is still null whenever null is passed.
     */
    @SerializedName("MaterialsByOwner")
    private List<Material> MaterialsByOwner = new ArrayList<>();

    @SerializedName("MaterialsByPSM")
    private List<Material> MaterialsByPSM = new ArrayList<>();

    @SerializedName("SurchargeList")
    private List<Surcharge> SurchargeList = new ArrayList<>();

    /**
     * The field is lowercase but the JSON key is capitalised. The annotation, not the field name,
     * decides what Gson reads, so renaming the field is harmless but changing the key is not.
     */
    @SerializedName("SavedReferenceNumbersByOwner")
    private List<SavedReferenceNumbersByOwner> savedReferenceNumbersByOwner = new ArrayList<>();

    @SerializedName("ExtraCost")
    private ExtraCost ExtraCost;
    /**
     * Boxed Double, so it may be null when the reply has no GrandTotal, and unboxing it without a
     * check throws NullPointerException.
     */
    @SerializedName("GrandTotal")
    private Double GrandTotal;

    @SerializedName("Result")
    private Result Result;

    /**
     * Argument order differs from field order: extra cost and total come first, then owner and PSM
     * materials, Result, surcharges and reference numbers.
     */
    public SaveORSubmitMaterialResult(ExtraCost extraCost,
                                       Double grandTotal,
                                       List<Material> materialsByOwner,
                                       List<Material> materialsByPSM,
                                       Result result,
                                       List<Surcharge> surchargeList,
                                       List<SavedReferenceNumbersByOwner> savedReferenceNumbersByOwner)
    {
        this.ExtraCost = extraCost;
        this.GrandTotal = grandTotal;
        this.MaterialsByOwner = materialsByOwner;
        this.MaterialsByPSM = materialsByPSM;
        this.Result = result;
        this.SurchargeList = surchargeList;
        this.savedReferenceNumbersByOwner = savedReferenceNumbersByOwner;
    }


    public ExtraCost getExtraCost() {
        return ExtraCost;
    }

    public Double getGrandTotal() {
        return GrandTotal;
    }

    public List<Material> getMaterialsByOwner() {
        return MaterialsByOwner;
    }

    public List<Material> getMaterialsByPSM() {
        return MaterialsByPSM;
    }

    public Result getResult() {
        return Result;
    }

    public List<SavedReferenceNumbersByOwner> getSavedReferenceNumbersByOwner() {
        return savedReferenceNumbersByOwner;
    }

    public List<Surcharge> getSurchargeList() {
        return SurchargeList;
    }

    public void setExtraCost(ExtraCost extraCost) {
        ExtraCost = extraCost;
    }

    public void setGrandTotal(Double grandTotal) {
        GrandTotal = grandTotal;
    }

    public void setMaterialsByOwner(List<Material> materialsByOwner) {
        MaterialsByOwner = materialsByOwner;
    }

    public void setMaterialsByPSM(List<Material> materialsByPSM) {
        MaterialsByPSM = materialsByPSM;
    }

    public void setResult(Result result) {
        Result = result;
    }

    public void setSavedReferenceNumbersByOwner(List<SavedReferenceNumbersByOwner> savedReferenceNumbersByOwner) {
        this.savedReferenceNumbersByOwner = savedReferenceNumbersByOwner;
    }

    public void setSurchargeList(List<Surcharge> surchargeList) {
        SurchargeList = surchargeList;
    }

    @Override
    public String toString(){
        return "SaveORSubmitMaterialResult{" +
                "ExtraCost=" + ExtraCost +
                ", GrandTotal=" + GrandTotal +
                ", MaterialsByOwner=" + MaterialsByOwner +
                ", MaterialsByPSM=" + MaterialsByPSM +
                ", Result=" + Result +
                ", SurchargeList=" + SurchargeList +
                ", savedReferenceNumbersByOwner=" + savedReferenceNumbersByOwner +
                '}';
    }
}
