/*
 * Runs the launch flow. onCreate picks the server URL (the saved one or the default) and requests
 * the app settings under call id 5006. A successful result is saved to preferences, passed to
 * AppSettingsManager and checked against the app version. The app then shows an update dialog or
 * moves on to LoginActivity or MapActivity. On an error, a 404 from a non-default server switches
 * to the default URL and retries, a redirect opens the maintenance screen, and anything else shows
 * an error dialog. Dialog button id 4000 retries the request, and 4001 opens the store page.
 */
package nl.zaldanex.wowapp.splashscreen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Keep;

import java.io.FileNotFoundException;
import java.net.HttpURLConnection;

import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.DialogHelper;
import nl.zaldanex.moorlibrary.MoorPreferences;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.Maintanance.MaintenanceActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.app.WowApplication;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.loginscreen.LoginActivity;
import nl.zaldanex.wowapp.mapscreen.MapActivity;

public class SplashFragment extends BaseFragment
{
    @Keep
    public static final String TAG = "SplashFragment";
    private AppSettingsHelper settingsRequest = null;
    private AppSettingsResponse appSettings;
    /**
     * The installed version that isAppUpToDate compares with the server's GWSVersion setting.
     */
    public String appVersion = "1.4";

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onButtonClick(int messageId)
    {
        switch (messageId)
        {
            // Returns without calling super, unlike 4001, which opens the store and then falls
            // through to the base handling.
            case 4000:
                requestSettings();
                return;
            case 4001:
                openStorePage();
                break;
        }
        super.onButtonClick(messageId);
    }

    @Override
    public void showError(ResponseHolder responseHolder)
    {
        // All three conditions must hold. Once useDefaultServerUrl has run, BASE_URL equals the
        // default, so a second 404 goes to the error dialog instead of retrying without end.
        if (responseHolder.getException() instanceof FileNotFoundException && responseHolder.getStatusCode() == 404
                && !Constants.DEFAULT_BASE_URL.equals(Constants.BASE_URL))
        {
            Toast.makeText(activity, "Problem with URL", Toast.LENGTH_LONG).show();
            useDefaultServerUrl();
            requestSettings();
        } else if (responseHolder.getStatusCode() == HttpURLConnection.HTTP_MOVED_PERM || responseHolder.getStatusCode() == HttpURLConnection.HTTP_MOVED_TEMP)
        {
            Intent intent = new Intent(activity, MaintenanceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else
        {
            DialogHelper.showOneButtonDialog(activity, activity.getString(R.string.error_label), activity.getString(R.string.server_problem), activity.getString(R.string.done_ok), R.color.colorPrimary, this, 0);
        }
    }

    @Override
    public void showResult(ResponseHolder responseHolder)
    {

        switch (responseHolder.getCallId())
        {
            case 5006:
                handleSettingsResponse(responseHolder);
                break;

        }
    }

    private void handleSettingsResponse(ResponseHolder responseHolder)
    {

        // Only the first result is kept; a later response, for example after a retry, does not
        // replace it.
        if (appSettings == null) {
            appSettings = (AppSettingsResponse) responseHolder.getResult();
        }
        MoorPreferences.getInstance(WowApplication.getAppContext()).setString("APP_SETTINGS", appSettings.getResponse());
        AppSettingsManager.getInstance().setSettingsResponse(appSettings);
        if (!isAppUpToDate())
        {
            // Button id 4001 leads to openStorePage through onButtonClick. Returning here keeps
            // the user on the splash screen.
            DialogHelper.showOneButtonDialog(activity, activity.getString( R.string.common_google_play_services_update_button), activity.getString( R.string.new_version_message), activity.getString( R.string.update_now_button), R.color.colorPrimary, this, 4001);
            return;
        }
        Intent i;
        // The user is sent to login if either the validated user or the user configuration data is
        // missing, and straight to the map only when both are present.
        if (Utils.getUserValidateResponse(activity) == null || Utils.getUserConfData(activity) == null)
        {
            i = new Intent(getActivity(), LoginActivity.class);
        } else
        {
            i = new Intent(activity, MapActivity.class);
        }
        startActivity(i);
        // Finishing keeps the splash screen out of the back stack.
        getActivity().finish();
    }

    // Compares the server's "GWSVersion" setting with this app's version, part by part.
    private boolean isAppUpToDate()
    {
        for (AppSetting appSetting : appSettings.getSettingsResults()) {
            if (appSetting.getKey().equals("GWSVersion")) {
                // Dots become spaces so that split(" ") yields the numeric parts, for example
                // "1.4" gives ["1", "4"]. Integer.valueOf throws NumberFormatException for a
                // non-numeric part.
                String tempPlayStoreAppVersion = appSetting.getValue().replace(".", " ");
                String tempCurrentInstalledAppVersion = appVersion.replace(".", " ");

                String[] tempPlayStoreAppVersionArr = tempPlayStoreAppVersion.split(" ");
                String[] tempCurrentInstalledAppVersionArr = tempCurrentInstalledAppVersion.split(" ");

                // Parts are compared left to right. Both inner conditions are always true inside
                // the loop, so equal parts move on to the next one. The first differing part
                // decides the result. With server "1.5" and app "1.4", 1 equals 1 and then 5 > 4
                // gives false, which brings up the update dialog. Server "1.3.9" gives true
                // because 3 < 4.
                for (int i = 0, j = 0; (i < tempPlayStoreAppVersionArr.length && j < tempCurrentInstalledAppVersionArr.length); i++, j++) {

                    Integer playStoreAppVersionIndex = Integer.valueOf(tempPlayStoreAppVersionArr[i]);
                    Integer currentInstalledAppVersionIndex = Integer.valueOf(tempCurrentInstalledAppVersionArr[i]);

                    if (playStoreAppVersionIndex.equals(currentInstalledAppVersionIndex)) {
                        if (i <= tempPlayStoreAppVersionArr.length && j != tempCurrentInstalledAppVersionArr.length) {
                            continue;
                        } else {
                            return false;
                        }
                    }
                    if (Integer.valueOf(tempPlayStoreAppVersionArr[i]) < Integer.valueOf(tempCurrentInstalledAppVersionArr[i])) {
                        return true;
                    } else {
                        return false;
                    }
                }
                // Equal as far as both go: a longer server version ("1.4.1" after "1.4") is newer.
                return tempPlayStoreAppVersionArr.length <= tempCurrentInstalledAppVersionArr.length;
            }
        }
        // Without a GWSVersion setting the app counts as up to date.
        return true;
    }

    private void openStorePage()
    {
        final String appPackageName = getContext().getPackageName();
        try
        {
            // The market scheme opens the store app. If no activity handles it, the browser URL in
            // the catch block is used instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException ex)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must run before requestSettings, because AppSettingsRequest reads Constants.BASE_URL
        // when it is built.
        loadServerUrl();
        requestSettings();
    }

    private void loadServerUrl()
    {
        // The saved URL is used when one exists; otherwise the default is set and saved.
        if (Utils.getCurrentServerURL(getContext()) != null)
        {
            Constants.BASE_URL = Utils.getCurrentServerURL(getContext());
        } else
        {
            useDefaultServerUrl();
        }
    }

    private void requestSettings()
    {
        // A single helper is reused, so onResume and onDestroy act on the same request.
        if (settingsRequest == null)
            settingsRequest = new AppSettingsHelper(this, 5006);
        settingsRequest.requestAppSettings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (settingsRequest != null)
            settingsRequest.destroyLoader();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // If the helper's result is not ready yet when the fragment resumes, it is asked to load
        // again, passing the fragment's isLoading() state.
        if (settingsRequest != null && !settingsRequest.getResult().isReady())
            settingsRequest.loadData(isLoading());
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    private void useDefaultServerUrl()
    {
        // Changes the shared static BASE_URL, which every request built after this uses, and saves
        // the default under SERVER_URL.
        Constants.BASE_URL = Constants.DEFAULT_BASE_URL;
        MoorPreferences.getInstance(WowApplication.getAppContext()).setString("SERVER_URL", Constants.DEFAULT_BASE_URL);
    }
}
