/*
 * Holds an id and a name together with two name/value pairs and a show flag for each pair, all
 * stored and returned exactly as given with no checks. Unlike its sibling beans it has no
 * @SerializedName annotations, so any Gson mapping of it uses the field names as written, such as
 * fRN1Name and showFRN2.
 */
package nl.zaldanex.wowapp.workscreen.beans.materialrequestbeans;

import java.io.Serializable;

public class ReferenceNumbers implements Serializable {

    private String fRN1Name;
    private String fRN1Value;
    private String fRN2Name;
    private String fRN2Value;
    private Integer fRNId;
    private String fRNName;
    /**
     * The two flags are primitive booleans, so they default to false and can never be null, unlike
     * the Integer id and the String values.
     */
    private boolean showFRN1;
    private boolean showFRN2;

    public ReferenceNumbers(String fRN1Name, String fRN1Value, String fRN2Name, String fRN2Value, Integer fRNId, String fRNName, boolean showFRN1, boolean showFRN2) {
        this.fRN1Name = fRN1Name;
        this.fRN1Value = fRN1Value;
        this.fRN2Name = fRN2Name;
        this.fRN2Value = fRN2Value;
        this.fRNId = fRNId;
        this.fRNName = fRNName;
        this.showFRN1 = showFRN1;
        this.showFRN2 = showFRN2;
    }

    public String getFRN1Name() {
        return fRN1Name;
    }

    public String getFRN1Value() {
        return fRN1Value;
    }

    public String getFRN2Name() {
        return fRN2Name;
    }

    public String getFRN2Value() {
        return fRN2Value;
    }

    public Integer getFRNId() {
        return fRNId;
    }

    public String getFRNName() {
        return fRNName;
    }

    /**
     * The accessor names spell the flag with a lowercase f (isShowfRN1, setShowfRN1) while the
     * field is showFRN1. Bean tools that derive property names from accessors therefore see a
     * property named showfRN1.
     */
    public boolean isShowfRN1() {
        return showFRN1;
    }

    public boolean isShowfRN2() {
        return showFRN2;
    }

    public void setFRN1Name(String fRN1Name) {
        this.fRN1Name = fRN1Name;
    }

    public void setFRN1Value(String fRN1Value) {
        this.fRN1Value = fRN1Value;
    }

    public void setFRN2Name(String fRN2Name) {
        this.fRN2Name = fRN2Name;
    }

    public void setFRN2Value(String fRN2Value) {
        this.fRN2Value = fRN2Value;
    }

    public void setFRNId(Integer fRNId) {
        this.fRNId = fRNId;
    }

    public void setFRNName(String fRNName) {
        this.fRNName = fRNName;
    }

    public void setShowfRN1(boolean showFRN1) {
        this.showFRN1 = showFRN1;
    }

    public void setShowfRN2(boolean showFRN2) {
        this.showFRN2 = showFRN2;
    }

    @Override
    public String toString() {
        return "ReferenceNumbers{" +
                "fRN1Name='" + fRN1Name + '\'' +
                ", fRN1Value='" + fRN1Value + '\'' +
                ", fRN2Name='" + fRN2Name + '\'' +
                ", fRN2Value='" + fRN2Value + '\'' +
                ", fRNId=" + fRNId +
                ", fRNName='" + fRNName + '\'' +
                ", showFRN1=" + showFRN1 +
                ", showFRN2=" + showFRN2 +
                '}';
    }
}
