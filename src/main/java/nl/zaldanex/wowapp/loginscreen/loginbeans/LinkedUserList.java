/*
 * One linked account shown on the organisation choice screen, mapped from an entry of the server's
 * LinkedUserList array. It carries the login name and password, which LoginHelper encrypts and
 * sends. It also holds the user's first and last name, the organisation name, and a Selected flag,
 * which ChooseOrganisationFragment resets to false before it shows the list.
 */
package nl.zaldanex.wowapp.loginscreen.loginbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LinkedUserList implements Serializable {

    @SerializedName("UserName")
    private String UserName;
    @SerializedName("Password")
    private String Password;
    /**
     * The constructor does not set this, so it starts false unless the JSON or setIsSelected sets
     * it.
     */
    @SerializedName("Selected")
    private boolean Selected;
    @SerializedName("UserFirstName")
    private String UserFirstName;
    @SerializedName("UserLastName")
    private String UserLastName;
    @SerializedName("UserOrgName")
    private String UserOrgName;

    public LinkedUserList(String userName, String password, String userFirstName, String userLastName, String userOrgName) {
        UserName = userName;
        Password = password;
        UserFirstName = userFirstName;
        UserLastName = userLastName;
        UserOrgName = userOrgName;
    }

    public String getPassword() {
        return Password;
    }

    public String getUserFirstName() {
        return UserFirstName;
    }

    /**
     * Plain concatenation with one space: first name Mia and last name Vos give "Mia Vos", and a
     * null last name gives "Mia null".
     */
    public String getUserFullName(){
        return getUserFirstName() + " " + getUserLastName();
    }

    public String getUserLastName() {
        return UserLastName;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserOrgName() {
        return UserOrgName;
    }

    public boolean isSelected(){
        return Selected;
    }

    public void setIsSelected(boolean selected){
        Selected = selected;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setUserFirstName(String userFirstName) {
        UserFirstName = userFirstName;
    }

    public void setUserLastName(String userLastName) {
        UserLastName = userLastName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserOrgName(String userOrgName) {
        UserOrgName = userOrgName;
    }

    @Override
    public String toString() {
        return "LinkedUserList{" +
                ", UserName=" + UserName +
                ", Password=" + Password +
                ", UserFirstName=" + UserFirstName +
                ", UserLastName=" + UserLastName +
                ", UserOrgName=" + UserOrgName +
                '}';
    }
}
