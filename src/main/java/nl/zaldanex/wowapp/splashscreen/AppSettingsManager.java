/*
 * Holds the server settings for the whole process in one eagerly created instance. The
 * AppSettingsResponse is either handed in through setSettingsResponse or loaded on demand by
 * fetchSettings, and applySettings copies selected keys into fields. Every public getter first
 * calls requireSettings, which re-applies the held response on each call, so the fields follow the
 * current response. A key missing from a newer response leaves its field at the earlier value. If
 * no response can be obtained, LoginActivity is started and the getters return the fields as they
 * stand, which is null before any load.
 */
package nl.zaldanex.wowapp.splashscreen;

import android.content.Intent;

import androidx.annotation.Keep;

import java.util.ArrayList;

import nl.zaldanex.moorlibrary.AppLogger;
import nl.zaldanex.wowapp.app.WowApplication;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.loginscreen.LoginActivity;

public class AppSettingsManager
{
    @Keep
    public static final String TAG = "AppSettingsManager";
    private static final AppSettingsManager instance = new AppSettingsManager();
    /**
     * Stays null until SplashFragment hands a response over or fetchSettings loads one; every
     * getter depends on it.
     */
    private AppSettingsResponse settingsResponse = null;
    @Keep
    private String mTilesServerURL;
    @Keep
    private String mGeoCodingURL;
    @Keep
    private String mMOORAppForgetPasswordURL;
    private String wowAppForgetPasswordUrl;
    /**
     * Replaced by a new list on each applySettings, so a list returned earlier does not see later
     * changes.
     */
    private ArrayList<String> gwsUrls;
    @Keep
    private String mImageExtension;
    /**
     * These limits are kept as the server's raw strings; nothing here parses them.
     */
    private String maxImageHeightPixels;
    private String maxPhotoSizeKb;
    private String maxImageWidthPixels;

    public static AppSettingsManager getInstance()
    {
        return instance;
    }

    // Loads the settings when missing; restarts at the login screen if none are available.
    private AppSettingsResponse requireSettings()
    {
        if (settingsResponse == null)
        {
            fetchSettings();

            if (settingsResponse == null)
            {
                Intent i = new Intent(WowApplication.getAppContext(), LoginActivity.class);
                i.putExtra("ForceRestart", true);
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WowApplication.getAppContext().startActivity(i);
            }

            // Returns null even when fetchSettings succeeded. The getters ignore the return value
            // and read the fields that fetchSettings has already filled.
            return null;
        }

        applySettings();
        return settingsResponse;
    }

    private void applySettings()
    {
        if (settingsResponse != null)
        {
            gwsUrls = new ArrayList<>();
            for (AppSetting s : settingsResponse.getSettingsResults())
            {
                switch (s.getKey())
                {
                    case "TilesServerURL":
                        mTilesServerURL = s.getValue();
                        break;
                    case "GeoCodingURL":
                        mGeoCodingURL = s.getValue();
                        break;
                    case "MOORAppForgetPasswordURL":
                        mMOORAppForgetPasswordURL = s.getValue();
                        break;
                    case "WoWAppForgetPasswordURL":
                        wowAppForgetPasswordUrl = s.getValue();
                        break;
                    case "ImageExtension":
                        mImageExtension = s.getValue();
                        break;
                    case "MaxHeightOfImageAllowedInPixel":
                        maxImageHeightPixels = s.getValue();
                        break;
                    case "MaxPhotoSizeInKB":
                        maxPhotoSizeKb = s.getValue();
                        break;
                    case "MaxWidthOfImageAllowedInPixel":
                        maxImageWidthPixels = s.getValue();
                        break;
                    default:
                        // Every key without its own case lands here, including the GWSURL keys
                        // collected below.
                        AppLogger.log(TAG, "In default case");
                        break;
                }

                // Every key that contains GWSURL adds its value, in the order the settings arrive.
                if (s.getKey().contains("GWSURL"))
                    gwsUrls.add(s.getValue());
            }
        }
    }

    private AppSettingsResponse fetchSettings()
    {
        if (settingsResponse == null)
        {
            // The second null check inside the lock keeps a caller that waited on the lock from
            // loading again after another caller has already loaded.
            synchronized (instance)
            {
                if (settingsResponse == null)
                {
                    settingsResponse = Utils.getAppSettingsResponse(WowApplication.getAppContext());
                }
            }
        }

        // Runs even when a response was already held, so the fields are refreshed from it.
        applySettings();
        return settingsResponse;
    }

    public void setSettingsResponse(AppSettingsResponse appSettingsResponse)
    {
        // The fields pick up the new values on the next getter call, since each getter re-applies
        // the response.
        this.settingsResponse = appSettingsResponse;
    }

    public String getMaxImageHeightPixels()
    {
        requireSettings();
        return maxImageHeightPixels;
    }

    public String getMaxPhotoSizeKb()
    {
        requireSettings();
        return maxPhotoSizeKb;
    }

    public String getMaxImageWidthPixels()
    {
        requireSettings();
        return maxImageWidthPixels;
    }

    public ArrayList<String> getGwsUrls()
    {
        requireSettings();
        return gwsUrls;
    }

    public String getTilesServerUrl()
    {
        requireSettings();
        return mTilesServerURL;
    }

    public String getWoWAppForgetPasswordUrl()
    {
        requireSettings();
        return wowAppForgetPasswordUrl;
    }
}
