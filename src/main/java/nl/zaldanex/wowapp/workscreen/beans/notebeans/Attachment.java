/*
 * Carries one attachment's description, file content, file name and coordinates, plus two
 * notification flags. The first five are typed as Object, so Gson fills them with whatever JSON
 * type arrives. Values pass through the constructor and setters unchanged; nothing converts or
 * checks them.
 */
package nl.zaldanex.wowapp.workscreen.beans.notebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attachment implements Serializable {

    /**
     * Object-typed: Gson turns a JSON string into a String, a number into a Double, an object into
     * a map, and null into null. Check the type before casting.
     */
    @SerializedName("Description")
    private Object Description;
    @SerializedName("FileData")
    private Object FileData;
    @SerializedName("FileName")
    private Object FileName;
    /**
     * Coordinates are Object here, unlike the Double fields in LatLongList. A numeric value such
     * as 52.1 arrives as a Double, but a quoted "52.1" arrives as a String.
     */
    @SerializedName("Latitude")
    private Object Latitude;
    @SerializedName("Longitude")
    private Object Longitude;
    /**
     * Boolean flags keep null distinct from false when the key is absent.
     */
    @SerializedName("ChkNotifyCoordinator")
    private Boolean ChkNotifyCoordinator;
    /**
     * The key is spelled ChkNotifyRequester here, while Comment and CommentList use
     * ChkNotifyRequestor, so the two are different JSON keys.
     */
    @SerializedName("ChkNotifyRequester")
    private Boolean ChkNotifyRequester;

    /**
     * The coordinator flag comes before the requester flag, and both Booleans may be passed as
     * null.
     */
    public Attachment(Object description, Object fileData, Object fileName, Object latitude, Object longitude, Boolean chkNotifyCoordinator, Boolean chkNotifyRequester) {
        Description = description;
        FileData = fileData;
        FileName = fileName;
        Latitude = latitude;
        Longitude = longitude;
        ChkNotifyCoordinator = chkNotifyCoordinator;
        ChkNotifyRequester = chkNotifyRequester;
    }

    public Boolean getChkNotifyCoordinator() {
        return ChkNotifyCoordinator;
    }

    public Boolean getChkNotifyRequester() {
        return ChkNotifyRequester;
    }

    public Object getDescription() {
        return Description;
    }

    public Object getFileData() {
        return FileData;
    }

    public Object getFileName() {
        return FileName;
    }

    public Object getLatitude() {
        return Latitude;
    }

    public Object getLongitude() {
        return Longitude;
    }

    public void setChkNotifyCoordinator(Boolean chkNotifyCoordinator) {
        ChkNotifyCoordinator = chkNotifyCoordinator;
    }

    public void setChkNotifyRequester(Boolean chkNotifyRequester) {
        ChkNotifyRequester = chkNotifyRequester;
    }

    public void setDescription(Object description) {
        Description = description;
    }

    public void setFileData(Object fileData) {
        FileData = fileData;
    }

    public void setFileName(Object fileName) {
        FileName = fileName;
    }

    public void setLatitude(Object latitude) {
        Latitude = latitude;
    }

    public void setLongitude(Object longitude) {
        Longitude = longitude;
    }

    @Override
    public String toString() {
        // FileData and the other Object fields print through their own toString, so large file
        // content makes this string equally large.
        return "Attachment{" +
                "Description=" + Description +
                ", FileData=" + FileData +
                ", FileName=" + FileName +
                ", Latitude=" + Latitude +
                ", Longitude=" + Longitude +
                ", ChkNotifyCoordinator=" + ChkNotifyCoordinator +
                ", ChkNotifyRequester=" + ChkNotifyRequester +
                '}';
    }
}
