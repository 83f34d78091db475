/*
 * Serializable Gson bean for one entry of a material's CombiOrganisationList: an id, a cost
 * percentage, a name and an organisation id, each read and written under the JSON key of the same
 * name. Every field is boxed, so a key missing from the JSON leaves that field null rather than
 * zero. toString lists all four fields and quotes the name, for logging.
 */
package nl.zaldanex.wowapp.workscreen.beans.commonbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CombiOrganisationList implements Serializable {

    @SerializedName("Id")
    private Integer Id;
    @SerializedName("CostPercentage")
    private Integer CostPercentage;
    @SerializedName("Name")
    private String Name;
    @SerializedName("OrganisationID")
    private Integer OrganisationID;


    /**
     * Assigns all four values as given, with no checks; null arguments stay null.
     */
    public CombiOrganisationList(Integer id, Integer costPercentage, String name, Integer organisationID) {
        Id = id;
        CostPercentage = costPercentage;
        Name = name;
        OrganisationID = organisationID;
    }

    public Integer getCostPercentage() {
        return CostPercentage;
    }

    public Integer getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public Integer getOrganisationID() {
        return OrganisationID;
    }

    public void setCostPercentage(Integer costPercentage) {
        CostPercentage = costPercentage;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOrganisationID(Integer organisationID) {
        OrganisationID = organisationID;
    }

    @Override
    public String toString() {
        return "CombiOrganisationList{" +
                "Id=" + Id +
                ", CostPercentage=" + CostPercentage +
                ", Name='" + Name + '\'' +
                ", OrganisationID=" + OrganisationID +
                '}';
    }
}
