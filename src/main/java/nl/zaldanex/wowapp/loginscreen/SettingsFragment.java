package nl.zaldanex.wowapp.loginscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.ArrayList;

import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.MoorPreferences;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.Maintanance.MaintenanceActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.app.WowApplication;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.splashscreen.SplashActivity;

/**
 * This fragment manage the Settings Fragment.
 */

public class SettingsFragment extends BaseFragment {

    /**
     *Spinner field
     */
    private Spinner serverSpinner;

    private ArrayList<String> serverUrls;

    private String currentServerUrl;

    private String selectedServerUrl;

    /**
     * Button field.
     */
    private Button changeServerButton;

    /**
     * Callback that we'll receive every time a process failed (check the
     * callId and statusCode).
     *
     * @param responseHolder object ResponseHolder from which r status code we can get.
     */
    @Override
    public void showError(ResponseHolder responseHolder) {
        if (responseHolder.getStatusCode() == 301 || responseHolder.getStatusCode() == 302) {
            /*
            goto MaintananceActivity.
             */
            Intent maintananceActivity = new Intent(activity, MaintenanceActivity.class);
            maintananceActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(maintananceActivity);
        }
    }

    /**
     * CallBack method on which we receive every time if web-service call done sucessfully
     *
     * @param responseHolder object of ResponseHolder
     */
    @Override
    public void showResult(ResponseHolder responseHolder) {

    }


    /**
     * Method to set the content.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        //Referring the spinner of xml
        serverSpinner = view.findViewById(R.id.spServerUrl);

        //Referring the server url list from the launching Intent
        serverUrls = activity.getIntent().getStringArrayListExtra("ListOfSeverUrls");

        currentServerUrl = Constants.BASE_URL;
        selectedServerUrl = currentServerUrl;

        //Referring server change button
        changeServerButton = view.findViewById(R.id.buttonServerChange);

        changeServerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!selectedServerUrl.equals(currentServerUrl)) {
                    MoorPreferences moorPreference = MoorPreferences.getInstance(WowApplication.getAppContext());
                    moorPreference.setString("SERVER_URL", selectedServerUrl);
                }
                Intent appStartActivity = new Intent(activity, SplashActivity.class);
                appStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(appStartActivity);
                activity.finish();
            }
        });


        //Creating array adapter using urls and default spinner layout
        if(serverUrls != null && !serverUrls.isEmpty()){
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item,serverUrls);
            serverSpinner.setAdapter(arrayAdapter);
            // The spinner reports its first selection itself, so it starts at the current server.
            if (serverUrls.contains(currentServerUrl))
                serverSpinner.setSelection(serverUrls.indexOf(currentServerUrl));
            serverSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    selectedServerUrl = serverUrls.get(i);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
