/*
 * Starts the fetch of available materials and surcharges for one roadwork request by building a
 * GetMaterialDetailsRequest and handing it to setTask.
 */
package nl.zaldanex.wowapp.workscreen.material;

import java.util.HashMap;
import java.util.Map;

import nl.zaldanex.moorlibrary.BaseHelper;
import nl.zaldanex.moorlibrary.ResultHost;
import nl.zaldanex.wowapp.app.WowApplication;

public class MaterialDetailsHelper extends BaseHelper {

    public MaterialDetailsHelper(ResultHost caller, int requestCode) {
        super(caller, requestCode);
    }

    public void requestMaterialDetails(int roadworkRequestID) {
        Map<String, String> getParams = new HashMap<>();
        // The id travels as the roadworkRequestID query parameter, and the settings from
        // WowApplication are passed as the request headers.
        getParams.put("roadworkRequestID", String.valueOf(roadworkRequestID));
        GetMaterialDetailsRequest request = new GetMaterialDetailsRequest(this, 5001,
                WowApplication.getInstance().getSettings(), getParams);
        setTask(request);
    }

}
