/*
 * Describes one partner organisation in a material request, as listed in Request's
 * RequestPartnerList. Every field is a boxed or String type, so unset values stay null, and Gson
 * leaves null fields out of its output by default.
 */
package nl.zaldanex.wowapp.workscreen.beans.savematerialrequestbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestPartnerList implements Serializable {
    @SerializedName("OrganisationId")
    private Integer OrganisationId;

    @SerializedName("Percentage")
    private Integer Percentage;

    @SerializedName("CustomField1")
    private String CustomField1;

    @SerializedName("CustomField2")
    private String CustomField2;

    @SerializedName("InternalReference")
    private Integer InternalReference;


    /**
     * Sets all five fields; any argument may be null and is stored as given.
     */
    public RequestPartnerList(Integer organisationId,
                             Integer percentage,
                             String customField1,
                             String customField2,
                             Integer internalReference)
    {
        this.OrganisationId = organisationId;
        this.Percentage = percentage;
        this.CustomField1 = customField1;
        this.CustomField2 = customField2;
        this.InternalReference = internalReference;
    }

    /**
     * Short form for a partner known only by organisation and the two custom fields. Percentage
     * and InternalReference stay null until their setters are called.
     */
    public RequestPartnerList(Integer organisationId,
                              String customField1,
                              String customField2)
    {
        this.OrganisationId = organisationId;
        this.CustomField1 = customField1;
        this.CustomField2 = customField2;
    }


    public String getCustomField1() {
        return CustomField1;
    }

    public String getCustomField2() {
        return CustomField2;
    }

    public Integer getInternalReference() {
        return InternalReference;
    }

    public Integer getOrganisationId() {
        return OrganisationId;
    }

    public Integer getPercentage() {
        return Percentage;
    }

    public void setCustomField1(String customField1) {
        CustomField1 = customField1;
    }

    public void setCustomField2(String customField2) {
        CustomField2 = customField2;
    }

    public void setInternalReference(Integer internalReference) {
        InternalReference = internalReference;
    }

    public void setOrganisationId(Integer organisationId) {
        OrganisationId = organisationId;
    }

    /**
     * Along with setInternalReference, this lets the short constructor's missing values be filled
     * in later.
     */
    public void setPercentage(Integer percentage) {
        Percentage = percentage;
    }

    @Override
    public String toString(){
        return "RequestPartnerList{" +
                "OrganisationId=" + OrganisationId +
                ", Percentage=" + Percentage +
                ", CustomField1=" + CustomField1 +
                ", CustomField2='" + CustomField2 + '\'' +
                ", InternalReference=" + InternalReference +
                '}';
    }
}
