/*
 * Holds one attachment record that Gson maps to and from JSON through the SerializedName keys, and
 * that can also travel through Java serialization. The constructor sets all four fields at once,
 * each getter or setter reads or replaces one field, and toString prints them all for logging.
 */
package nl.zaldanex.wowapp.workscreen.beans.workbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attachment implements Serializable {
    /**
     * Boxed Boolean, so a missing or null JSON value stays null rather than becoming false.
     */
    @SerializedName("ChkNotifyCoordinator")
    private Boolean ChkNotifyCoordinator;
    /**
     * FileName, Description and FileData are typed Object, so Gson stores whatever JSON value
     * arrives: a string stays a String, while a number such as 3 becomes the Double 3.0.
     */
    @SerializedName("FileName")
    private Object FileName;
    @SerializedName("Description")
    private Object Description;
    @SerializedName("FileData")
    private Object FileData;
    public Attachment(Boolean ChkNotifyCoordinator,Object FileName, Object Description,Object FileData){
        this.ChkNotifyCoordinator = ChkNotifyCoordinator;
        this.FileName = FileName;
        this.Description = Description;
        this.FileData = FileData;

    }
    public Boolean getChkNotifyCoordinator() {
        return ChkNotifyCoordinator;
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


    public void setChkNotifyCoordinator(Boolean ChkNotifyCoordinator) {
        this.ChkNotifyCoordinator = ChkNotifyCoordinator;
    }

    public void setDescription(Object Description) {
        this.Description = Description;
    }

    public void setFileData(Object FileData) {
        this.FileData = FileData;
    }

    public void setFileName(Object FileName) {
        this.FileName = FileName;
    }


    @Override
    public String toString() {
        return "Attachment{" +
                "ChkNotifyCoordinator=" + ChkNotifyCoordinator +
                ", FileName=" + FileName +
                ", Description=" + Description +
                ", FileData=" + FileData +
                '}';
    }
}
