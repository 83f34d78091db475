/*
 * Sends a GET request to the GetAvailableMaterialsAndSurchargesForRW endpoint under
 * Constants.BASE_URL and parses the response body into MaterialDetails, using headers and query
 * parameters supplied by the caller.
 */
package nl.zaldanex.wowapp.workscreen.material;

import java.util.Map;

import nl.zaldanex.moorlibrary.CallerContext;
import nl.zaldanex.moorlibrary.NetworkHandler;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialDetails;

public class GetMaterialDetailsRequest extends NetworkHandler {
    protected GetMaterialDetailsRequest(CallerContext callerContext, int requestCode, Map<String, String> headers,
                                        Map<String, String> queryParams) {
        super(callerContext, HttpMethod.GET, requestCode, Constants.BASE_URL, "GetAvailableMaterialsAndSurchargesForRW",
                headers, queryParams);
    }

    @Override
    protected void onResult(String result) {
        // Deserialisation is left to parseResponse, given the target class.
        parseResponse(result, MaterialDetails.class);
    }
}
