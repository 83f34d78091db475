/*
 * Sends a GET to GetAppSettings under Constants.BASE_URL, which is read at construction. onResult
 * parses the JSON into an AppSettingsResponse. Only when the error code is 0 does it also keep the
 * raw JSON on that result, which SplashFragment then saves to preferences.
 */
package nl.zaldanex.wowapp.splashscreen;

import java.util.Map;

import nl.zaldanex.moorlibrary.CallerContext;
import nl.zaldanex.moorlibrary.NetworkHandler;
import nl.zaldanex.wowapp.common.Constants;

/**
 * Represents a request to the server to retrieve application settings.
 */
public class AppSettingsRequest extends NetworkHandler
{
    protected AppSettingsRequest(CallerContext callerContext, int callId, Map<String, String> headers, Map<String, String> queryParams)
    {
        super(callerContext, HttpMethod.GET, callId, Constants.BASE_URL, "GetAppSettings", headers, queryParams);
    }

    @Override
    protected void onResult(String jsonResult)
    {
        parseResponse(jsonResult, AppSettingsResponse.class);
        if (response.getErrorCode() == 0)
            ((AppSettingsResponse) response.getResult()).setResponse(jsonResult);
    }
}
