package nl.zaldanex.wowapp.loginscreen;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

import nl.zaldanex.moorlibrary.BaseHelper;
import nl.zaldanex.moorlibrary.ResultHost;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.app.WowApplication;
import nl.zaldanex.wowapp.common.ConfData;
import nl.zaldanex.wowapp.common.Utils;

/**
 * This class manage the Call backs related to RWDetails.
 */
public class RWDetailsHelper extends BaseHelper {
    @Keep
    public static final String TAG = "RWDetailsHelper";

    /**
     * Constructor.
     * @param callback the interface you can receive network callbacks in.
     * @param callId id of the call.
     */
    public RWDetailsHelper(ResultHost callback, int callId) {
        super(callback, callId);
    }

    /**
     * This method will be called to load RW Details.
     */
    public void loadRwDetails() {
        Map<String, String> serviceSettings = new HashMap<>();
        ConfData confData = Utils.getUserConfData(getContext());
        if(confData != null) {
            serviceSettings.put("UserName", confData.getConfDataUn());
            serviceSettings.put("Password", confData.getConfDataPw());
        }
        serviceSettings.put("CultureInfo", getContext().getString(R.string.culture_info));
        serviceSettings.put("ClientId", getContext().getString(R.string.client_id));

        WowApplication.getInstance().setSettings(serviceSettings);


        setTask(new RoadworkListRequest(this, 5005, serviceSettings, "{\"northEastLatLong\" : {},\"southWestLatLong\" : {}}"));
    }
}
