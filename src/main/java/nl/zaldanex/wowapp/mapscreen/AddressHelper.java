/*
 * Starts an address lookup: lookupAddress puts the given text under the addressText query
 * parameter and hands an AddressLookupRequest with call id 5009 to the BaseHelper task.
 */
package nl.zaldanex.wowapp.mapscreen;

import java.util.HashMap;
import java.util.Map;

import nl.zaldanex.moorlibrary.BaseHelper;
import nl.zaldanex.moorlibrary.ResultHost;
import nl.zaldanex.wowapp.app.WowApplication;

public class AddressHelper extends BaseHelper
{
    public AddressHelper(ResultHost resultHost, int callId)
    {
        super(resultHost, callId);
    }

    public void lookupAddress(String addressText)
    {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("addressText", addressText);
        // The application settings object goes in as the request's headers argument.
        AddressLookupRequest r = new AddressLookupRequest(this, 5009, WowApplication.getInstance().getSettings(), queryParams);
        setTask(r);
    }
}
