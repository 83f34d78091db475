/*
 * Describes one partner organisation entry of a material request: an organisation id plus two
 * custom fields, the first an Integer and the second a String. Each field maps to a JSON key equal
 * to its name, and because all three are reference types, any of them may be null.
 */
package nl.zaldanex.wowapp.workscreen.beans.materialrequestbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestPartnerList implements Serializable {
    @SerializedName("OrganisationId")
    private Integer OrganisationId;
    @SerializedName("CustomField1")
    private Integer CustomField1;
    @SerializedName("CustomField2")
    private String CustomField2;

    /**
     * Assigns the three values in the same order as the fields, with no validation.
     */
    public RequestPartnerList(Integer organisationId, Integer customField1, String customField2) {
        OrganisationId = organisationId;
        CustomField1 = customField1;
        CustomField2 = customField2;
    }

    public Integer getCustomField1() {
        return CustomField1;
    }

    public String getCustomField2() {
        return CustomField2;
    }

    public Integer getOrganisationId() {
        return OrganisationId;
    }

    public void setCustomField1(Integer customField1) {
        CustomField1 = customField1;
    }

    public void setCustomField2(String customField2) {
        CustomField2 = customField2;
    }

    public void setOrganisationId(Integer organisationId) {
        OrganisationId = organisationId;
    }

    @Override
    public String toString() {
        return "RequestPartnerList{" +
                "OrganisationId=" + OrganisationId +
                ", CustomField1=" + CustomField1 +
                ", CustomField2='" + CustomField2 + '\'' +
                '}';
    }
}
