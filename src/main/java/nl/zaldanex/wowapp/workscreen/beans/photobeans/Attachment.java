/*
 * Describes one file to upload: its name, description, raw bytes, a notify-coordinator flag,
 * optional coordinates and a creation time. UploadPhotoRequest carries one instance to the server,
 * and Gson writes each field under its annotated key. Both constructors take the creation time as
 * a long and turn it into a string once, through MoorUtils.toJsonDate. DateCreated has no setter,
 * so that string stays fixed afterwards.
 */
package nl.zaldanex.wowapp.workscreen.beans.photobeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import nl.zaldanex.moorlibrary.MoorUtils;

public class Attachment implements Serializable {
    @SerializedName("FileName")
    private String FileName;

    @SerializedName("Description")
    private String Description;

    /**
     * Sent under the key SignedFileData, not FileData. The array is stored by reference, so
     * changes to the caller's array after construction show up in what is sent.
     */
    @SerializedName("SignedFileData")
    private byte[] FileData;

    @SerializedName("ChkNotifyCoordinator")
    private Boolean ChkNotifyCoordinator;

    /**
     * Primitive doubles default to 0.0, so an Attachment built without geo data still sends
     * Latitude and Longitude as 0.0 rather than leaving them out.
     */
    @SerializedName("Latitude")
    private double Latitude;

    @SerializedName("Longitude")
    private double Longitude;

    @SerializedName("DateCreated")
    private String DateCreated;

    //constructor for attachments without geo data
    public Attachment(String FileName,
                      String Description,
                      byte[] FileData,
                      Boolean ChkNotifyCoordinator,
                      long dateCreated) {
        this.FileName = FileName;
        this.Description = Description;
        this.FileData = FileData;
        this.ChkNotifyCoordinator = ChkNotifyCoordinator;
        // The long timestamp is converted here, and this assignment and the matching one in the
        // other constructor are the only places code sets DateCreated.
        this.DateCreated = MoorUtils.toJsonDate(dateCreated);
    }

    public Attachment(String FileName,
                      String Description,
                      byte[] FileData,
                      Boolean ChkNotifyCoordinator,
                      double Latitude,
                      double Longitude,
                      long dateCreated) {
        this.FileName = FileName;
        this.Description = Description;
        this.FileData = FileData;
        this.ChkNotifyCoordinator = ChkNotifyCoordinator;
        this.Latitude = Latitude;
        this.Longitude = Longitude;
        this.DateCreated = MoorUtils.toJsonDate(dateCreated);
    }

    public Boolean getChkNotifyCoordinator() {
        return ChkNotifyCoordinator;
    }

    public String getDescription() {
        return Description;
    }

    public byte[] getFileData() {
        return FileData;
    }

    public String getFileName() {
        return FileName;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setChkNotifyCoordinator(Boolean chkNotifyCoordinator) {
        ChkNotifyCoordinator = chkNotifyCoordinator;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFileData(byte[] fileData) {
        FileData = fileData;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    /**
     * Prints every field except the file bytes.
     */
    @Override
    public String toString() {
        return "Attachment{" +
                "FileName='" + FileName + '\'' +
                ", Description='" + Description + '\'' +
                ", ChkNotifyCoordinator=" + ChkNotifyCoordinator +
                ", Latitude=" + Latitude +
                ", Longitude=" + Longitude +
                ", DateCreated=" + DateCreated +
                '}';
    }

}
