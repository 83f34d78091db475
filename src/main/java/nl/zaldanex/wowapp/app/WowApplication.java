package nl.zaldanex.wowapp.app;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * The application: gives the helpers the application context and keeps the service settings
 * (UserName, Password, CultureInfo, ClientId) that every request sends as headers.
 */
public class WowApplication extends Application {

    private static WowApplication instance;

    private Map<String, String> settings;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static WowApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public Map<String, String> getSettings() {
        return settings;
    }

    public void setSettings(Map<String, String> settings) {
        this.settings = settings;
    }
}
