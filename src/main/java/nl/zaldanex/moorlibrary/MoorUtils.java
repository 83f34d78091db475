/*
 * Static helpers for Gson conversion in both directions, for the connectivity check NetworkHandler
 * makes before each request, and for converting between epoch milliseconds and the
 * "/Date(millis+offset)/" text form.
 */
package nl.zaldanex.moorlibrary;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * MoorUtils.java
 * <p/>
 * Static Helper class to perform basic needed Object to json string conversion, And json date to
 * readable date conversion.
 */
public class MoorUtils {

    public static Object fromJson(Class responseType, String json) {

        Gson gson = new Gson();

        return gson.fromJson(json, responseType);

    }

    /**
     * The offset comes from the default time zone at the current moment, not at timeInMillis. So
     * 1000 in a +0100 zone gives "/Date(1000+0100)/" even when timeInMillis falls in a period with
     * another offset.
     */
    public static String toJsonDate(long timeInMillis) {

        Date date = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime();
        String offset = new SimpleDateFormat("Z") .format(date);

        return "/Date(" +
                timeInMillis +
                offset +
                ")/"
                ;

    }

    public static String toJson(Object obj) {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(obj);
    }

    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A connection that is still being set up also counts as available, so a request may still
        // fail while the link comes up.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    private static String formatDate(long millisecond,String format){
        // Formats in the device's default time zone and locale.
        DateFormat date = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millisecond);
        return date.format(cal.getTime());
    }

    public static String jsonDateToDate(String jsonDateValue) {
        String dateString;

        try {
            // Characters 6 to 18 are read, the 13 digits after "/Date(", so
            // "/Date(1500000000000+0200)/" yields 1500000000000 and the offset is ignored. Null,
            // short or non-numeric input falls back to millisecond 0 instead of throwing.
            long milli = Long.parseLong(jsonDateValue.substring(6, 19));
            dateString = formatDate(milli, "dd-MMM-yyyy");
        } catch (Exception e) {
            dateString = formatDate(0, "dd-MMM-yyyy");
        }
        // Every period is removed, including one that a locale may put after an abbreviated month
        // name.
        dateString = dateString.replaceAll("\\.", "");
        return dateString;
    }


    public static String jsonDateToDateTime(String jsonDateValue) {
        String dateString;

        try {
            // Parses and falls back exactly as jsonDateToDate does, adding hours and minutes to
            // the output.
            long milli = Long.parseLong(jsonDateValue.substring(6, 19));
            dateString = formatDate(milli, "dd-MMM-yyyy HH:mm");
        } catch (Exception e) {
            dateString = formatDate(0, "dd-MMM-yyyy HH:mm");
        }
        dateString = dateString.replaceAll("\\.", "");
        return dateString;
    }
}
