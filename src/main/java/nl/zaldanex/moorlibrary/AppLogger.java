/*
 * The one logger of the library and the app: a tag and a message, written to the Android log at
 * the level the method names.
 */
package nl.zaldanex.moorlibrary;

import android.util.Log;

public class AppLogger {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
