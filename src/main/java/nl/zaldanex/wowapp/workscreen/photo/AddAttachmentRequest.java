/*
 * Defines the POST request that sends a JSON body to the "AddAttchmentToRW" endpoint under
 * Constants.BASE_URL with the given headers. It hands the server's reply to the inherited
 * parseResponse, typed as UploadPhotoResponse.
 */
package nl.zaldanex.wowapp.workscreen.photo;

import java.util.Map;

import nl.zaldanex.moorlibrary.CallerContext;
import nl.zaldanex.moorlibrary.NetworkHandler;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.workscreen.beans.photobeans.UploadPhotoResponse;

public class AddAttachmentRequest extends NetworkHandler {
    protected AddAttachmentRequest(CallerContext caller, int callId, Map<String, String> headers, String jsonRequest) {
        super(caller, HttpMethod.POST, callId, Constants.BASE_URL, "AddAttchmentToRW", headers, jsonRequest);
    }

    /**
     * Runs with the raw response text; the parsed result is tagged with the callId given to the
     * constructor.
     */
    @Override
    protected void onResult(String responseFromServer) {
        parseResponse(responseFromServer, UploadPhotoResponse.class);
    }
}
