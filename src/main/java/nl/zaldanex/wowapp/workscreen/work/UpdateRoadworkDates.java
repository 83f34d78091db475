/*
 * Sends changed roadwork dates by serializing the request bean to JSON and handing it, with the
 * app settings, to a network request run through the inherited task mechanism.
 */
package nl.zaldanex.wowapp.workscreen.work;

import nl.zaldanex.moorlibrary.BaseHelper;
import nl.zaldanex.moorlibrary.ResultHost;
import nl.zaldanex.moorlibrary.MoorUtils;
import nl.zaldanex.wowapp.app.WowApplication;
import nl.zaldanex.wowapp.workscreen.beans.workbeans.UpdateRoadworkDatesRequest;

public class UpdateRoadworkDates extends BaseHelper {

    public UpdateRoadworkDates(ResultHost resultHost, int callId) {
        super(resultHost, callId);
    }

    public void updateRoadworkDates(UpdateRoadworkDatesRequest request) {
        String json = MoorUtils.toJson(request);
        // 5008 fills the request's call id slot, and the JSON string is passed as its last
        // argument.
        setTask(new RoadworkDatesRequest(this, 5008, WowApplication.getInstance().getSettings(), json));
    }
}
