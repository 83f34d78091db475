/*
 * Holds one roadwork record as Gson maps it from JSON, with each field bound by @SerializedName to
 * a key of exactly the same spelling. The record can also be passed around through Java
 * serialization. Values come in through the all-fields constructor or through Gson and go out
 * through the getters, and setters overwrite single fields in place. Nested values (Foreman,
 * Comment, Attachment and the CostAllocation and GeometryList lists) are stored and returned by
 * reference, never copied, so every holder of the object or of a returned list shares the same
 * state. No method here checks, converts or derives a value, and dates stay as the raw strings
 * they arrived as.
 */
package nl.zaldanex.wowapp.workscreen.beans.workbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.zaldanex.wowapp.loginscreen.loginbeans.GeometryList;

/**
 * Declares Serializable but no serialVersionUID, so the JVM derives one from the class's shape;
 * adding, removing or retyping a member makes copies serialized before the change fail to read
 * back. Writing an instance also needs every non-null nested object and list element to be
 * Serializable, otherwise ObjectOutputStream throws NotSerializableException.
 */
public class Roadwork implements Serializable {

    /**
     * Integer rather than int, so a record whose JSON lacks Id keeps null here; compare with
     * equals or check for null before unboxing.
     */
    @SerializedName("Id")
    private Integer Id;

    @SerializedName("Address")
    private String Address;

    /**
     * Planned and actual dates are kept as the raw JSON strings and nothing in this class parses
     * them, so any comparison or date arithmetic must first parse them in whatever format the
     * sender uses; comparing the strings directly only orders them correctly if that format sorts
     * lexically.
     */
    @SerializedName("PlannedStartDate")
    private String PlannedStartDate;

    @SerializedName("PlannedCompletedDate")
    private String PlannedCompletedDate;

    /**
     * Organisation ids and their matching name fields further down are separate values set
     * independently, so changing an id through its setter leaves the old name in place until that
     * is set too.
     */
    @SerializedName("RoadworkRequestPSMOrganisationId")
    private Integer RoadworkRequestPSMOrganisationId;

    @SerializedName("RoadworkRequestOwnerContractorOrganisationId")
    private Integer RoadworkRequestOwnerContractorOrganisationId;

    @SerializedName("ForemanContactDetails")
    private String ForemanContactDetails;

    @SerializedName("WorkTypeId")
    private Integer WorkTypeId;

    @SerializedName("TrafficNuisanceTypeId")
    private Integer TrafficNuisanceTypeId;

    /**
     * This flag and IsMachineryRequired, IsHomeConnection, IsCombiRoadwork, IsSelfRepaving and
     * IsTooLate are Boolean wrappers that stay null when the JSON omits them; using one directly
     * in a condition such as if (r.getAsphaltRequired()) unboxes it and throws
     * NullPointerException on null, whereas Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("AsphaltRequired")
    private Boolean AsphaltRequired;

    @SerializedName("PermitNumber")
    private String PermitNumber;

    @SerializedName("PermitId")
    private Integer PermitId;

    @SerializedName("OwnerReferenceNumber")
    private String OwnerReferenceNumber;

    /**
     * Typed as Object, as are KlicNumber, PublicInformation and LocationDescription, so Gson fills
     * it with whatever JSON type arrives: a String, a Double for any number, a Boolean, a List, a
     * Map, or null. A JSON value 12 therefore reads back as the Double 12.0, and callers must test
     * the runtime type before casting.
     */
    @SerializedName("CombiNumber")
    private Object CombiNumber;

    @SerializedName("IsMachineryRequired")
    private Boolean IsMachineryRequired;

    @SerializedName("IsHomeConnection")
    private Boolean IsHomeConnection;

    @SerializedName("KlicNumber")
    private Object KlicNumber;

    @SerializedName("PublicInformation")
    private Object PublicInformation;

    @SerializedName("LocationDescription")
    private Object LocationDescription;

    /**
     * The empty-list initializer is only a default until something assigns the field; the
     * constructor and setRoadTypeIds replace it with whatever they receive, null included, and the
     * same holds for CostAllocation below.
     */
    @SerializedName("RoadTypeIds")
    private List<Integer> RoadTypeIds = new ArrayList<>();

    @SerializedName("CostAllocation")
    private List<CostAllocation> CostAllocation = new ArrayList<>();

    /**
     * Unlike the two lists above it has no initializer, so it is null until the constructor, Gson
     * or setMultipleGeometrylist assigns it; iterate it only after a null check.
     */
    @SerializedName("MultipleGeometrylist")
    private List<GeometryList> MultipleGeometrylist;

    @SerializedName("Foreman")
    private Foreman Foreman;

    @SerializedName("Comment")
    private Comment Comment;

    @SerializedName("Attachment")
    private Attachment Attachment;

    /**
     * The numeric status and its text in RoadWorkStatusTypeText, like WorkTypeId and WorkTypeText,
     * are stored side by side with nothing mapping one to the other, so they agree only if whoever
     * sets them keeps them so.
     */
    @SerializedName("RoadWorkStatusType")
    private Integer RoadWorkStatusType;

    @SerializedName("RoadWorkStatusTypeText")
    private String RoadWorkStatusTypeText;

    @SerializedName("RoadworkRequestOwnerContractorOrganisationName")
    private String RoadworkRequestOwnerContractorOrganisationName;

    @SerializedName("RoadworkRequestOwnerOrganisationName")
    private String RoadworkRequestOwnerOrganisationName;

    @SerializedName("RequesterUserFullName")
    private String RequesterUserFullName;

    /**
     * Filled independently of ForemanContactDetails and of the nested Foreman object, so the three
     * can hold different contact data for the same roadwork.
     */
    @SerializedName("ForemanContactPhoneNumber")
    private String ForemanContactPhoneNumber;

    /**
     * A null actual date cannot be told apart from a key missing in the JSON, since both leave the
     * field null.
     */
    @SerializedName("ActualStartDate")
    private String ActualStartDate;

    @SerializedName("ActualCompletedDate")
    private String ActualCompletedDate;

    @SerializedName("ActualHandoverDate")
    private String ActualHandoverDate;

    /**
     * Stored apart from IsSelfRepaving; the text is not derived from the flag, so one can change
     * without the other.
     */
    @SerializedName("SelfRepavingText")
    private String SelfRepavingText;

    @SerializedName("RoadworkRequestPSMContractorOrganisationId")
    private Integer RoadworkRequestPSMContractorOrganisationId;

    @SerializedName("RoadworkRequestPSMContractorOrganisationName")
    private String RoadworkRequestPSMContractorOrganisationName;

    @SerializedName("RoadworkRequestPSMOrganisationName")
    private String RoadworkRequestPSMOrganisationName;

    /**
     * Read through RoadworkRequestPSMOrganisationTelephone() and written through
     * setRoadworkRequestPSMOrganisationContactNo, so search for those names rather than a
     * getX/setX pair when tracing its use.
     */
    @SerializedName("RoadworkRequestPSMOrganisationTelephone")
    private String RoadworkRequestPSMOrganisationTelephone;

    @SerializedName("WorkTypeText")
    private String WorkTypeText;

    @SerializedName("IsCombiRoadwork")
    private Boolean IsCombiRoadwork;

    @SerializedName("IsSelfRepaving")
    private Boolean IsSelfRepaving;

    @SerializedName("IsTooLate")
    private Boolean IsTooLate;

    /**
     * Assigns each argument to its field as given, with no checks, defaults or copies, so a null
     * argument yields a null field and the caller's lists and nested objects become shared with
     * this instance. Neighbouring parameters often share a type (String, Integer, Boolean, Object)
     * and comment comes before foreman, unlike the field order, so two swapped arguments still
     * compile; match arguments against this parameter list by name.
     */
    public Roadwork(Integer id, String address, String plannedStartDate, String plannedCompletedDate,
                    Integer roadworkRequestPSMOrganisationId, Integer roadworkRequestOwnerContractorOrganisationId, String foremanContactDetails,
                    Integer workTypeId, Integer trafficNuisanceTypeId, Boolean asphaltRequired, String permitNumber,
                    Integer permitId, String ownerReferenceNumber, Object combiNumber, Boolean isMachineryRequired,
                    Boolean isHomeConnection, Object klicNumber, Object publicInformation, Object locationDescription,
                    List<Integer> roadTypeIds, List<nl.zaldanex.wowapp.workscreen.beans.workbeans.CostAllocation> costAllocation,
                    List<GeometryList> multipleGeometrylist, nl.zaldanex.wowapp.workscreen.beans.workbeans.Comment comment,
                    Foreman foreman, nl.zaldanex.wowapp.workscreen.beans.workbeans.Attachment attachment, Integer roadWorkStatusType,
                    String roadWorkStatusTypeText, String roadworkRequestOwnerContractorOrganisationName,
                    String roadworkRequestOwnerOrganisationName, String requesterUserFullName, String foremanContactPhoneNumber,
                    String actualStartDate, String actualCompletedDate, String actualHandoverDate,
                    String selfRepavingText, Integer roadworkRequestPSMContractorOrganisationId,
                    String roadworkRequestPSMContractorOrganisationName, String roadworkRequestPSMOrganisationName,
                    String roadworkRequestPSMOrganisationTelephone, String workTypeText, Boolean isCombiRoadwork,
                    Boolean isSelfRepaving, Boolean isTooLate) {
        this.Id = id;
        this.Address = address;
        this.PlannedStartDate = plannedStartDate;
        this.PlannedCompletedDate = plannedCompletedDate;
        this.RoadworkRequestPSMOrganisationId = roadworkRequestPSMOrganisationId;
        this.RoadworkRequestOwnerContractorOrganisationId = roadworkRequestOwnerContractorOrganisationId;
        this.ForemanContactDetails = foremanContactDetails;
        this.WorkTypeId = workTypeId;
        this.TrafficNuisanceTypeId = trafficNuisanceTypeId;
        this.AsphaltRequired = asphaltRequired;
        this.PermitNumber = permitNumber;
        this.PermitId = permitId;
        this.OwnerReferenceNumber = ownerReferenceNumber;
        this.CombiNumber = combiNumber;
        this.IsMachineryRequired = isMachineryRequired;
        this.IsHomeConnection = isHomeConnection;
        this.KlicNumber = klicNumber;
        this.PublicInformation = publicInformation;
        this.LocationDescription = locationDescription;
        // Keeps the caller's list object itself, so elements the caller adds or removes afterwards
        // also appear in this roadwork, and the reverse.
        this.RoadTypeIds = roadTypeIds;
        this.CostAllocation = costAllocation;
        this.MultipleGeometrylist = multipleGeometrylist;
        this.Foreman = foreman;
        this.Comment = comment;
        this.Attachment = attachment;
        this.RoadWorkStatusType = roadWorkStatusType;
        this.RoadWorkStatusTypeText = roadWorkStatusTypeText;
        this.RoadworkRequestOwnerContractorOrganisationName = roadworkRequestOwnerContractorOrganisationName;
        this.RoadworkRequestOwnerOrganisationName = roadworkRequestOwnerOrganisationName;
        this.RequesterUserFullName = requesterUserFullName;
        this.ForemanContactPhoneNumber = foremanContactPhoneNumber;
        this.ActualStartDate = actualStartDate;
        this.ActualCompletedDate = actualCompletedDate;
        this.ActualHandoverDate = actualHandoverDate;
        this.SelfRepavingText = selfRepavingText;
        this.RoadworkRequestPSMContractorOrganisationId = roadworkRequestPSMContractorOrganisationId;
        this.RoadworkRequestPSMContractorOrganisationName = roadworkRequestPSMContractorOrganisationName;
        this.RoadworkRequestPSMOrganisationName = roadworkRequestPSMOrganisationName;
        this.RoadworkRequestPSMOrganisationTelephone = roadworkRequestPSMOrganisationTelephone;
        this.WorkTypeText = workTypeText;
        this.IsCombiRoadwork = isCombiRoadwork;
        this.IsSelfRepaving = isSelfRepaving;
        this.IsTooLate = isTooLate;
    }

    /**
     * Returns the stored telephone string as is; the method has no get prefix, so code that
     * discovers accessors by the getX naming pattern will not find it.
     */
    public String RoadworkRequestPSMOrganisationTelephone() {
        return RoadworkRequestPSMOrganisationTelephone;
    }

    public String getActualCompletedDate() {
        return ActualCompletedDate;
    }

    public String getActualHandoverDate() {
        return ActualHandoverDate;
    }

    public String getActualStartDate() {
        return ActualStartDate;
    }

    public String getAddress() {
        return Address;
    }

    public Boolean getAsphaltRequired() {
        return AsphaltRequired;
    }

    public Attachment getAttachment() {
        return Attachment;
    }

    public Object getCombiNumber() {
        return CombiNumber;
    }

    public Comment getComment() {
        return Comment;
    }

    /**
     * Returns the live list, so adding or removing entries through the result changes this
     * roadwork; copy it first when a snapshot is needed.
     */
    public List<CostAllocation> getCostAllocation() {
        return CostAllocation;
    }

    public Foreman getForeman() {
        return Foreman;
    }

    public String getForemanContactDetails() {
        return ForemanContactDetails;
    }

    public String getForemanContactPhoneNumber() {
        return ForemanContactPhoneNumber;
    }

    public Integer getId() {
        return Id;
    }

    /**
     * Returns the wrapper as stored, which may be null; see the flag rules on the AsphaltRequired
     * field.
     */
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
     * Just returns the stored flag; nothing here compares planned and actual dates to work it out,
     * so its value is only what the JSON or setIsTooLate supplied.
     */
    public Boolean getIsTooLate() {
        return IsTooLate;
    }

    public Object getKlicNumber() {
        return KlicNumber;
    }

    public Object getLocationDescription() {
        return LocationDescription;
    }

    /**
     * May return null, because this list has no default; guard before iterating or calling size().
     */
    public List<GeometryList> getMultipleGeometrylist() {
        return MultipleGeometrylist;
    }

    public String getOwnerReferenceNumber() {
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

    /**
     * Returns the live list or null, with the same sharing as getCostAllocation.
     */
    public List<Integer> getRoadTypeIds() {
        return RoadTypeIds;
    }

    public Integer getRoadWorkStatusType() {
        return RoadWorkStatusType;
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

    public Integer getRoadworkRequestPSMContractorOrganisationId() {
        return RoadworkRequestPSMContractorOrganisationId;
    }

    public String getRoadworkRequestPSMContractorOrganisationName() {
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

    public Integer getWorkTypeId() {
        return WorkTypeId;
    }

    public String getWorkTypeText() {
        return WorkTypeText;
    }

    /**
     * Each setter replaces one field without validation or formatting, so a date written here
     * reads back exactly as given, and none of them updates a paired id, name, text or flag field.
     */
    public void setActualCompletedDate(String actualCompletedDate) {
        ActualCompletedDate = actualCompletedDate;
    }

    public void setActualHandoverDate(String actualHandoverDate) {
        ActualHandoverDate = actualHandoverDate;
    }

    public void setActualStartDate(String actualStartDate) {
        ActualStartDate = actualStartDate;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAsphaltRequired(Boolean asphaltRequired) {
        AsphaltRequired = asphaltRequired;
    }

    public void setAttachment(Attachment attachment) {
        Attachment = attachment;
    }

    public void setCombiNumber(Object combiNumber) {
        CombiNumber = combiNumber;
    }

    public void setComment(Comment comment) {
        Comment = comment;
    }

    /**
     * Stores the given list by reference; passing null replaces the default empty list, so later
     * getCostAllocation calls return null.
     */
    public void setCostAllocation(List<CostAllocation> costAllocation) {
        CostAllocation = costAllocation;
    }

    public void setForeman(Foreman foreman) {
        Foreman = foreman;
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

    /**
     * Nothing ties this flag to the date setters, so changing planned or actual dates leaves it
     * unchanged.
     */
    public void setIsTooLate(Boolean isTooLate) {
        IsTooLate = isTooLate;
    }

    public void setKlicNumber(Object klicNumber) {
        KlicNumber = klicNumber;
    }

    public void setLocationDescription(Object locationDescription) {
        LocationDescription = locationDescription;
    }

    public void setMultipleGeometrylist(List<GeometryList> multipleGeometrylist) {
        MultipleGeometrylist = multipleGeometrylist;
    }

    public void setOwnerReferenceNumber(String ownerReferenceNumber) {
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

    public void setRoadTypeIds(List<Integer> roadTypeIds) {
        RoadTypeIds = roadTypeIds;
    }

    /**
     * Leaves RoadWorkStatusTypeText untouched; set both when a status changes if the code and its
     * text must agree.
     */
    public void setRoadWorkStatusType(Integer roadWorkStatusType) {
        RoadWorkStatusType = roadWorkStatusType;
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

    public void setRoadworkRequestPSMContractorOrganisationId(Integer roadworkRequestPSMContractorOrganisationId) {
        RoadworkRequestPSMContractorOrganisationId = roadworkRequestPSMContractorOrganisationId;
    }

    public void setRoadworkRequestPSMContractorOrganisationName(String roadworkRequestPSMContractorOrganisationName) {
        RoadworkRequestPSMContractorOrganisationName = roadworkRequestPSMContractorOrganisationName;
    }

    /**
     * Despite the method and parameter names, it writes the
     * RoadworkRequestPSMOrganisationTelephone field, the same one read by
     * RoadworkRequestPSMOrganisationTelephone().
     */
    public void setRoadworkRequestPSMOrganisationContactNo(String contactNo) {
        RoadworkRequestPSMOrganisationTelephone = contactNo;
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

    public void setWorkTypeId(Integer workTypeId) {
        WorkTypeId = workTypeId;
    }

    public void setWorkTypeText(String workTypeText) {
        WorkTypeText = workTypeText;
    }

    /**
     * Builds one line from every field in declaration order, except that Comment is printed before
     * Foreman. String fields are wrapped in single quotes, apart from
     * RoadworkRequestPSMOrganisationTelephone, and nested objects and lists use their own
     * toString. A null string prints as 'null' inside the quotes, so with Id 7 and no address the
     * output begins Roadwork{Id=7, Address='null', which looks the same as the literal text null.
     * The output includes names and phone numbers, so wherever it is logged those go with it.
     */
    @Override
    public String toString() {
        return "Roadwork{" +
                "Id=" + Id +
                ", Address='" + Address + '\'' +
                ", PlannedStartDate='" + PlannedStartDate + '\'' +
                ", PlannedCompletedDate='" + PlannedCompletedDate + '\'' +
                ", RoadworkRequestPSMOrganisationId=" + RoadworkRequestPSMOrganisationId +
                ", RoadworkRequestOwnerContractorOrganisationId=" + RoadworkRequestOwnerContractorOrganisationId +
                ", ForemanContactDetails='" + ForemanContactDetails + '\'' +
                ", WorkTypeId=" + WorkTypeId +
                ", TrafficNuisanceTypeId=" + TrafficNuisanceTypeId +
                ", AsphaltRequired=" + AsphaltRequired +
                ", PermitNumber='" + PermitNumber + '\'' +
                ", PermitId=" + PermitId +
                ", OwnerReferenceNumber='" + OwnerReferenceNumber + '\'' +
                ", CombiNumber=" + CombiNumber +
                ", IsMachineryRequired=" + IsMachineryRequired +
                ", IsHomeConnection=" + IsHomeConnection +
                ", KlicNumber=" + KlicNumber +
                ", PublicInformation=" + PublicInformation +
                ", LocationDescription=" + LocationDescription +
                ", RoadTypeIds=" + RoadTypeIds +
                ", CostAllocation=" + CostAllocation +
                ", MultipleGeometrylist=" + MultipleGeometrylist +
                ", Comment=" + Comment +
                ", Foreman=" + Foreman +
                ", Attachment=" + Attachment +
                ", RoadWorkStatusType=" + RoadWorkStatusType +
                ", RoadWorkStatusTypeText='" + RoadWorkStatusTypeText + '\'' +
                ", RoadworkRequestOwnerContractorOrganisationName='" + RoadworkRequestOwnerContractorOrganisationName + '\'' +
                ", RoadworkRequestOwnerOrganisationName='" + RoadworkRequestOwnerOrganisationName + '\'' +
                ", RequesterUserFullName='" + RequesterUserFullName + '\'' +
                ", ForemanContactPhoneNumber='" + ForemanContactPhoneNumber + '\'' +
                ", ActualStartDate='" + ActualStartDate + '\'' +
                ", ActualCompletedDate='" + ActualCompletedDate + '\'' +
                ", ActualHandoverDate='" + ActualHandoverDate + '\'' +
                ", SelfRepavingText='" + SelfRepavingText + '\'' +
                ", RoadworkRequestPSMContractorOrganisationId=" + RoadworkRequestPSMContractorOrganisationId +
                ", RoadworkRequestPSMContractorOrganisationName='" + RoadworkRequestPSMContractorOrganisationName + '\'' +
                ", RoadworkRequestPSMOrganisationName='" + RoadworkRequestPSMOrganisationName + '\'' +
                ", RoadworkRequestPSMOrganisationTelephone=" + RoadworkRequestPSMOrganisationTelephone +
                ", WorkTypeText='" + WorkTypeText + '\'' +
                ", IsCombiRoadwork=" + IsCombiRoadwork +
                ", IsSelfRepaving=" + IsSelfRepaving +
                ", IsTooLate=" + IsTooLate +
                '}';
    }
}
