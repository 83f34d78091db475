/*
 * Carries one material line of a material request as a Gson-mapped bean, where each
 * @SerializedName key equals its field name, so the JSON keys are the capitalized names shown. The
 * values are boxed Integers and Strings, so any of them can be null, and the getters and setters
 * read and write the fields directly with no checks or conversion. Instances go into the material
 * list of a Request, which in turn travels inside a SaveMaterialRequest.
 */
package nl.zaldanex.wowapp.workscreen.beans.materialrequestbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.zaldanex.wowapp.workscreen.beans.commonbeans.CombiOrganisationList;

public class MaterialList implements Serializable {
    @SerializedName("MaterialGroupID")
    private Integer MaterialGroupID;
    @SerializedName("UnitTypeID")
    private Integer UnitTypeID;
    @SerializedName("UnitTypeName")
    private String UnitTypeName;
    @SerializedName("Height")
    private Integer Height;
    @SerializedName("Length")
    private Integer Length;
    @SerializedName("Unit")
    private Integer Unit;
    @SerializedName("Width")
    private Integer Width;
    @SerializedName("CombiOrganisationList")
    private List<CombiOrganisationList> CombiOrganisationList = new ArrayList<>();
    @SerializedName("MaterialGroupName")
    private String MaterialGroupName;
    @SerializedName("Amount")
    private Integer Amount;
    @SerializedName("Size")
    private Integer Size;

    /**
     * Assigns every field straight from its argument in declaration order. The list is stored by
     * reference, so later changes the caller makes to it show up in this bean.
     */
    public MaterialList(Integer materialGroupID, Integer unitTypeID, String unitTypeName, Integer height, Integer length, Integer unit, Integer width, List<CombiOrganisationList> combiOrganisationList, String materialGroupName, Integer amount, Integer size) {
        MaterialGroupID = materialGroupID;
        UnitTypeID = unitTypeID;
        UnitTypeName = unitTypeName;
        Height = height;
        Length = length;
        Unit = unit;
        Width = width;
        CombiOrganisationList = combiOrganisationList;
        MaterialGroupName = materialGroupName;
        Amount = amount;
        Size = size;
    }

    public Integer getAmount() {
        return Amount;
    }

    public List<CombiOrganisationList> getCombiOrganisationList() {
        // Returns the stored list itself rather than a copy, so adding to or removing from it
        // changes what this bean holds and serializes.
        return CombiOrganisationList;
    }

    public Integer getHeight() {
        return Height;
    }

    public Integer getLength() {
        return Length;
    }

    public Integer getMaterialGroupID() {
        return MaterialGroupID;
    }

    public String getMaterialGroupName() {
        return MaterialGroupName;
    }

    public Integer getSize() {
        return Size;
    }

    public Integer getUnit() {
        return Unit;
    }

    public Integer getUnitTypeID() {
        return UnitTypeID;
    }

    public String getUnitTypeName() {
        return UnitTypeName;
    }

    public Integer getWidth() {
        return Width;
    }

    public void setAmount(Integer amount) {
        Amount = amount;
    }

    public void setCombiOrganisationList(List<CombiOrganisationList> combiOrganisationList) {
        CombiOrganisationList = combiOrganisationList;
    }

    public void setHeight(Integer height) {
        Height = height;
    }

    public void setLength(Integer length) {
        Length = length;
    }

    public void setMaterialGroupID(Integer materialGroupID) {
        MaterialGroupID = materialGroupID;
    }

    public void setMaterialGroupName(String materialGroupName) {
        MaterialGroupName = materialGroupName;
    }

    public void setSize(Integer size) {
        Size = size;
    }

    public void setUnit(Integer unit) {
        Unit = unit;
    }

    public void setUnitTypeID(Integer unitTypeID) {
        UnitTypeID = unitTypeID;
    }

    public void setUnitTypeName(String unitTypeName) {
        UnitTypeName = unitTypeName;
    }

    public void setWidth(Integer width) {
        Width = width;
    }

    @Override
    public String toString() {
        // Builds a debug string in which text fields are wrapped in single quotes and numbers are
        // not. A null prints as null, and the organisation list prints through each element's own
        // toString.
        return "MaterialList{" +
                "MaterialGroupID=" + MaterialGroupID +
                ", UnitTypeID=" + UnitTypeID +
                ", UnitTypeName='" + UnitTypeName + '\'' +
                ", Height=" + Height +
                ", Length=" + Length +
                ", Unit=" + Unit +
                ", Width=" + Width +
                ", CombiOrganisationList=" + CombiOrganisationList +
                ", MaterialGroupName='" + MaterialGroupName + '\'' +
                ", Amount=" + Amount +
                ", Size=" + Size +
                '}';
    }
}
