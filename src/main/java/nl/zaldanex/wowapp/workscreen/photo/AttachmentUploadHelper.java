/*
 * Starts an attachment upload by wrapping the JSON in an AddAttachmentRequest tagged with call id
 * 5007, using the application's settings map as request headers.
 */
package nl.zaldanex.wowapp.workscreen.photo;

import nl.zaldanex.moorlibrary.BaseHelper;
import nl.zaldanex.moorlibrary.ResultHost;
import nl.zaldanex.wowapp.app.WowApplication;

public class AttachmentUploadHelper extends BaseHelper {

    public AttachmentUploadHelper(ResultHost host, int resultId) {
        super(host, resultId);
    }

    public void uploadPhoto(String jsonRequest) {
        setTask(new AddAttachmentRequest(this, 5007, WowApplication.getInstance().getSettings(), jsonRequest));
    }

}
