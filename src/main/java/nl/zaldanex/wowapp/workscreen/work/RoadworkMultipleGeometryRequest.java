/*
 * Describes a GET call to the GetRoadWorkMultipleGeometryDetails endpoint under the base URL, and
 * turns its text response into an RWDetails bean.
 */
package nl.zaldanex.wowapp.workscreen.work;

import java.util.Map;

import nl.zaldanex.moorlibrary.CallerContext;
import nl.zaldanex.moorlibrary.NetworkHandler;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.workscreen.beans.workbeans.RWDetails;

public class RoadworkMultipleGeometryRequest extends NetworkHandler {

    protected RoadworkMultipleGeometryRequest(CallerContext callback, int callId, Map<String, String> headers, Map<String, String> queryParams) {
        // Headers and query parameters come from the caller unchanged; only the method, base URL
        // and endpoint name are fixed here.
        super(callback, HttpMethod.GET, callId, Constants.BASE_URL, "GetRoadWorkMultipleGeometryDetails", headers, queryParams);
    }

    @Override
    protected void onResult(String response) {
        // The raw response string goes to the inherited parser with RWDetails as the target type.
        parseResponse(response, RWDetails.class);
    }

}
