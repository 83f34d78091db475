/*
 * Sends the supplied JSON body as a POST to the AddCommentToRW endpoint under the base URL with
 * the given headers, then passes the raw response text to the inherited parseResponse with
 * NoteResponse as the target type.
 */
package nl.zaldanex.wowapp.workscreen.note;

import java.util.Map;

import nl.zaldanex.moorlibrary.CallerContext;
import nl.zaldanex.moorlibrary.NetworkHandler;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.workscreen.beans.notebeans.NoteResponse;

public class AddCommentRequest extends NetworkHandler {
    protected AddCommentRequest(CallerContext caller, int callId, Map<String, String> headers,String postParams) {
        super(caller,HttpMethod.POST, callId, Constants.BASE_URL, "AddCommentToRW", headers, postParams);
    }

    @Override
    protected void onResult(String result) {
        parseResponse(result, NoteResponse.class);
    }
}
