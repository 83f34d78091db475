/*
 * Describes one material group that can be chosen, with its group id and name and its unit type id
 * and name, plus a local selection flag. The four mapped fields take JSON keys equal to their
 * names, and their values are stored and returned unchanged.
 */
package nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaterialMasterList implements Serializable {

    @SerializedName("MaterialGroupID")
    private Integer MaterialGroupID;
    @SerializedName("MaterialGroupName")
    private String MaterialGroupName;
    @SerializedName("UnitTypeID")
    private Integer UnitTypeID;
    @SerializedName("UnitTypeName")
    private String UnitTypeName;
    private boolean isSelected = false;

    public MaterialMasterList(Integer materialGroupID, String materialGroupName, Integer unitTypeID, String unitTypeName) {
        MaterialGroupID = materialGroupID;
        MaterialGroupName = materialGroupName;
        UnitTypeID = unitTypeID;
        UnitTypeName = unitTypeName;
    }

    public Integer getMaterialGroupID() {
        return MaterialGroupID;
    }

    public String getMaterialGroupName() {
        return MaterialGroupName;
    }

    public Integer getUnitTypeID() {
        return UnitTypeID;
    }

    public String getUnitTypeName() {
        return UnitTypeName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setMaterialGroupID(Integer materialGroupID) {
        MaterialGroupID = materialGroupID;
    }

    public void setMaterialGroupName(String materialGroupName) {
        MaterialGroupName = materialGroupName;
    }

    public void setUnitTypeID(Integer unitTypeID) {
        UnitTypeID = unitTypeID;
    }

    public void setUnitTypeName(String unitTypeName) {
        UnitTypeName = unitTypeName;
    }

    @Override
    public String toString() {
        return "MaterialMasterList{" +
                "MaterialGroupID=" + MaterialGroupID +
                ", MaterialGroupName='" + MaterialGroupName + '\'' +
                ", UnitTypeID=" + UnitTypeID +
                ", UnitTypeName='" + UnitTypeName + '\'' +
                '}';
    }
}
