package nl.zaldanex.wowapp.loginscreen;

import java.util.Map;

import nl.zaldanex.moorlibrary.CallerContext;
import nl.zaldanex.moorlibrary.NetworkHandler;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.loginscreen.loginbeans.GetListOfRWDetailsResponse;

/**
 * Request to the server for a list of roadworks.
 */

public class RoadworkListRequest extends NetworkHandler{

    /**
     * Constructor.
     *
     * @param caller
     *              see {@link CallerContext}
     * @param callID
     *              see {@link NetworkHandler}
     * @param headers
     *              see {@link NetworkHandler}
     * @param body
     *              see {@link NetworkHandler}
     */

    protected RoadworkListRequest(CallerContext caller, int callID
            , Map<String, String> headers, String body){
        super(caller, HttpMethod.POST, callID, Constants.BASE_URL, "GetListOfRoadworkDetails", headers, body);
    }

    /**
     * Parses the response into a {@link GetListOfRWDetailsResponse}.
     *
     * @param rawResponse the raw server response
     */

    @Override
    protected void onResult(String rawResponse){
        parseResponse(rawResponse, GetListOfRWDetailsResponse.class);
    }
}
