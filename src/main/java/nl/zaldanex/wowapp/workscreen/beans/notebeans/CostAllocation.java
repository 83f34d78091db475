/*
 * Describes how part of a cost is assigned to one organisation: its id and name, a percentage, two
 * custom fields with a preformatted combined form, an internal reference, and permit identifiers.
 * Gson fills it by key. Several fields are Object, so their runtime type depends on the JSON value
 * received. Nothing here sums or compares percentages across allocations.
 */
package nl.zaldanex.wowapp.workscreen.beans.notebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CostAllocation implements Serializable {

    @SerializedName("OrganisationId")
    private Integer OrganisationId;
    /**
     * Object rather than String: Gson gives a String for a JSON string, a Double for a number, or
     * null.
     */
    @SerializedName("OrganisationName")
    private Object OrganisationName;
    /**
     * Integer, so a whole value such as 50 parses, but 12.5 in the JSON makes Gson throw a
     * JsonSyntaxException.
     */
    @SerializedName("Percentage")
    private Integer Percentage;

    @SerializedName("CustomField1")
    private String CustomField1;
    @SerializedName("CustomField2")
    private String CustomField2;

    @SerializedName("InternalReference")
    private Object InternalReference;
    /**
     * Stored as received; nothing in this class builds it from CustomField1 and CustomField2, so
     * the three can hold unrelated values if only some are set.
     */
    @SerializedName("FormattedCustomFields")
    private String FormattedCustomFields;
    /**
     * Permit fields are Object, so a numeric id arrives as a Double; for example 42 becomes 42.0,
     * and casting that to Integer throws ClassCastException.
     */
    @SerializedName("PermitId")
    private Object PermitId;
    @SerializedName("PermitNumber")
    private Object PermitNumber;

    /**
     * Takes nine arguments in declaration order, of mixed String and Object types. An Object
     * parameter accepts any value, so a misplaced argument still compiles.
     */
    public CostAllocation(Integer organisationId, Object organisationName, Integer percentage, String customField1, String customField2, Object internalReference, String formattedCustomFields, Object permitId, Object permitNumber) {
        OrganisationId = organisationId;
        OrganisationName = organisationName;
        Percentage = percentage;
        CustomField1 = customField1;
        CustomField2 = customField2;
        InternalReference = internalReference;
        FormattedCustomFields = formattedCustomFields;
        PermitId = permitId;
        PermitNumber = permitNumber;
    }

    public String getCustomField1() {
        return CustomField1;
    }

    public String getCustomField2() {
        return CustomField2;
    }

    public String getFormattedCustomFields() {
        return FormattedCustomFields;
    }

    public Object getInternalReference() {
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

    public void setCustomField1(String customField1) {
        CustomField1 = customField1;
    }

    public void setCustomField2(String customField2) {
        CustomField2 = customField2;
    }

    public void setFormattedCustomFields(String formattedCustomFields) {
        FormattedCustomFields = formattedCustomFields;
    }

    public void setInternalReference(Object internalReference) {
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
        // String fields are quoted and Object fields are not, so a String held in an Object field
        // prints without quotes.
        return "CostAllocation{" +
                "OrganisationId=" + OrganisationId +
                ", OrganisationName=" + OrganisationName +
                ", Percentage=" + Percentage +
                ", CustomField1='" + CustomField1 + '\'' +
                ", CustomField2='" + CustomField2 + '\'' +
                ", InternalReference=" + InternalReference +
                ", FormattedCustomFields='" + FormattedCustomFields + '\'' +
                ", PermitId=" + PermitId +
                ", PermitNumber=" + PermitNumber +
                '}';
    }
}
