package nl.zaldanex.wowapp.workscreen.work;

import java.util.Map;

import nl.zaldanex.moorlibrary.CallerContext;
import nl.zaldanex.moorlibrary.NetworkHandler;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.workscreen.beans.workbeans.RWDetails;

public class RoadworkMultipleGeometryRequest extends NetworkHandler {

    protected RoadworkMultipleGeometryRequest(CallerContext callback, int what, Map<String, String> settings, Map<String, String> parameters) {
        super(callback, HttpMethod.GET, what, Constants.BASE_URL, "GetRoadWorkMultipleGeometryDetails", settings, parameters);
    }

    @Override
    protected void onResult(String response) {
        parseResponse(response, RWDetails.class);
    }

}
