package nl.zaldanex.wowapp.common;

/**
 * The credentials of the logged-in user, encrypted as the service expects them; stored as CONF_INFO
 * and sent with every request.
 */
public class ConfData {

    private String confDataUn;
    private String confDataPw;

    public ConfData(String confDataUn, String confDataPw) {
        this.confDataUn = confDataUn;
        this.confDataPw = confDataPw;
    }

    public String getConfDataUn() {
        return confDataUn;
    }

    public String getConfDataPw() {
        return confDataPw;
    }
}
