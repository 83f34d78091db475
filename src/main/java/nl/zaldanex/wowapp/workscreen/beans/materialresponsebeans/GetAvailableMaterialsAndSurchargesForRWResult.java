/*
 * Models the response listing materials and surcharges for a request. It holds the master lists of
 * material groups and surcharges to choose from, what the owner side and the PSM side have saved,
 * extra costs and grand totals for each side, partner reference numbers, and a Result. The class
 * has a no-argument constructor, so when Gson builds it the list initializers run, and any list
 * whose key is missing from the payload stays empty rather than null. Each getter returns the
 * stored object itself, so callers that change a returned list change this response.
 * MaterialDetails wraps one instance of it.
 */
package nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.zaldanex.wowapp.common.Result;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.ExtraCost;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Surcharge;

public class GetAvailableMaterialsAndSurchargesForRWResult implements Serializable {
    /**
     * Owner and PSM values come in parallel pairs, one for each side: extra cost, grand total,
     * saved materials and saved surcharges.
     */
    @SerializedName("ExtraCostByOwner")
    private ExtraCost ExtraCostByOwner;
    @SerializedName("ExtraCostByPSM")
    private ExtraCost ExtraCostByPSM;
    /**
     * The grand totals are boxed Doubles, so a missing key leaves them null, and callers must
     * check before unboxing.
     */
    @SerializedName("OwnerGrandTotal")
    private Double OwnerGrandTotal;
    @SerializedName("PSMGrandTotal")
    private Double PSMGrandTotal;
    /**
     * A boxed Boolean, so a missing value reads as null, not false.
     */
    @SerializedName("IsCombiRequest")
    private Boolean IsCombiRequest;
    @SerializedName("MaterialMasterList")
    private List<MaterialMasterList> MaterialMasterList = new ArrayList<>();
    @SerializedName("PSMOrganisationID")
    private Integer PSMOrganisationID;
    @SerializedName("RequestPartnerReferenceNumbers")
    private List<RequestPartnerReferenceNumber> RequestPartnerReferenceNumbers = new ArrayList<>();
    /**
     * The field, its type and its key are all named Result, but in type positions Java still
     * resolves the name to the imported class.
     */
    @SerializedName("Result")
    private Result Result;
    /**
     * The key here is the singular SavedMaterialByOwner while the PSM one is SavedMaterialsByPSM,
     * and the getter and setter names follow the same spelling.
     */
    @SerializedName("SavedMaterialByOwner")
    private List<Material> SavedMaterialByOwner = new ArrayList<>();
    @SerializedName("SavedMaterialsByPSM")
    private List<Material> SavedMaterialsByPSM = new ArrayList<>();
    @SerializedName("SavedReferenceNumbersByOwner")
    private List<SavedReferenceNumbersByOwner> savedReferenceNumbersByOwner = new ArrayList<>();
    @SerializedName("SavedSurchargesByOwner")
    private List<Surcharge> SavedSurchargesByOwner = new ArrayList<>();
    @SerializedName("SavedSurchargesByPSM")
    private List<Surcharge> SavedSurchargesByPSM = new ArrayList<>();
    @SerializedName("SurchargeMaster")
    private List<SurchargeMaster> SurchargeMaster = new ArrayList<>();

    /**
     * Gives Gson a constructor to call, so the field initializers above run and every list starts
     * out empty.
     */
    public GetAvailableMaterialsAndSurchargesForRWResult() {
    }

    /**
     * Sets every field except savedReferenceNumbersByOwner, which keeps its empty list until
     * setSavedReferenceNumbersByOwner is called. The lists passed in are stored by reference, and
     * a null argument replaces the empty default with null. The fully qualified parameter types
     * name the same classes as the imported simple names.
     */
    public GetAvailableMaterialsAndSurchargesForRWResult(nl.zaldanex.wowapp.workscreen.beans.commonbeans.ExtraCost extraCostByOwner, nl.zaldanex.wowapp.workscreen.beans.commonbeans.ExtraCost extraCostByPSM, Double ownerGrandTotal, Double psmGrandTotal, Boolean isCombiRequest, List<nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialMasterList> materialMasterList, Integer psmOrganisationID, List<nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.RequestPartnerReferenceNumber> requestPartnerReferenceNumbers, nl.zaldanex.wowapp.common.Result result, List<nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material> savedMaterialByOwner, List<nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material> savedMaterialsByPSM, List<nl.zaldanex.wowapp.workscreen.beans.commonbeans.Surcharge> savedSurchargesByOwner, List<nl.zaldanex.wowapp.workscreen.beans.commonbeans.Surcharge> savedSurchargesByPSM, List<nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.SurchargeMaster> surchargeMaster) {
        ExtraCostByOwner = extraCostByOwner;
        ExtraCostByPSM = extraCostByPSM;
        OwnerGrandTotal = ownerGrandTotal;
        PSMGrandTotal = psmGrandTotal;
        IsCombiRequest = isCombiRequest;
        MaterialMasterList = materialMasterList;
        PSMOrganisationID = psmOrganisationID;
        RequestPartnerReferenceNumbers = requestPartnerReferenceNumbers;
        Result = result;
        SavedMaterialByOwner = savedMaterialByOwner;
        SavedMaterialsByPSM = savedMaterialsByPSM;
        SavedSurchargesByOwner = savedSurchargesByOwner;
        SavedSurchargesByPSM = savedSurchargesByPSM;
        SurchargeMaster = surchargeMaster;
    }

    public ExtraCost getExtraCostByOwner() {
        return ExtraCostByOwner;
    }

    public ExtraCost getExtraCostByPSM() {
        return ExtraCostByPSM;
    }

    public Boolean getIsCombiRequest() {
        return IsCombiRequest;
    }

    public List<MaterialMasterList> getMaterialMasterList() {
        return MaterialMasterList;
    }

    public Double getOwnerGrandTotal() {
        return OwnerGrandTotal;
    }

    public Double getPSMGrandTotal() {
        return PSMGrandTotal;
    }

    public Integer getPSMOrganisationID() {
        return PSMOrganisationID;
    }

    public List<RequestPartnerReferenceNumber> getRequestPartnerReferenceNumbers() {
        return RequestPartnerReferenceNumbers;
    }

    public Result getResult() {
        return Result;
    }

    public List<Material> getSavedMaterialByOwner() {
        return SavedMaterialByOwner;
    }

    public List<Material> getSavedMaterialsByPSM() {
        return SavedMaterialsByPSM;
    }

    /**
     * Returns the list read from the SavedReferenceNumbersByOwner key, or the empty default if
     * neither Gson nor the setter supplied one.
     */
    public List<nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.SavedReferenceNumbersByOwner> getSavedReferenceNumbersByOwner() {
        return savedReferenceNumbersByOwner;
    }

    public List<Surcharge> getSavedSurchargesByOwner() {
        return SavedSurchargesByOwner;
    }

    public List<Surcharge> getSavedSurchargesByPSM() {
        return SavedSurchargesByPSM;
    }

    public List<SurchargeMaster> getSurchargeMaster() {
        return SurchargeMaster;
    }

    public void setExtraCostByOwner(nl.zaldanex.wowapp.workscreen.beans.commonbeans.ExtraCost extraCostByOwner) {
        ExtraCostByOwner = extraCostByOwner;
    }

    public void setExtraCostByPSM(nl.zaldanex.wowapp.workscreen.beans.commonbeans.ExtraCost extraCostByPSM) {
        ExtraCostByPSM = extraCostByPSM;
    }

    public void setIsCombiRequest(Boolean isCombiRequest) {
        IsCombiRequest = isCombiRequest;
    }

    public void setMaterialMasterList(List<nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialMasterList> materialMasterList) {
        MaterialMasterList = materialMasterList;
    }

    public void setOwnerGrandTotal(Double ownerGrandTotal) {
        OwnerGrandTotal = ownerGrandTotal;
    }

    /**
     * These two setters assign through this because the parameter names match the field names
     * exactly, unlike the other setters, whose lowercase parameters differ from the capitalized
     * fields.
     */
    public void setPSMGrandTotal(Double PSMGrandTotal) {
        this.PSMGrandTotal = PSMGrandTotal;
    }

    public void setPSMOrganisationID(Integer PSMOrganisationID) {
        this.PSMOrganisationID = PSMOrganisationID;
    }

    public void setRequestPartnerReferenceNumbers(List<nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.RequestPartnerReferenceNumber> requestPartnerReferenceNumbers) {
        RequestPartnerReferenceNumbers = requestPartnerReferenceNumbers;
    }

    public void setResult(nl.zaldanex.wowapp.common.Result result) {
        Result = result;
    }

    public void setSavedMaterialByOwner(List<nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material> savedMaterialByOwner) {
        SavedMaterialByOwner = savedMaterialByOwner;
    }

    public void setSavedMaterialsByPSM(List<nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material> savedMaterialsByPSM) {
        SavedMaterialsByPSM = savedMaterialsByPSM;
    }

    /**
     * Also assigns through this, since the field and the parameter share the same lowercase name.
     */
    public void setSavedReferenceNumbersByOwner(List<nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.SavedReferenceNumbersByOwner> savedReferenceNumbersByOwner) {
        this.savedReferenceNumbersByOwner = savedReferenceNumbersByOwner;
    }

    public void setSavedSurchargesByOwner(List<nl.zaldanex.wowapp.workscreen.beans.commonbeans.Surcharge> savedSurchargesByOwner) {
        SavedSurchargesByOwner = savedSurchargesByOwner;
    }

    public void setSavedSurchargesByPSM(List<nl.zaldanex.wowapp.workscreen.beans.commonbeans.Surcharge> savedSurchargesByPSM) {
        SavedSurchargesByPSM = savedSurchargesByPSM;
    }

    public void setSurchargeMaster(List<nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.SurchargeMaster> surchargeMaster) {
        SurchargeMaster = surchargeMaster;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, except that savedReferenceNumbersByOwner does
        // not appear. Nested beans and list elements print through their own toString, so the
        // output can be long.
        return "GetAvailableMaterialsAndSurchargesForRWResult{" +
                "ExtraCostByOwner=" + ExtraCostByOwner +
                ", ExtraCostByPSM=" + ExtraCostByPSM +
                ", OwnerGrandTotal=" + OwnerGrandTotal +
                ", PSMGrandTotal=" + PSMGrandTotal +
                ", IsCombiRequest=" + IsCombiRequest +
                ", MaterialMasterList=" + MaterialMasterList +
                ", PSMOrganisationID=" + PSMOrganisationID +
                ", RequestPartnerReferenceNumbers=" + RequestPartnerReferenceNumbers +
                ", Result=" + Result +
                ", SavedMaterialByOwner=" + SavedMaterialByOwner +
                ", SavedMaterialsByPSM=" + SavedMaterialsByPSM +
                ", SavedSurchargesByOwner=" + SavedSurchargesByOwner +
                ", SavedSurchargesByPSM=" + SavedSurchargesByPSM +
                ", SurchargeMaster=" + SurchargeMaster +
                '}';
    }
}
