package nl.zaldanex.wowapp.splashscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describes a specific setting field returned from the server after a call to retrieve application settings.
 */
public class AppSetting implements Serializable
{
    @SerializedName("Key")
    private String key;
    @SerializedName("Value")
    private String value;

    public AppSetting()
    {

    }

    /**
     * The key identifying the setting.
     *
     * @return The setting's key.
     */
    public String getKey()
    {
        return key;
    }

    /**
     * The value of the setting.
     *
     * @return The setting's value.
     */
    public String getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return "AppSettingsResult{" + "Key='" + key + '\'' + ", Value='" + value + '\'' + '}';
    }
}
