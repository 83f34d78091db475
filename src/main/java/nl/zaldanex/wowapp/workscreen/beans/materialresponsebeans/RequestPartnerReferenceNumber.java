/*
 * Holds one reference-number setup that Gson reads from or writes to JSON, using @SerializedName
 * keys that match the capitalised field names exactly. It has two parallel slots, each with an
 * active flag, a display name and a pattern string, plus an id, a name and a cost allocation
 * number. Every field is a boxed type or a String, so a key missing from the JSON leaves that
 * field null.
 */
package nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestPartnerReferenceNumber implements Serializable {

    /**
     * Integer rather than int, so a missing key reads as null, which stays distinct from zero.
     */
    @SerializedName("CostAllocation")
    private Integer CostAllocation;
    /**
     * Slot 1 flag; auto-unboxing it when the key was absent throws NullPointerException, so check
     * it for null before using it as a boolean.
     */
    @SerializedName("FinRefNumber1Active")
    private Boolean FinRefNumber1Active;
    @SerializedName("FinRefNumber1Name")
    private String FinRefNumber1Name;
    /**
     * Kept as a plain string; nothing in this class compiles it or checks it as a pattern.
     */
    @SerializedName("FinRefNumber1Regex")
    private String FinRefNumber1Regex;
    /**
     * Slot 2 mirrors slot 1 field for field, and nothing here ties the two active flags together.
     */
    @SerializedName("FinRefNumber2Active")
    private Boolean FinRefNumber2Active;
    @SerializedName("FinRefNumber2Name")
    private String FinRefNumber2Name;
    @SerializedName("FinRefNumber2Regex")
    private String FinRefNumber2Regex;
    /**
     * Boxed, so an object built from JSON without an Id key holds null here rather than 0.
     */
    @SerializedName("Id")
    private Integer Id;
    @SerializedName("Name")
    private String Name;

    /**
     * Arguments are assigned in the same order as the fields are declared, with no copying or
     * checks; five of the nine are String, so swapping a name and a regex still compiles.
     */
    public RequestPartnerReferenceNumber(Integer costAllocation, Boolean finRefNumber1Active, String finRefNumber1Name, String finRefNumber1Regex, Boolean finRefNumber2Active, String finRefNumber2Name, String finRefNumber2Regex, Integer id, String name) {
        CostAllocation = costAllocation;
        FinRefNumber1Active = finRefNumber1Active;
        FinRefNumber1Name = finRefNumber1Name;
        FinRefNumber1Regex = finRefNumber1Regex;
        FinRefNumber2Active = finRefNumber2Active;
        FinRefNumber2Name = finRefNumber2Name;
        FinRefNumber2Regex = finRefNumber2Regex;
        Id = id;
        Name = name;
    }

    public Integer getCostAllocation() {
        return CostAllocation;
    }

    public Boolean getFinRefNumber1Active() {
        return FinRefNumber1Active;
    }

    public String getFinRefNumber1Name() {
        return FinRefNumber1Name;
    }

    public String getFinRefNumber1Regex() {
        return FinRefNumber1Regex;
    }

    public Boolean getFinRefNumber2Active() {
        return FinRefNumber2Active;
    }

    public String getFinRefNumber2Name() {
        return FinRefNumber2Name;
    }

    public String getFinRefNumber2Regex() {
        return FinRefNumber2Regex;
    }

    public Integer getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setCostAllocation(Integer costAllocation) {
        CostAllocation = costAllocation;
    }

    public void setFinRefNumber1Active(Boolean finRefNumber1Active) {
        FinRefNumber1Active = finRefNumber1Active;
    }

    public void setFinRefNumber1Name(String finRefNumber1Name) {
        FinRefNumber1Name = finRefNumber1Name;
    }

    public void setFinRefNumber1Regex(String finRefNumber1Regex) {
        FinRefNumber1Regex = finRefNumber1Regex;
    }

    public void setFinRefNumber2Active(Boolean finRefNumber2Active) {
        FinRefNumber2Active = finRefNumber2Active;
    }

    public void setFinRefNumber2Name(String finRefNumber2Name) {
        FinRefNumber2Name = finRefNumber2Name;
    }

    public void setFinRefNumber2Regex(String finRefNumber2Regex) {
        FinRefNumber2Regex = finRefNumber2Regex;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public String toString() {
        // Only Name is wrapped in single quotes; the other strings print bare, and any null prints
        // as the text null.
        return "RequestPartnerReferenceNumber{" +
                "CostAllocation=" + CostAllocation +
                ", FinRefNumber1Active=" + FinRefNumber1Active +
                ", FinRefNumber1Name=" + FinRefNumber1Name +
                ", FinRefNumber1Regex=" + FinRefNumber1Regex +
                ", FinRefNumber2Active=" + FinRefNumber2Active +
                ", FinRefNumber2Name=" + FinRefNumber2Name +
                ", FinRefNumber2Regex=" + FinRefNumber2Regex +
                ", Id=" + Id +
                ", Name='" + Name + '\'' +
                '}';
    }
}
