package nl.zaldanex.wowapp.splashscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the data structure returned to the app by the server upon loading of the app.
 */
public class AppSettingsResponse implements Serializable
{
    @SerializedName("GetAppSettingsResult")
    private List<AppSetting> settingsResults;

    private String mResponse;

    public AppSettingsResponse()
    {
        settingsResults = new ArrayList<>();
    }

    /**
     * Returns the list of settings provided by the server.
     *
     * @return A list containing the settings provided by the server.
     */
    public List<AppSetting> getSettingsResults()
    {
        return settingsResults;
    }

    public void setResponse(String response)
    {
        this.mResponse = response;
    }

    public String getResponse() {
        return mResponse;
    }

    @Override
    public String toString()
    {
        return "AppSettingsResponse{" + "response='" + mResponse + '\'' + ", AppSettingsResult=" + settingsResults + '}';
    }
}
