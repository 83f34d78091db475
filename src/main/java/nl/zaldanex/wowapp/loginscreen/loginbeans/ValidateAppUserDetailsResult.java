/*
 * Details the server returns when it validates a user: right and role flags, a Result, the user's
 * name, email address, organisation and role type id, and the linked accounts. Gson fills it from
 * the keys named in the annotations. The constructor sets every field except IsAdminUser, which
 * only the JSON or setIsAdminUser can fill. getUserFullName joins the two name parts; the other
 * methods read or write one field each.
 */
package nl.zaldanex.wowapp.loginscreen.loginbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import nl.zaldanex.wowapp.common.Result;

public class ValidateAppUserDetailsResult implements Serializable
{

    /**
     * A boxed Boolean like the other flags: if the JSON lacks it, or the object came from the
     * constructor, it stays null, so unboxing it can throw; Boolean.TRUE.equals avoids that.
     */
    @SerializedName("IsAdminUser")
    private Boolean IsAdminUser;

    @SerializedName("HasEnterMaterialRight")
    private Boolean HasEnterMaterialRight;

    @SerializedName("HasStandardUserRight")
    private Boolean HasStandardUserRight;

    @SerializedName("IsPSMUser")
    private Boolean IsPSMUser;

    @SerializedName("Result")
    private Result Result;

    @SerializedName("UserEmailAddress")
    private String UserEmailAddress;

    @SerializedName("UserFirstName")
    private String UserFirstName;

    @SerializedName("UserLastName")
    private String UserLastName;

    /**
     * Kept as the raw numeric id; this class gives its values no meaning.
     */
    @SerializedName("UserOrgRoleTypeId")
    private Integer UserOrgRoleTypeId;

    @SerializedName("UserOrganisationName")
    private String UserOrganisationName;

    /**
     * The Java name differs from the JSON key LinkedUserList. Gson follows the annotation, so
     * renaming the field does not change the mapping.
     */
    @SerializedName("LinkedUserList")
    private ArrayList<LinkedUserList> LinkedUsers;

    /**
     * The parameter order is not the field order. The three rights come first, then Result, email,
     * first and last name, role type id, organisation name and the linked users. There is no
     * parameter for IsAdminUser.
     */
    public ValidateAppUserDetailsResult(Boolean enterMaterialRight, Boolean standardUserRight, Boolean isPSMUser
               , nl.zaldanex.wowapp.common.Result result, String userEmailAddress, String userFirstName
                      , String userLastName, Integer roleTypeId, String userOrganisationName, ArrayList<LinkedUserList> users) {

            HasEnterMaterialRight = enterMaterialRight;
            HasStandardUserRight = standardUserRight;
            IsPSMUser = isPSMUser;
            Result = result;
            UserEmailAddress = userEmailAddress;
            UserFirstName = userFirstName;
            UserLastName = userLastName;
            UserOrgRoleTypeId = roleTypeId;
            UserOrganisationName = userOrganisationName;
            LinkedUsers = users;
    }

    public Boolean getHasEnterMaterialRight() {
        return HasEnterMaterialRight;
    }

    public Boolean getHasStandardUserRight() {
        return HasStandardUserRight;
    }

    public Boolean getIsAdminUser(){
        return IsAdminUser;
    }

    public Boolean getIsPSMUser() {
        return IsPSMUser;
    }

    /**
     * Returns the stored list itself. It is null when neither the JSON, the constructor nor
     * setLinkedUsers supplied one.
     */
    public ArrayList<LinkedUserList> getLinkedUsers(){
        return LinkedUsers;
    }

    public nl.zaldanex.wowapp.common.Result getResult() {
        return Result;
    }

    public String getUserEmailAddress() {
        return UserEmailAddress;
    }

    public String getUserFirstName() {
        return UserFirstName;
    }

    /**
     * Joins the two names with one space and no null checks: first name Mia and a null last name
     * give "Mia null".
     */
    public String getUserFullName(){
        return getUserFirstName() + " " + getUserLastName();
    }

    public String getUserLastName() {
        return UserLastName;
    }

    public Integer getUserOrgRoleTypeId() {
        return UserOrgRoleTypeId;
    }

    public String getUserOrganisationName() {
        return UserOrganisationName;
    }

    public void setHasEnterMaterialRight(Boolean hasEnterMaterialRight) {
        HasEnterMaterialRight = hasEnterMaterialRight;
    }

    public void setHasStandardUserRight(Boolean hasStandardUserRight) {
        HasStandardUserRight = hasStandardUserRight;
    }

    public void setIsAdminUser(Boolean adminUser){
        IsAdminUser = adminUser;
    }

    public void setIsPSMUser(Boolean isPSMUser) {
        IsPSMUser = isPSMUser;
    }

    public void setLinkedUsers(ArrayList<LinkedUserList> users) {
        LinkedUsers = users;
    }

    public void setResult(nl.zaldanex.wowapp.common.Result result) {
        Result = result;
    }

    public void setUserEmailAddress(String userEmailAddress) {
        UserEmailAddress = userEmailAddress;
    }

    public void setUserFirstName(String userFirstName) {
        UserFirstName = userFirstName;
    }

    public void setUserLastName(String userLastName) {
        UserLastName = userLastName;
    }

    public void setUserOrgRoleTypeId(Integer userOrgRoleTypeId) {
        UserOrgRoleTypeId = userOrgRoleTypeId;
    }

    public void setUserOrganisationName(String userOrganisationName) {
        UserOrganisationName = userOrganisationName;
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order, with the role type id and the linked user list
        // quoted like text.
        return "ValidateAppUserDetailsResult{" +
                "HasEnterMaterialRight=" + HasEnterMaterialRight +
                ", HasStandardUserRight=" + HasStandardUserRight +
                ", IsPSMUser=" + IsPSMUser +
                ", Result=" + Result +
                ", UserEmailAddress='" + UserEmailAddress + '\'' +
                ", UserFirstName='" + UserFirstName + '\'' +
                ", UserLastName='" + UserLastName + '\'' +
                ", UserOrgRoleTypeId='" + UserOrgRoleTypeId + '\'' +
                ", UserOrganisationName='" + UserOrganisationName + '\'' +
                ", LinkedUsers='" + LinkedUsers + '\'' +
                '}';
    }
}
