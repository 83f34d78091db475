/*
 * Holds one roadwork record as a plain data object: Gson fills the fields from JSON by matching
 * each key named in @SerializedName, and the rest of the app reads and changes them through the
 * getters and setters. The object can also be built directly with the all-argument constructor,
 * which copies each argument into its field with no checks and no copies. The class has no logic
 * beyond storage and a toString that renders every field on one line. Because it implements
 * Serializable, instances can be passed through Java serialization as long as everything they hold
 * is serializable too.
 */
package nl.zaldanex.wowapp.workscreen.beans.notebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.zaldanex.wowapp.loginscreen.loginbeans.GeometryList;

/**
 * Java serialization writes every non-transient field, so each object stored here must itself be
 * serializable or writing fails with NotSerializableException. That includes anything Gson placed
 * in the Object-typed fields and every element of the lists. The stream version is computed by the
 * runtime from the class shape, so adding, removing or retyping a field makes copies serialized
 * earlier unreadable.
 */
public class Roadwork implements Serializable{

    /**
     * The empty-list initializers run only when a constructor of this class runs. The single
     * constructor overwrites both lists with its arguments. Gson finds no no-argument constructor
     * here, so it allocates instances without running initializers. A JSON object that lacks
     * CostAllocation or RoadTypeIds can therefore leave the field null, so check for null before
     * iterating.
     */
    @SerializedName("CostAllocation")
    private List<CostAllocation> CostAllocation = new ArrayList<>();

    /**
     * Each element is a boxed Integer, so a JSON null inside the array becomes a null entry, and
     * unboxing it throws NullPointerException.
     */
    @SerializedName("RoadTypeIds")
    private List<Integer> RoadTypeIds = new ArrayList<>();

    /**
     * Dates stay as the raw text of the JSON value and nothing here parses or checks them, so any
     * comparison or ordering must parse them first.
     */
    @SerializedName("ActualCompletedDate")
    private String ActualCompletedDate;
    /**
     * Because the field is declared as Object, Gson picks the Java type from the JSON value: a
     * string becomes String, a number Double, true or false Boolean, a nested object a map, an
     * array a list, and null stays null. Callers must test the type before casting, and the same
     * holds for every other Object field below.
     */
    @SerializedName("ActualHandoverDate")
    private Object ActualHandoverDate;
    @SerializedName("ActualStartDate")
    private String ActualStartDate;
    @SerializedName("Address")
    private String Address;
    /**
     * These flags use Boolean wrappers rather than primitives, so a missing or null JSON value
     * stays null. Unboxing one directly, for example in an if condition on getAsphaltRequired(),
     * throws NullPointerException when it is null.
     */
    @SerializedName("AsphaltRequired")
    private Boolean AsphaltRequired;
    @SerializedName("Attachment")
    private Attachment Attachment;
    @SerializedName("CombiNumber")
    private Object CombiNumber;
    /**
     * The JSON key Comment maps to a field named ResponseComment. JSON and the toString output use
     * Comment, while Java code goes through getResponseComment and setResponseComment.
     */
    @SerializedName("Comment")
    private ResponseComment ResponseComment;
    @SerializedName("ForemanContactDetails")
    private String ForemanContactDetails;
    @SerializedName("ForemanContactPhoneNumber")
    private String ForemanContactPhoneNumber;
    /**
     * Id is a boxed Integer and is null when the JSON omits it, so comparing or unboxing it needs
     * a null check first.
     */
    @SerializedName("Id")
    private Integer Id;
    @SerializedName("IsCombiRoadwork")
    private Boolean IsCombiRoadwork;
    @SerializedName("IsHomeConnection")
    private Boolean IsHomeConnection;
    @SerializedName("IsMachineryRequired")
    private Boolean IsMachineryRequired;
    @SerializedName("IsSelfRepaving")
    private Boolean IsSelfRepaving;
    @SerializedName("IsTooLate")
    private Boolean IsTooLate;
    @SerializedName("KlicNumber")
    private Object KlicNumber;
    @SerializedName("LocationDescription")
    private Object LocationDescription;
    /**
     * Unlike the two lists at the top, this list has no initializer. It is null whenever the
     * constructor receives null or the JSON omits the key.
     */
    @SerializedName("MultipleGeometrylist")
    private List<GeometryList> MultipleGeometrylist;
    @SerializedName("OwnerReferenceNumber")
    private Object OwnerReferenceNumber;
    @SerializedName("PermitId")
    private Integer PermitId;
    @SerializedName("PermitNumber")
    private String PermitNumber;
    @SerializedName("PlannedCompletedDate")
    private String PlannedCompletedDate;
    @SerializedName("PlannedStartDate")
    private String PlannedStartDate;
    @SerializedName("PublicInformation")
    private Object PublicInformation;
    @SerializedName("RequesterUserFullName")
    private String RequesterUserFullName;
    /**
     * RoadWorkStatusType and RoadWorkStatusTypeId come from two different JSON keys, and nothing
     * here keeps them equal, so read the one you mean. RoadWorkStatusTypeText is a third key and
     * is not derived from either number.
     */
    @SerializedName("RoadWorkStatusType")
    private Integer RoadWorkStatusType;
    @SerializedName("RoadWorkStatusTypeId")
    private Integer RoadWorkStatusTypeId;
    @SerializedName("RoadWorkStatusTypeText")
    private String RoadWorkStatusTypeText;
    @SerializedName("RoadworkRequestOwnerContractorOrganisationId")
    private Integer RoadworkRequestOwnerContractorOrganisationId;
    @SerializedName("RoadworkRequestOwnerContractorOrganisationName")
    private String RoadworkRequestOwnerContractorOrganisationName;
    @SerializedName("RoadworkRequestOwnerOrganisationName")
    private String RoadworkRequestOwnerOrganisationName;
    /**
     * The PSM contractor id and name are Object, while the PSM organisation id and name below are
     * Integer and String. These two therefore follow the Object rule above and may hold a Double
     * or a String rather than an Integer.
     */
    @SerializedName("RoadworkRequestPSMContractorOrganisationId")
    private Object RoadworkRequestPSMContractorOrganisationId;
    @SerializedName("RoadworkRequestPSMContractorOrganisationName")
    private Object RoadworkRequestPSMContractorOrganisationName;
    @SerializedName("RoadworkRequestPSMOrganisationId")
    private Integer RoadworkRequestPSMOrganisationId;
    @SerializedName("RoadworkRequestPSMOrganisationName")
    private String RoadworkRequestPSMOrganisationName;
    /**
     * SelfRepavingText is read from its own key; nothing here derives it from IsSelfRepaving or
     * keeps the two consistent.
     */
    @SerializedName("SelfRepavingText")
    private String SelfRepavingText;
    @SerializedName("TrafficNuisanceTypeId")
    private Integer TrafficNuisanceTypeId;
    @SerializedName("WorkTypeId")
    private Integer WorkTypeId;
    @SerializedName("WorkTypeText")
    private String WorkTypeText;

    /**
     * Copies each argument into its field, in a different order from the field declarations. Many
     * neighbouring parameters share the types Integer, String or Object, so swapped arguments
     * still compile; match values to parameters by name. Lists and nested objects are stored by
     * reference, not copied, so later changes the caller makes to them show up in this record.
     * There are two work-type Integers, workTypeId early and workTypeId1 near the end.
     */
    public Roadwork(String address, Integer id, List<GeometryList> multipleGeometrylist, List<LatLongList> latLongLists, Integer workTypeId, Integer roadWorkStatusTypeId, String roadWorkStatusTypeText, String actualCompletedDate, Object actualHandoverDate, String actualStartDate, Boolean asphaltRequired, Attachment attachment, Object combiNumber, nl.zaldanex.wowapp.workscreen.beans.notebeans.ResponseComment responseComment, List<nl.zaldanex.wowapp.workscreen.beans.notebeans.CostAllocation> costAllocation, String foremanContactDetails, String foremanContactPhoneNumber, Boolean isCombiRoadwork, Boolean isHomeConnection, Boolean isMachineryRequired, Boolean isSelfRepaving, Boolean isTooLate, Object klicNumber, Object locationDescription, Object ownerReferenceNumber, Integer permitId, String permitNumber, String plannedCompletedDate, String plannedStartDate, Object publicInformation, String requesterUserFullName, List<Integer> roadTypeIds, Integer roadWorkStatusType, Integer roadworkRequestOwnerContractorOrganisationId, String roadworkRequestOwnerContractorOrganisationName, String roadworkRequestOwnerOrganisationName, Object roadworkRequestPSMContractorOrganisationId, Object roadworkRequestPSMContractorOrganisationName, Integer roadworkRequestPSMOrganisationId, String roadworkRequestPSMOrganisationName, String selfRepavingText, Integer trafficNuisanceTypeId, Integer workTypeId1, String workTypeText) {

        Address = address;
        Id = id;
        // Only the list reference is kept; a null argument leaves the geometry null.
        MultipleGeometrylist = multipleGeometrylist;
        RoadWorkStatusTypeId = roadWorkStatusTypeId;
        RoadWorkStatusTypeText = roadWorkStatusTypeText;
        ActualCompletedDate = actualCompletedDate;
        ActualHandoverDate = actualHandoverDate;
        ActualStartDate = actualStartDate;
        AsphaltRequired = asphaltRequired;
        Attachment = attachment;
        CombiNumber = combiNumber;
        ResponseComment = responseComment;
        // This replaces the empty list from the field initializer, so passing null leaves
        // CostAllocation null rather than empty.
        CostAllocation = costAllocation;
        ForemanContactDetails = foremanContactDetails;
        ForemanContactPhoneNumber = foremanContactPhoneNumber;
        IsCombiRoadwork = isCombiRoadwork;
        IsHomeConnection = isHomeConnection;
        IsMachineryRequired = isMachineryRequired;
        IsSelfRepaving = isSelfRepaving;
        IsTooLate = isTooLate;
        KlicNumber = klicNumber;
        LocationDescription = locationDescription;
        OwnerReferenceNumber = ownerReferenceNumber;
        PermitId = permitId;
        PermitNumber = permitNumber;
        PlannedCompletedDate = plannedCompletedDate;
        PlannedStartDate = plannedStartDate;
        PublicInformation = publicInformation;
        RequesterUserFullName = requesterUserFullName;
        // As with CostAllocation, a null argument leaves RoadTypeIds null instead of keeping the
        // initial empty list.
        RoadTypeIds = roadTypeIds;
        RoadWorkStatusType = roadWorkStatusType;
        RoadworkRequestOwnerContractorOrganisationId = roadworkRequestOwnerContractorOrganisationId;
        RoadworkRequestOwnerContractorOrganisationName = roadworkRequestOwnerContractorOrganisationName;
        RoadworkRequestOwnerOrganisationName = roadworkRequestOwnerOrganisationName;
        RoadworkRequestPSMContractorOrganisationId = roadworkRequestPSMContractorOrganisationId;
        RoadworkRequestPSMContractorOrganisationName = roadworkRequestPSMContractorOrganisationName;
        RoadworkRequestPSMOrganisationId = roadworkRequestPSMOrganisationId;
        RoadworkRequestPSMOrganisationName = roadworkRequestPSMOrganisationName;
        SelfRepavingText = selfRepavingText;
        TrafficNuisanceTypeId = trafficNuisanceTypeId;
        // WorkTypeId takes workTypeId1, the last Integer parameter, not the earlier workTypeId.
        // For example, calling with workTypeId 3 and workTypeId1 null gives getWorkTypeId() null.
        WorkTypeId = workTypeId1;
        WorkTypeText = workTypeText;
    }

    /**
     * Getters return the stored values as they are; nothing is computed, defaulted or copied on
     * the way out.
     */
    public String getActualCompletedDate() {
        return ActualCompletedDate;
    }

    public Object getActualHandoverDate() {
        return ActualHandoverDate;
    }

    public String getActualStartDate() {
        return ActualStartDate;
    }

    public String getAddress() {
        return Address;
    }

    /**
     * A null result means the value was absent; compare with Boolean.TRUE.equals(...) instead of
     * unboxing.
     */
    public Boolean getAsphaltRequired() {
        return AsphaltRequired;
    }

    public nl.zaldanex.wowapp.workscreen.beans.notebeans.Attachment getAttachment() {
        return Attachment;
    }

    public Object getCombiNumber() {
        return CombiNumber;
    }

    /**
     * Returns the stored list itself, which may be null as noted on the field. Adding to or
     * clearing the result changes this record.
     */
    public List<nl.zaldanex.wowapp.workscreen.beans.notebeans.CostAllocation> getCostAllocation() {
        return CostAllocation;
    }

    public String getForemanContactDetails() {
        return ForemanContactDetails;
    }

    public String getForemanContactPhoneNumber() {
        return ForemanContactPhoneNumber;
    }

    /**
     * May return null when the record was built or parsed without an id.
     */
    public Integer getId() {
        return Id;
    }

    public Boolean getIsCombiRoadwork() {
        return IsCombiRoadwork;
    }

    public Boolean getIsHomeConnection() {
        return IsHomeConnection;
    }

    public Boolean getIsMachineryRequired() {
        return IsMachineryRequired;
    }

    public Boolean getIsSelfRepaving() {
        return IsSelfRepaving;
    }

    /**
     * A null result means the value was absent. Only Boolean.TRUE counts as too late, and unboxing
     * a null throws.
     */
    public Boolean getIsTooLate() {
        return IsTooLate;
    }

    /**
     * Returns whatever Gson or the constructor stored, so check its runtime type before using it.
     */
    public Object getKlicNumber() {
        return KlicNumber;
    }

    public Object getLocationDescription() {
        return LocationDescription;
    }

    /**
     * Returns the live geometry list, or null, and changes made through it affect this object.
     */
    public List<GeometryList> getMultipleGeometrylist() {
        return MultipleGeometrylist;
    }

    public Object getOwnerReferenceNumber() {
        return OwnerReferenceNumber;
    }

    public Integer getPermitId() {
        return PermitId;
    }

    public String getPermitNumber() {
        return PermitNumber;
    }

    public String getPlannedCompletedDate() {
        return PlannedCompletedDate;
    }

    public String getPlannedStartDate() {
        return PlannedStartDate;
    }

    public Object getPublicInformation() {
        return PublicInformation;
    }

    public String getRequesterUserFullName() {
        return RequesterUserFullName;
    }

    public nl.zaldanex.wowapp.workscreen.beans.notebeans.ResponseComment getResponseComment() {
        return ResponseComment;
    }

    /**
     * Returns the live list of road type ids; its elements are boxed and may be null.
     */
    public List<Integer> getRoadTypeIds() {
        return RoadTypeIds;
    }

    /**
     * Returns RoadWorkStatusType, which is separate from getRoadWorkStatusTypeId below and need
     * not match it.
     */
    public Integer getRoadWorkStatusType() {
        return RoadWorkStatusType;
    }

    public Integer getRoadWorkStatusTypeId() {
        return RoadWorkStatusTypeId;
    }

    public String getRoadWorkStatusTypeText() {
        return RoadWorkStatusTypeText;
    }

    public Integer getRoadworkRequestOwnerContractorOrganisationId() {
        return RoadworkRequestOwnerContractorOrganisationId;
    }

    public String getRoadworkRequestOwnerContractorOrganisationName() {
        return RoadworkRequestOwnerContractorOrganisationName;
    }

    public String getRoadworkRequestOwnerOrganisationName() {
        return RoadworkRequestOwnerOrganisationName;
    }

    /**
     * Like the other Object getters, the result may be a String, a Double or null, depending on
     * the JSON received.
     */
    public Object getRoadworkRequestPSMContractorOrganisationId() {
        return RoadworkRequestPSMContractorOrganisationId;
    }

    public Object getRoadworkRequestPSMContractorOrganisationName() {
        return RoadworkRequestPSMContractorOrganisationName;
    }

    public Integer getRoadworkRequestPSMOrganisationId() {
        return RoadworkRequestPSMOrganisationId;
    }

    public String getRoadworkRequestPSMOrganisationName() {
        return RoadworkRequestPSMOrganisationName;
    }

    public String getSelfRepavingText() {
        return SelfRepavingText;
    }

    public Integer getTrafficNuisanceTypeId() {
        return TrafficNuisanceTypeId;
    }

    /**
     * Returns the value the constructor took from workTypeId1 or the last value given to
     * setWorkTypeId.
     */
    public Integer getWorkTypeId() {
        return WorkTypeId;
    }

    public String getWorkTypeText() {
        return WorkTypeText;
    }

    /**
     * Setters store the argument as given, with no null check, validation or copy; passing null
     * clears the value.
     */
    public void setActualCompletedDate(String actualCompletedDate) {
        ActualCompletedDate = actualCompletedDate;
    }

    public void setActualHandoverDate(Object actualHandoverDate) {
        ActualHandoverDate = actualHandoverDate;
    }

    public void setActualStartDate(String actualStartDate) {
        ActualStartDate = actualStartDate;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Accepts null, which later getters return as is, so readers of this flag must keep handling
     * the absent case.
     */
    public void setAsphaltRequired(Boolean asphaltRequired) {
        AsphaltRequired = asphaltRequired;
    }

    public void setAttachment(nl.zaldanex.wowapp.workscreen.beans.notebeans.Attachment attachment) {
        Attachment = attachment;
    }

    public void setCombiNumber(Object combiNumber) {
        CombiNumber = combiNumber;
    }

    /**
     * Stores the caller's list itself, so later changes through either reference are shared, and
     * null replaces any existing list.
     */
    public void setCostAllocation(List<nl.zaldanex.wowapp.workscreen.beans.notebeans.CostAllocation> costAllocation) {
        CostAllocation = costAllocation;
    }

    public void setForemanContactDetails(String foremanContactDetails) {
        ForemanContactDetails = foremanContactDetails;
    }

    public void setForemanContactPhoneNumber(String foremanContactPhoneNumber) {
        ForemanContactPhoneNumber = foremanContactPhoneNumber;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setIsCombiRoadwork(Boolean isCombiRoadwork) {
        IsCombiRoadwork = isCombiRoadwork;
    }

    public void setIsHomeConnection(Boolean isHomeConnection) {
        IsHomeConnection = isHomeConnection;
    }

    public void setIsMachineryRequired(Boolean isMachineryRequired) {
        IsMachineryRequired = isMachineryRequired;
    }

    public void setIsSelfRepaving(Boolean isSelfRepaving) {
        IsSelfRepaving = isSelfRepaving;
    }

    public void setIsTooLate(Boolean isTooLate) {
        IsTooLate = isTooLate;
    }

    public void setKlicNumber(Object klicNumber) {
        KlicNumber = klicNumber;
    }

    public void setLocationDescription(Object locationDescription) {
        LocationDescription = locationDescription;
    }

    /**
     * Keeps the caller's geometry list by reference, and null clears it.
     */
    public void setMultipleGeometrylist(List<GeometryList> multipleGeometrylist) {
        MultipleGeometrylist = multipleGeometrylist;
    }

    public void setOwnerReferenceNumber(Object ownerReferenceNumber) {
        OwnerReferenceNumber = ownerReferenceNumber;
    }

    public void setPermitId(Integer permitId) {
        PermitId = permitId;
    }

    public void setPermitNumber(String permitNumber) {
        PermitNumber = permitNumber;
    }

    public void setPlannedCompletedDate(String plannedCompletedDate) {
        PlannedCompletedDate = plannedCompletedDate;
    }

    public void setPlannedStartDate(String plannedStartDate) {
        PlannedStartDate = plannedStartDate;
    }

    public void setPublicInformation(Object publicInformation) {
        PublicInformation = publicInformation;
    }

    public void setRequesterUserFullName(String requesterUserFullName) {
        RequesterUserFullName = requesterUserFullName;
    }

    /**
     * Changes the value that Gson reads and writes under the JSON key Comment and that toString
     * prints as Comment.
     */
    public void setResponseComment(nl.zaldanex.wowapp.workscreen.beans.notebeans.ResponseComment responseComment) {
        ResponseComment = responseComment;
    }

    /**
     * Like setCostAllocation, this stores the reference as given, and null replaces the list.
     */
    public void setRoadTypeIds(List<Integer> roadTypeIds) {
        RoadTypeIds = roadTypeIds;
    }

    public void setRoadWorkStatusType(Integer roadWorkStatusType) {
        RoadWorkStatusType = roadWorkStatusType;
    }

    public void setRoadWorkStatusTypeId(Integer roadWorkStatusTypeId) {
        RoadWorkStatusTypeId = roadWorkStatusTypeId;
    }

    public void setRoadWorkStatusTypeText(String roadWorkStatusTypeText) {
        RoadWorkStatusTypeText = roadWorkStatusTypeText;
    }

    public void setRoadworkRequestOwnerContractorOrganisationId(Integer roadworkRequestOwnerContractorOrganisationId) {
        RoadworkRequestOwnerContractorOrganisationId = roadworkRequestOwnerContractorOrganisationId;
    }

    public void setRoadworkRequestOwnerContractorOrganisationName(String roadworkRequestOwnerContractorOrganisationName) {
        RoadworkRequestOwnerContractorOrganisationName = roadworkRequestOwnerContractorOrganisationName;
    }

    public void setRoadworkRequestOwnerOrganisationName(String roadworkRequestOwnerOrganisationName) {
        RoadworkRequestOwnerOrganisationName = roadworkRequestOwnerOrganisationName;
    }

    public void setRoadworkRequestPSMContractorOrganisationId(Object roadworkRequestPSMContractorOrganisationId) {
        RoadworkRequestPSMContractorOrganisationId = roadworkRequestPSMContractorOrganisationId;
    }

    public void setRoadworkRequestPSMContractorOrganisationName(Object roadworkRequestPSMContractorOrganisationName) {
        RoadworkRequestPSMContractorOrganisationName = roadworkRequestPSMContractorOrganisationName;
    }

    public void setRoadworkRequestPSMOrganisationId(Integer roadworkRequestPSMOrganisationId) {
        RoadworkRequestPSMOrganisationId = roadworkRequestPSMOrganisationId;
    }

    public void setRoadworkRequestPSMOrganisationName(String roadworkRequestPSMOrganisationName) {
        RoadworkRequestPSMOrganisationName = roadworkRequestPSMOrganisationName;
    }

    public void setSelfRepavingText(String selfRepavingText) {
        SelfRepavingText = selfRepavingText;
    }

    public void setTrafficNuisanceTypeId(Integer trafficNuisanceTypeId) {
        TrafficNuisanceTypeId = trafficNuisanceTypeId;
    }

    /**
     * Writes the same field that the constructor fills from workTypeId1.
     */
    public void setWorkTypeId(Integer workTypeId) {
        WorkTypeId = workTypeId;
    }

    public void setWorkTypeText(String workTypeText) {
        WorkTypeText = workTypeText;
    }

    /**
     * Builds one line listing every field, in a different order from the declarations. String
     * fields are wrapped in single quotes, and other values are appended through their own
     * toString, so lists print as [a, b] and nested objects print however their classes define.
     * Null prints as the text null: Address null and Id 7 give Roadwork{Address='null', Id=7, ...,
     * which cannot be told apart from an address that really is "null". Quotes inside values are
     * not escaped. The output includes names and phone details held in the record.
     */
    @Override
    public String toString() {
        // The comment value is labelled Comment, its JSON key, rather than ResponseComment.
        return "Roadwork{" +
                "Address='" + Address + '\'' +
                ", Id=" + Id +
                ", MultipleGeometrylist=" + MultipleGeometrylist +
                ", RoadWorkStatusTypeId=" + RoadWorkStatusTypeId +
                ", RoadWorkStatusTypeText='" + RoadWorkStatusTypeText + '\'' +
                ", ActualCompletedDate='" + ActualCompletedDate + '\'' +
                ", ActualHandoverDate=" + ActualHandoverDate +
                ", ActualStartDate='" + ActualStartDate + '\'' +
                ", AsphaltRequired=" + AsphaltRequired +
                ", Attachment=" + Attachment +
                ", CombiNumber=" + CombiNumber +
                ", Comment=" + ResponseComment +
                ", CostAllocation=" + CostAllocation +
                ", ForemanContactDetails='" + ForemanContactDetails + '\'' +
                ", ForemanContactPhoneNumber='" + ForemanContactPhoneNumber + '\'' +
                ", IsCombiRoadwork=" + IsCombiRoadwork +
                ", IsHomeConnection=" + IsHomeConnection +
                ", IsMachineryRequired=" + IsMachineryRequired +
                ", IsSelfRepaving=" + IsSelfRepaving +
                ", IsTooLate=" + IsTooLate +
                ", KlicNumber=" + KlicNumber +
                ", LocationDescription=" + LocationDescription +
                ", OwnerReferenceNumber=" + OwnerReferenceNumber +
                ", PermitId=" + PermitId +
                ", PermitNumber='" + PermitNumber + '\'' +
                ", PlannedCompletedDate='" + PlannedCompletedDate + '\'' +
                ", PlannedStartDate='" + PlannedStartDate + '\'' +
                ", PublicInformation=" + PublicInformation +
                ", RequesterUserFullName='" + RequesterUserFullName + '\'' +
                ", RoadTypeIds=" + RoadTypeIds +
                ", RoadWorkStatusType=" + RoadWorkStatusType +
                ", RoadworkRequestOwnerContractorOrganisationId=" + RoadworkRequestOwnerContractorOrganisationId +
                ", RoadworkRequestOwnerContractorOrganisationName='" + RoadworkRequestOwnerContractorOrganisationName + '\'' +
                ", RoadworkRequestOwnerOrganisationName='" + RoadworkRequestOwnerOrganisationName + '\'' +
                ", RoadworkRequestPSMContractorOrganisationId=" + RoadworkRequestPSMContractorOrganisationId +
                ", RoadworkRequestPSMContractorOrganisationName=" + RoadworkRequestPSMContractorOrganisationName +
                ", RoadworkRequestPSMOrganisationId=" + RoadworkRequestPSMOrganisationId +
                ", RoadworkRequestPSMOrganisationName='" + RoadworkRequestPSMOrganisationName + '\'' +
                ", SelfRepavingText='" + SelfRepavingText + '\'' +
                ", TrafficNuisanceTypeId=" + TrafficNuisanceTypeId +
                ", WorkTypeId=" + WorkTypeId +
                ", WorkTypeText='" + WorkTypeText + '\'' +
                '}';
    }
}
