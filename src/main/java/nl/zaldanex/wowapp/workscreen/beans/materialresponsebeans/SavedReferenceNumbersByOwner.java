/*
 * Holds reference values already saved for one organisation, mapped to JSON by Gson. The
 * @SerializedName keys are capitalised while the Java fields are camel case. Unlike the setup
 * bean, it stores the entered value next to each slot's name, along with an internal reference and
 * the organisation's id and name. All fields are boxed or strings, so any key missing from the
 * JSON leaves that field null.
 */
package nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SavedReferenceNumbersByOwner implements Serializable {

    /**
     * The annotation, not the field name, sets the JSON key. Renaming the Java field leaves the
     * JSON unchanged, while editing the annotation string changes the key Gson reads and writes.
     */
    @SerializedName("CostAllocation")
    private Integer costAllocation;
    @SerializedName("FinRefNumber1Name")
    private String finRefNumber1Name;
    /**
     * Value entered for slot 1, paired with finRefNumber1Name; nothing here checks it against any
     * pattern or against the name.
     */
    @SerializedName("FinRefNumber1Value")
    private String finRefNumber1Value;
    @SerializedName("FinRefNumber2Name")
    private String finRefNumber2Name;
    /**
     * Slot 2 value, independent of slot 1; either can be null on its own.
     */
    @SerializedName("FinRefNumber2Value")
    private String finRefNumber2Value;
    @SerializedName("InternalReference")
    private String internalReference;
    /**
     * Integer, so a missing organisation reads as null rather than 0.
     */
    @SerializedName("OrganisationId")
    private Integer organisationId;
    @SerializedName("OrganisationName")
    private String organisationName;

    /**
     * Arguments go straight into the fields in declaration order, with no copying or validation.
     * Six of the eight are String, so callers must keep the order by hand; a swapped name and
     * value compiles without any warning.
     */
    public SavedReferenceNumbersByOwner(Integer costAllocation, String finRefNumber1Name, String finRefNumber1Value, String finRefNumber2Name, String finRefNumber2Value, String internalReference, Integer organisationId, String organisationName) {
        this.costAllocation = costAllocation;
        this.finRefNumber1Name = finRefNumber1Name;
        this.finRefNumber1Value = finRefNumber1Value;
        this.finRefNumber2Name = finRefNumber2Name;
        this.finRefNumber2Value = finRefNumber2Value;
        this.internalReference = internalReference;
        this.organisationId = organisationId;
        this.organisationName = organisationName;
    }

    public Integer getCostAllocation() {
        return costAllocation;
    }

    public String getFinRefNumber1Name() {
        return finRefNumber1Name;
    }

    public String getFinRefNumber1Value() {
        return finRefNumber1Value;
    }

    public String getFinRefNumber2Name() {
        return finRefNumber2Name;
    }

    public String getFinRefNumber2Value() {
        return finRefNumber2Value;
    }

    public String getInternalReference() {
        return internalReference;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public String getOrganisationName() {
        return organisationName;
    }

    public void setCostAllocation(Integer costAllocation) {
        this.costAllocation = costAllocation;
    }

    public void setFinRefNumber1Name(String finRefNumber1Name) {
        this.finRefNumber1Name = finRefNumber1Name;
    }

    public void setFinRefNumber1Value(String finRefNumber1Value) {
        this.finRefNumber1Value = finRefNumber1Value;
    }

    public void setFinRefNumber2Name(String finRefNumber2Name) {
        this.finRefNumber2Name = finRefNumber2Name;
    }

    public void setFinRefNumber2Value(String finRefNumber2Value) {
        this.finRefNumber2Value = finRefNumber2Value;
    }

    public void setInternalReference(String internalReference) {
        this.internalReference = internalReference;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    public void setOrganisationName(String organisationName) {
        this.organisationName = organisationName;
    }

    @Override
    public String toString() {
        // Only organisationName is quoted; the other values print bare, and a null prints as the
        // text null.
        return "SavedReferenceNumbersByOwner{" +
                "costAllocation=" + costAllocation +
                ", finRefNumber1Name=" + finRefNumber1Name +
                ", finRefNumber1Value=" + finRefNumber1Value +
                ", finRefNumber2Name=" + finRefNumber2Name +
                ", finRefNumber2Value=" + finRefNumber2Value +
                ", internalReference=" + internalReference +
                ", organisationId=" + organisationId +
                ", organisationName='" + organisationName + '\'' +
                '}';
    }
}
