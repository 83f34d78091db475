/*
 * Sends a POST request to the SaveORSubmitMaterial endpoint under Constants.BASE_URL, carrying the
 * caller's post body and headers, and parses the reply into SaveSubmitMaterialResponse.
 */
package nl.zaldanex.wowapp.workscreen.material;

import java.util.Map;

import nl.zaldanex.moorlibrary.CallerContext;
import nl.zaldanex.moorlibrary.NetworkHandler;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.workscreen.beans.savematerialresponsebeans.SaveSubmitMaterialResponse;

public class SaveMaterialRequest extends NetworkHandler {
    protected SaveMaterialRequest(CallerContext callerContext, int requestCode, Map<String, String> headers, String postData) {
        super(callerContext, HttpMethod.POST, requestCode, Constants.BASE_URL, "SaveORSubmitMaterial", headers, postData);
    }

    @Override
    protected void onResult(String result) {
        // Parsing is left to parseResponse.
        parseResponse(result, SaveSubmitMaterialResponse.class);
    }
}
