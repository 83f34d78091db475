/*
 * Keeps one process-wide copy of the user validation response and answers questions about the
 * logged-in user from it. The response is read lazily through Utils.getUserValidateResponse on
 * first use, or set directly by saveUserInfo. Every accessor first calls checkResponse. When no
 * response can be found, checkResponse opens MapActivity with a ForceLogout extra, and the
 * accessor returns null, or owner_readonly in the case of getUserType. getUserType turns the
 * organisation role type id and the rights flags into one of the UserType values.
 */
package nl.zaldanex.wowapp.loginscreen;

import android.content.Intent;

import androidx.annotation.Keep;

import java.util.ArrayList;

import nl.zaldanex.wowapp.app.WowApplication;
import nl.zaldanex.wowapp.common.Result;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.loginscreen.loginbeans.LinkedUserList;
import nl.zaldanex.wowapp.loginscreen.loginbeans.UserValidateResponse;
import nl.zaldanex.wowapp.mapscreen.MapActivity;

/**
 * This class will contain the methods required to manage the user preference/information data.
 */
public class UserDataManager {
    @Keep
    public static final String TAG = "UserDataManager";

    /**
     * User types.
     */
    public enum UserType {
        /**
         * owner_readonly also serves as the answer when no user data is stored.
         */
        owner_coordinator, owner_contractor, owner_readonly,other
    }

    /**
     * This field contain the UserDataManager instance.
     */
    private static final UserDataManager stUserDataManager = new UserDataManager();

    /**
     * This field contain UserValidateResponse object
     */
    private UserValidateResponse userValidateResponse = null;

    /**
     * Loads the userValidateResponse object and forces a logout if it is missing.
     * @return userValidateResponse object.
     */
    private UserValidateResponse checkResponse() {
        // Loads the response from storage here if it has not been loaded yet.
        UserValidateResponse response = getUserValidateResponse();
        if (response == null) {
            Intent intent = new Intent(WowApplication.getAppContext(), MapActivity.class);
            intent.putExtra("ForceLogout", true);
            // The start comes from the application context rather than an activity, and Android
            // requires the NEW_TASK flag for that.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WowApplication.getAppContext().startActivity(intent);
            response = null;
        }
        return response;
    }

    /**
     * Method to get UserDataManager field.
     *
     * @return object of UserDataManager class
     */
    public static UserDataManager getInstance() {
        return stUserDataManager;
    }


    /**
     * Method to lazily load the stored user validation response.
     *
     * @return user validation.
     */
    private UserValidateResponse getUserValidateResponse() {
        // The lock is taken only while the response is still missing, and the null check is
        // repeated inside it so that two threads don't both load it. If the load returns null, the
        // next call tries again.
        if (userValidateResponse == null) {
            synchronized (stUserDataManager) {
                if (userValidateResponse == null) {
                    userValidateResponse = Utils.getUserValidateResponse(WowApplication.getAppContext());
                }
            }
        }
        return userValidateResponse;
    }


    public Boolean HasEnterMaterialRight() {
        // Once checkResponse has passed, the field is loaded. A null return means there is no
        // user, not false, so callers must check for null before unboxing.
        if (checkResponse() == null) return null;
        return userValidateResponse.getValidateAppUserDetailsResult().getHasEnterMaterialRight();
    }

    public Boolean HasStandardUserRight() {
        if (checkResponse() == null) return null;
        return userValidateResponse.getValidateAppUserDetailsResult().getHasStandardUserRight();
    }

    public Boolean IsPSMUser() {
        if (checkResponse() == null) return null;
        return userValidateResponse.getValidateAppUserDetailsResult().getIsPSMUser();
    }

    public String UserEmailAddress() {
        if (checkResponse() == null) return null;
        return userValidateResponse.getValidateAppUserDetailsResult().getUserEmailAddress();
    }

    public String UserOrganisationName() {
        if (checkResponse() == null) return null;
        return userValidateResponse.getValidateAppUserDetailsResult().getUserOrganisationName();
    }

    public ArrayList<LinkedUserList> getLinkedUsers() {
        if (checkResponse() == null) return null;
        return userValidateResponse.getValidateAppUserDetailsResult().getLinkedUsers();
    }

    public Result getResult() {
        if (checkResponse() == null) return null;
        return userValidateResponse.getValidateAppUserDetailsResult().getResult();
    }

    public String getUserFirstName() {
        if (checkResponse() == null) return null;
        return userValidateResponse.getValidateAppUserDetailsResult().getUserFirstName();
    }

    public String getUserLastName() {
        if (checkResponse() == null) return null;
        return userValidateResponse.getValidateAppUserDetailsResult().getUserLastName();
    }

    /**
     * This method will return the UserType; without a stored user, read only.
     * @return Enum value.
     */
    public UserType getUserType() {
        // With no stored user, the most limited role is returned and the forced logout has already
        // been started.
        if (checkResponse() == null) return UserType.owner_readonly;
        // For example: role type 3 with the standard right gives coordinator; role type 3 with
        // only the material right gives contractor; role type 3 with neither gives readonly; any
        // other id, such as 2, gives other.
        if (userValidateResponse.getValidateAppUserDetailsResult().getUserOrgRoleTypeId() == 3) {
            // The standard right is checked first, so a user who has both rights counts as a
            // coordinator.
            if (userValidateResponse.getValidateAppUserDetailsResult().getHasStandardUserRight())
                return UserType.owner_coordinator;
            else if (userValidateResponse.getValidateAppUserDetailsResult().getHasEnterMaterialRight())
                return UserType.owner_contractor;
            else return  UserType.owner_readonly;
        }else {
            return UserType.other;
        }
    }

    public void saveUserInfo(UserValidateResponse info) {
        // Replaces the cached response. Passing null makes the next accessor reload it from
        // storage.
        userValidateResponse = info;
    }
}
