/*
 * Result of the validate-user call: the parsed ValidateAppUserDetailsResult plus the raw response
 * text. ValidateUserRequest stores that text here after a parse whose error code is 0.
 * ChooseOrganisationFragment passes the whole object to Utils.PerformLogin.
 */
package nl.zaldanex.wowapp.loginscreen.loginbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserValidateResponse implements Serializable
{

    /**
     * Has no annotation. ValidateUserRequest sets it through setResponse only when the error code
     * is 0, so after any other code that request leaves it untouched.
     */
    private String response;

    @SerializedName("ValidateAppUserDetailsResult")
    private ValidateAppUserDetailsResult ValidateAppUserDetailsResult;

    public UserValidateResponse(nl.zaldanex.wowapp.loginscreen.loginbeans.ValidateAppUserDetailsResult validateAppUserDetailsResult) {
        ValidateAppUserDetailsResult = validateAppUserDetailsResult;
    }

    public String getResponse(){
        return response;
    }

    public nl.zaldanex.wowapp.loginscreen.loginbeans.ValidateAppUserDetailsResult getValidateAppUserDetailsResult() {
        return ValidateAppUserDetailsResult;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setValidateAppUserDetailsResult(nl.zaldanex.wowapp.loginscreen.loginbeans.ValidateAppUserDetailsResult validateAppUserDetailsResult) {
        ValidateAppUserDetailsResult = validateAppUserDetailsResult;
    }

    @Override
    public String toString() {
        return "UserValidateResponse{" +
                "response='" + response + '\'' +
                ", ValidateAppUserDetailsResult=" + ValidateAppUserDetailsResult +
                '}';
    }
}
