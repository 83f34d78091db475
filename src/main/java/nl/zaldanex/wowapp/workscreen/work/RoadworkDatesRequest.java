/*
 * Defines the POST request that sends a JSON body to the "UpdateRoadworkDates" endpoint under
 * Constants.BASE_URL. The reply is parsed as UpdateRoadworkDatesResponse and reported to the
 * caller under the callId passed in.
 */
package nl.zaldanex.wowapp.workscreen.work;

import java.util.Map;

import nl.zaldanex.moorlibrary.CallerContext;
import nl.zaldanex.moorlibrary.NetworkHandler;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.workscreen.beans.workbeans.UpdateRoadworkDatesResponse;

public class RoadworkDatesRequest extends NetworkHandler {

    protected RoadworkDatesRequest(CallerContext caller, int callId,
                                   Map<String, String> headers, String jsonRequest) {
        super(caller, HttpMethod.POST, callId, Constants.BASE_URL, "UpdateRoadworkDates", headers, jsonRequest);
    }

    @Override
    protected void onResult(String responseFromServer) {
        parseResponse(responseFromServer, UpdateRoadworkDatesResponse.class);
    }
}
