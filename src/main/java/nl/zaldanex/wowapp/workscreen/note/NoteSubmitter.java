/*
 * Converts a NoteRequest to JSON and gives the inherited setTask an AddCommentRequest built from
 * that body, the application settings as headers, and call id 5002.
 */
package nl.zaldanex.wowapp.workscreen.note;

import nl.zaldanex.moorlibrary.BaseHelper;
import nl.zaldanex.moorlibrary.MoorUtils;
import nl.zaldanex.moorlibrary.ResultHost;
import nl.zaldanex.wowapp.app.WowApplication;
import nl.zaldanex.wowapp.workscreen.beans.notebeans.NoteRequest;

public class NoteSubmitter extends BaseHelper {
    public NoteSubmitter(ResultHost caller, int callId) {
        super(caller, callId);
    }

    public void sendNoteRequest(NoteRequest noteRequest)
    {
        String postData= MoorUtils.toJson(noteRequest);
        setTask(new AddCommentRequest(this, 5002,WowApplication.getInstance().getSettings(),postData));
    }
}
