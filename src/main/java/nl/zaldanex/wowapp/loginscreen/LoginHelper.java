/*
 * Builds the validate-user call. login RSA-encrypts the user name and password, adds the culture
 * and client id from string resources, and gives a ValidateUserRequest to the base helper as its
 * task.
 */
package nl.zaldanex.wowapp.loginscreen;

import java.util.HashMap;
import java.util.Map;

import nl.zaldanex.moorlibrary.BaseHelper;
import nl.zaldanex.moorlibrary.ResultHost;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.common.Utils;

public class LoginHelper extends BaseHelper {

    /**
     * Constructor
     *
     * @param resultHandler {@link ResultHost}
     * @param callId id of the call
     */

    public LoginHelper(ResultHost resultHandler, int callId){
        super(resultHandler, callId);
    }

    public void  login(String userName, String password){
        Map<String, String> params = new HashMap<>();

        params.put("UserName", Utils.RSAEncrypt(userName));
        params.put("Password", Utils.RSAEncrypt(password));
        params.put("CultureInfo", getContext().getString(R.string.culture_info));
        params.put("ClientId", getContext().getString(R.string.client_id));

        // The map goes out as query parameters of a GET with no headers, under call id 5004, the
        // id ChooseOrganisationFragment.showResult checks for.
        setTask(new ValidateUserRequest(this, 5004, params, null));
    }
}
