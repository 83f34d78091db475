/*
 * Builds and submits the app-settings request. requestAppSettings sends the client_id string
 * resource as the ClientId header, with no query parameters, under call id 5006, the id that
 * SplashFragment.showResult matches.
 */
package nl.zaldanex.wowapp.splashscreen;

import java.util.HashMap;
import java.util.Map;

import nl.zaldanex.moorlibrary.BaseHelper;
import nl.zaldanex.moorlibrary.ResultHost;
import nl.zaldanex.wowapp.R;

/**
 * Provides access to settings stored in the server.
 */
public class AppSettingsHelper extends BaseHelper
{
    public AppSettingsHelper(ResultHost resultHost, int callId)
    {
        super(resultHost, callId);
    }

    /**
     * Requests application settings from the server.
     */
    public void requestAppSettings()
    {
        Map<String, String> headers = new HashMap<>();
        headers.put("ClientId", getContext().getString(R.string.client_id));

        AppSettingsRequest req = new AppSettingsRequest(this, 5006, headers, null);

        setTask(req);
    }

}
