/*
 * Holds a foreman's contact details as a JSON-mapped, serializable bean. The constructor has
 * package access, so only classes in this package can build one directly, while Gson can still
 * fill one through the field keys.
 */
package nl.zaldanex.wowapp.workscreen.beans.workbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Foreman implements Serializable {
    @SerializedName("email")
    private String email;

    /**
     * id and isprotected are primitives, so when the JSON omits them they keep the defaults 0 and
     * false rather than null.
     */
    @SerializedName("id")
    private  int id;

    /**
     * The flag can be set but has no getter; only toString exposes it.
     */
    @SerializedName("isprotected")
    private boolean isprotected;

    @SerializedName("name")
    private String name;

    @SerializedName("telephonenumber")
    private String telephonenumber;

    @SerializedName("mobilenumber")
    private String mobilenumber;

    Foreman(String email,int id, boolean isprotected,String name,String telephonenumber,String mobilenumber){
        this.email = email;
        this.id = id;
        this.isprotected = isprotected;
        this.name = name;
        this.telephonenumber = telephonenumber;
        this.mobilenumber = mobilenumber;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public String getName() {
        return name;
    }

    public String getTelephonenumber() {
        return telephonenumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsprotected(boolean isprotected) {
        this.isprotected = isprotected;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTelephonenumber(String telephonenumber) {
        this.telephonenumber = telephonenumber;
    }

    @Override
    public String toString() {
        // email, mobilenumber and name are quoted, while id and the flag print bare, for example
        // id=7, isprotected=false.
        return "Foreman{" +
                ", email='" + email + '\'' +
                ", id=" + id +
                ", isprotected=" + isprotected +
                ", mobilenumber='" + mobilenumber + '\'' +
                ", name = '" + name+ '\''+
                ", telephonenumber"+ telephonenumber +'\''+
                '}';
    }
}
