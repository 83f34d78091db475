package nl.zaldanex.wowapp.workscreen.work;

import nl.zaldanex.moorlibrary.BaseHelper;
import nl.zaldanex.moorlibrary.ResultHost;
import nl.zaldanex.moorlibrary.MoorUtils;
import nl.zaldanex.wowapp.app.WowApplication;
import nl.zaldanex.wowapp.workscreen.beans.workbeans.UpdateRoadworkDatesRequest;

public class UpdateRoadworkDates extends BaseHelper {

    public UpdateRoadworkDates(ResultHost callerContext, int what) {
        super(callerContext, what);
    }

    public void updateRoadworkDates(UpdateRoadworkDatesRequest request) {
        String json = MoorUtils.toJson2(request);
        setTask(new UpdateRoadworkDatesRequest2(this, 5008, WowApplication.getInstance().getSettings(), json));
    }
}
