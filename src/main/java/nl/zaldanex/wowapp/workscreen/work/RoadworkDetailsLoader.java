/*
 * Starts a details lookup for one roadwork by turning its numeric id into a query parameter and
 * handing a network request to the inherited task mechanism.
 */
package nl.zaldanex.wowapp.workscreen.work;

import java.util.HashMap;
import java.util.Map;

import nl.zaldanex.moorlibrary.BaseHelper;
import nl.zaldanex.moorlibrary.ResultHost;
import nl.zaldanex.wowapp.app.WowApplication;

public class RoadworkDetailsLoader extends BaseHelper{

    public RoadworkDetailsLoader(ResultHost resultHost, int callId) {
        super(resultHost, callId);
    }

    public void requestRoadworkDetails(int id) {

        Map<String, String> parameters = new HashMap<String, String>();

        // The id is sent as text, so 42 becomes "42".
        parameters.put("roadworkRequestID", String.valueOf(id));

        // 5000 fills the request's callId slot, and the app settings are passed as its headers
        // map.
        setTask(new RoadworkMultipleGeometryRequest(this, 5000, WowApplication.getInstance().getSettings(), parameters));
    }


}
