/*
 * Wraps one private SharedPreferences file behind a process-wide singleton. getInstance must run
 * once with a Context before any getter or setter, since they read the static prefs field, which
 * stays null until then.
 */
package nl.zaldanex.moorlibrary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * MoorPreferences.java
 *
 * <p/>
 * A Preference Helper class that manages the Preferences
 */
public class MoorPreferences {

    private static MoorPreferences instance = new MoorPreferences();
    private static SharedPreferences prefs = null;

    public static MoorPreferences getInstance(Context ctx) {
        if (prefs == null) {
            // The check is repeated inside the lock so the file is opened only once even if
            // several threads make the first call together. Contexts passed in later calls are
            // ignored.
            synchronized (instance) {
                if (prefs == null) {
                    prefs = ctx.getSharedPreferences("YellowTail_Moor",
                            Context.MODE_PRIVATE);
                }
            }
        }

        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // apply makes the value visible to later reads at once and writes it to disk in the
        // background.
        editor.apply();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return prefs.getBoolean(key, false); // Assuming boolean
    }

    public void removeValue(String key) {
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
