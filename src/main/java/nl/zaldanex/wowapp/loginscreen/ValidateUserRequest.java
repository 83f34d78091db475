package nl.zaldanex.wowapp.loginscreen;

import java.util.Map;

import nl.zaldanex.moorlibrary.CallerContext;
import nl.zaldanex.moorlibrary.NetworkHandler;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.loginscreen.loginbeans.UserValidateResponse;

/**
 * Request to the server for validating a user.
 *
 * <ul>
 *     <li>
 *         See {@link LoginHelper}.
 *     </li>
 * </ul>
 */

public class ValidateUserRequest extends NetworkHandler{

    /**
     * Constructor.
     *
     * @param caller
     *              see {@link CallerContext}
     * @param callID
     *              see {@link NetworkHandler}
     * @param headers
     *              see {@link NetworkHandler}
     * @param queryParams
     *              see {@link NetworkHandler}
     */

    protected ValidateUserRequest(CallerContext caller, int callID
            , Map<String, String> headers, Map<String, String> queryParams){
        super(caller, HttpMethod.GET, callID, Constants.BASE_URL, "ValidateAppUserDetails", headers, queryParams);
    }

    /**
     * Parses the response and, when there is no error, keeps the raw response on the result.
     *
     * @param rawResponse the raw server response
     */

    @Override
    protected void onResult(String rawResponse){
        parseResponse(rawResponse, UserValidateResponse.class);
        if(response.getErrorCode() == 0)
            ((UserValidateResponse)response.getResult()).setResponse(rawResponse);
    }
}
