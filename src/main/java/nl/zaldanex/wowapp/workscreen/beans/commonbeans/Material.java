/*
 * Serializable Gson bean for one material line: group id and name, unit type id and name, the
 * measurements Height, Length, Unit and Width, plus Amount, Size and a list of organisation
 * entries. Equality is custom: two materials match on group id and the four measurements alone,
 * ignoring the names, unit type, amount, size and organisations. As a result, contains or indexOf
 * on a list finds an entry of the same kind even when its amount differs. hashCode returns a
 * constant, which keeps it consistent with that equals in hash-based sets and maps.
 */
package nl.zaldanex.wowapp.workscreen.beans.commonbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Material implements Serializable {
    @SerializedName("MaterialGroupID")
    private Integer MaterialGroupID;
    @SerializedName("MaterialGroupName")
    private String MaterialGroupName;
    @SerializedName("UnitTypeID")
    private Integer UnitTypeID;
    @SerializedName("UnitTypeName")
    private String UnitTypeName;
    @SerializedName("Height")
    private Double Height;
    @SerializedName("Length")
    private Double Length;
    @SerializedName("Unit")
    private Double Unit;
    @SerializedName("Width")
    private Double Width;
    @SerializedName("Amount")
    private Double Amount;
    @SerializedName("Size")
    private Double Size;
    @SerializedName("CombiOrganisationList")
    private List<CombiOrganisationList> CombiOrganisationList = new ArrayList<>();

    /**
     * Leaves every field except the organisation list null.
     */
    public Material() {
    }

    public Material(Integer materialGroupID, String materialGroupName, Integer unitTypeID, String unitTypeName, Double height, Double length, Double unit, Double width, Double amount, Double size, List<CombiOrganisationList> combiOrganisationListList) {
        MaterialGroupID = materialGroupID;
        MaterialGroupName = materialGroupName;
        UnitTypeID = unitTypeID;
        UnitTypeName = unitTypeName;
        Height = height;
        Length = length;
        Unit = unit;
        Width = width;
        Amount = amount;
        Size = size;
        CombiOrganisationList = combiOrganisationListList;
    }

    /**
     * Two materials are equal when group id, height, length, unit and width are all set and equal,
     * and a material always equals itself.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // Group ids are compared with equals, so two separate Integer objects holding 300 still
        // match; a null group id on either side makes the result false.
        if ( (o instanceof Material) &&  (((Material) o).getMaterialGroupID() != null) && (MaterialGroupID != null)
                && (((Material) o).getMaterialGroupID().equals(MaterialGroupID)) ) {
            Material material = (Material) o;
            // Every measurement must be non-null on both sides. A Width that is null on both
            // materials makes them unequal, and Double.equals compares bit patterns, so 0.0 and
            // -0.0 differ while NaN matches NaN.
            if ((material.getHeight() != null && Height != null) && material.getHeight().equals(Height)
                    && (material.getLength() != null && Length != null) && material.getLength().equals(Length)
                    && (material.getUnit() != null && Unit != null) && material.getUnit().equals(Unit)
                    && (material.getWidth() != null && Width != null) && material.getWidth().equals(Width))
                return  true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed value satisfies the rule that equal objects share a hash code, whichever fields
        // decide equality.
        return 10;
    }

    public Double getAmount() {
        return Amount;
    }

    /**
     * Returns the stored list itself, so edits to it change this material.
     */
    public List<CombiOrganisationList> getCombiOrganisationList() {
        return CombiOrganisationList;
    }

    public Double getHeight() {
        return Height;
    }

    public Double getLength() {
        return Length;
    }

    public Integer getMaterialGroupID() {
        return MaterialGroupID;
    }

    public String getMaterialGroupName() {
        return MaterialGroupName;
    }

    public Double getSize() {
        return Size;
    }

    public Double getUnit() {
        return Unit;
    }

    public Integer getUnitTypeID() {
        return UnitTypeID;
    }

    public String getUnitTypeName() {
        return UnitTypeName;
    }

    public Double getWidth() {
        return Width;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public void setCombiOrganisationList(List<CombiOrganisationList> combiOrganisationList) {
        CombiOrganisationList = combiOrganisationList;
    }

    public void setHeight(Double height) {
        Height = height;
    }

    public void setLength(Double length) {
        Length = length;
    }

    public void setMaterialGroupID(Integer materialGroupID) {
        MaterialGroupID = materialGroupID;
    }

    public void setMaterialGroupName(String materialGroupName) {
        MaterialGroupName = materialGroupName;
    }

    public void setSize(Double size) {
        Size = size;
    }

    public void setUnit(Double unit) {
        Unit = unit;
    }

    public void setUnitTypeID(Integer unitTypeID) {
        UnitTypeID = unitTypeID;
    }

    public void setUnitTypeName(String unitTypeName) {
        UnitTypeName = unitTypeName;
    }

    public void setWidth(Double width) {
        Width = width;
    }

    @Override
    public String toString() {
        return "Material{" +
                "MaterialGroupID=" + MaterialGroupID +
                ", MaterialGroupName='" + MaterialGroupName + '\'' +
                ", UnitTypeID=" + UnitTypeID +
                ", UnitTypeName='" + UnitTypeName + '\'' +
                ", Height=" + Height +
                ", Length=" + Length +
                ", Unit=" + Unit +
                ", Width=" + Width +
                ", Amount=" + Amount +
                ", Size=" + Size +
                ", CombiOrganisationList=" + CombiOrganisationList +
                '}';
    }
}
