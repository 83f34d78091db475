/*
 * Sends a GET to the GetAddressFromText endpoint under Constants.BASE_URL, which is read when the
 * request is built. onResult parses the returned JSON into an AddressResponse through the base
 * class.
 */
package nl.zaldanex.wowapp.mapscreen;

import java.util.Map;

import nl.zaldanex.moorlibrary.CallerContext;
import nl.zaldanex.moorlibrary.NetworkHandler;
import nl.zaldanex.wowapp.common.Constants;

public class AddressLookupRequest extends NetworkHandler
{
    protected AddressLookupRequest(CallerContext callerContext, int callId, Map<String, String> headers, Map<String, String> queryParams)
    {
        super(callerContext, HttpMethod.GET, callId, Constants.BASE_URL, "GetAddressFromText", headers, queryParams);
    }

    @Override
    protected void onResult(String jsonResult)
    {
        parseResponse(jsonResult, AddressResponse.class);
    }
}
