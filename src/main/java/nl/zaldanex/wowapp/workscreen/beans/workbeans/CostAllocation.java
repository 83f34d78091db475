/*
 * Describes one share of a cost: the organisation and permit it belongs to, reference and custom
 * fields, and an integer percentage. Gson fills it from JSON by the SerializedName keys, and the
 * nine-argument constructor takes the values in field order. Nothing here checks the percentage
 * range or any total across several allocations.
 */
package nl.zaldanex.wowapp.workscreen.beans.workbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CostAllocation implements Serializable {
    /**
     * Permit id and number are typed Object, so their Java type follows the JSON: a number such as
     * 42 arrives as the Double 42.0 and a string stays a String, so check the type before casting.
     */
    @SerializedName("PermitId")
    private Object PermitId;

    @SerializedName("PermitNumber")
    private Object PermitNumber;

    /**
     * Of the text-like fields only FormattedCustomFields and InternalReference are fixed to
     * String; a JSON number there is read as its digit text.
     */
    @SerializedName("FormattedCustomFields")
    private String FormattedCustomFields;

    @SerializedName("InternalReference")
    private String InternalReference;

    @SerializedName("CustomField1")
    private Object CustomField1;

    @SerializedName("CustomField2")
    private Object CustomField2;
    /**
     * OrganisationId and Percentage are boxed Integers, so a missing value is null, and unboxing
     * it into an int throws a NullPointerException.
     */
    @SerializedName("OrganisationId")
    private Integer OrganisationId;

    @SerializedName("OrganisationName")
    private Object OrganisationName;

    /**
     * A whole JSON number like 25 reads as 25, but a fractional one like 12.5 makes Gson fail the
     * whole parse because it does not fit an Integer.
     */
    @SerializedName("Percentage")
    private Integer Percentage;

    /**
     * Arguments follow the field order; swapping two Object-typed ones still compiles, since any
     * value fits.
     */
    public CostAllocation(Object permitId, Object permitNumber, String formattedCustomFields, String internalReference, Object customField1, Object customField2, Integer organisationId, Object organisationName, Integer percentage) {
        PermitId = permitId;
        PermitNumber = permitNumber;
        FormattedCustomFields = formattedCustomFields;
        InternalReference = internalReference;
        CustomField1 = customField1;
        CustomField2 = customField2;
        OrganisationId = organisationId;
        OrganisationName = organisationName;
        Percentage = percentage;
    }

    public Object getCustomField1() {
        return CustomField1;
    }

    public Object getCustomField2() {
        return CustomField2;
    }

    public String getFormattedCustomFields() {
        return FormattedCustomFields;
    }

    public String getInternalReference() {
        return InternalReference;
    }

    public Integer getOrganisationId() {
        return OrganisationId;
    }

    public Object getOrganisationName() {
        return OrganisationName;
    }

    public Integer getPercentage() {
        return Percentage;
    }

    public Object getPermitId() {
        return PermitId;
    }

    public Object getPermitNumber() {
        return PermitNumber;
    }

    public void setCustomField1(Object customField1) {
        CustomField1 = customField1;
    }

    public void setCustomField2(Object customField2) {
        CustomField2 = customField2;
    }

    public void setFormattedCustomFields(String formattedCustomFields) {
        FormattedCustomFields = formattedCustomFields;
    }

    public void setInternalReference(String internalReference) {
        InternalReference = internalReference;
    }

    public void setOrganisationId(Integer organisationId) {
        OrganisationId = organisationId;
    }

    public void setOrganisationName(Object organisationName) {
        OrganisationName = organisationName;
    }

    public void setPercentage(Integer percentage) {
        Percentage = percentage;
    }

    public void setPermitId(Object permitId) {
        PermitId = permitId;
    }

    public void setPermitNumber(Object permitNumber) {
        PermitNumber = permitNumber;
    }

    @Override
    public String toString() {
        return "CostAllocation{" +
                "PermitId=" + PermitId +
                ", PermitNumber=" + PermitNumber +
                ", FormattedCustomFields='" + FormattedCustomFields + '\'' +
                ", InternalReference='" + InternalReference + '\'' +
                ", CustomField1=" + CustomField1 +
                ", CustomField2=" + CustomField2 +
                ", OrganisationId=" + OrganisationId +
                ", OrganisationName=" + OrganisationName +
                ", Percentage=" + Percentage +
                '}';
    }
}
