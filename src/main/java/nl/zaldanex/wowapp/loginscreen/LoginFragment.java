package nl.zaldanex.wowapp.loginscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.io.FileNotFoundException;
import java.util.List;

import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.DialogHelper;
import nl.zaldanex.moorlibrary.AppLogger;
import nl.zaldanex.moorlibrary.MoorPreferences;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.Maintanance.MaintenanceActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.app.WowApplication;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.loginscreen.loginbeans.UserValidateResponse;
import nl.zaldanex.wowapp.splashscreen.AppSettingsManager;

/**
 * This class manage the Login process.
 */
public class LoginFragment extends BaseFragment implements DialogHelper.OneButtonListener, DialogHelper.TwoButtonListener, Validator.ValidationListener, ActionMode.Callback {

    /**
     * This is field contain the TAG value of LoginFragment class.
     */
    @Keep
    public static final String TAG = "LoginFragment";

    /**
     * This field contain integer value used to refer for MORE_INFORMATION dialog box callback.
     */
    @Keep
    public static final int MORE_INFORMATION = 1;

    /**
     * This field contain integer value used to refer for LOGIN_FAILED dialog box callback.
     */
    @Keep
    public static final int LOGIN_FAILED = 2;

    /**
     * This field contain integer value used to refer for FORGOT_PASSWORD dialog box callback.
     */
    @Keep
    public static final int FORGOT_PASSWORD = 3;
    /**
     * User name EditText.
     */
    @NotEmpty(messageResId = R.string.error_empty_fields, trim = true)
    @Order(1)
    private EditText usernameField;

    /**
     * Password EditText.
     */
    @NotEmpty(messageResId = R.string.error_empty_fields, trim = true)
    @Order(2)
    private EditText passwordField;

    /**
     * LoginHelper field.
     */
    private LoginHelper loginHelper = null;

    /**
     * Reference to the instance of the Activity that is displaying this Fragment.
     */
    private Activity activity;

    /**
     * Reference to the Validator.
     */
    private Validator validator;

    /**
     * Reference to the View.
     */
    private View rootView;

    /**
     * OnClickListener for validating the view when user click on LOGIN button.
     */
    private View.OnClickListener validateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            validator.validate();
        }
    };

    /**
     * OnClickListener for showing a Dialog box when user click on FORGOT PASSWORD button.
     */
    private View.OnClickListener forgotPasswordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DialogHelper.showTwoButtonDialog(activity, activity.getString(R.string.forgot_password_title), activity.getString(R.string.forgot_password_message), activity.getString(R.string.yes_button_label), activity.getString(R.string.no_button_label), R.color.colorPrimary, LoginFragment.this, FORGOT_PASSWORD);
        }
    };

    /**
     * An OnClickListener for showing a Dialog box when user click on information button.
     */
    private View.OnClickListener infoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DialogHelper.showOneButtonDialog(activity, activity.getString(R.string.more_information), activity.getString(R.string.more_information_message), activity.getString(R.string.close_button), R.color.colorPrimary, LoginFragment.this, MORE_INFORMATION);
        }
    };

    /**
     * Method to show Dialog box for failed login.
     * @param errorMessage  error message to show in Dialog box
     */
    private void showLoginError(final String errorMessage) {
        DialogHelper.showOneButtonDialog(activity, activity.getString(R.string.login_failed), errorMessage, activity.getString(R.string.close_button), R.color.colorPrimary, this, LOGIN_FAILED);
    }

    /**
     * Method to perform actions based on result from LoginHelper.
     * @param responseHolder object of ResponseHolder class.
     */
    private void performLogin(ResponseHolder responseHolder) {
        usernameField.setEnabled(true);
        passwordField.setEnabled(true);
        UserValidateResponse userValidateResponse = (UserValidateResponse) responseHolder.getResult();
        Utils.PerformLogin(this, responseHolder, activity, userValidateResponse, Utils.RSAEncrypt(usernameField.getText().toString()) , Utils.RSAEncrypt(passwordField.getText().toString()));
    }

    /**
     * Method to start login task.
     */
    private void startLogin() {
        if (loginHelper == null)
            loginHelper = new LoginHelper(this, 5004);
        loginHelper.login(usernameField.getText().toString(), passwordField.getText().toString());
        Utils.showProgressBar(this, rootView);
    }

    /**
     * This method will called to open the forgot password url.
     */
    private void openSettingsUrl() {
        String WowAppUrl = AppSettingsManager.getInstance().getWoWAppForgetPasswordUrl();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(WowAppUrl));
        startActivity(intent);
    }

    /**
     * Callback that we'll receive every time a process failed (check the
     * callId and statusCode).
     * @param responseHolder object ResponseHolder from which r status code we can get.
     */
    @Override
    public void showError(ResponseHolder responseHolder) {
        usernameField.setEnabled(true);
        passwordField.setEnabled(true);
        switch (responseHolder.getCallId()) {
            case 5004: {
                String message = activity.getString(R.string.server_problem);
                if (responseHolder.getException() instanceof FileNotFoundException || responseHolder.getStatusCode() == 301 || responseHolder.getStatusCode() == 302) {
                    if(responseHolder.getStatusCode() == 404 && !Constants.DEFAULT_BASE_URL.equals(Constants.BASE_URL)){
                        Toast.makeText(activity,"Problem with URL", Toast.LENGTH_LONG).show();
                        Constants.BASE_URL = Constants.DEFAULT_BASE_URL;
                        MoorPreferences moorPreference = MoorPreferences.getInstance(WowApplication.getAppContext());
                        moorPreference.setString("SERVER_URL", Constants.DEFAULT_BASE_URL);
                        onValidationSucceeded();
                        return;
                    }else if (responseHolder.getStatusCode() == 301 || responseHolder.getStatusCode() == 302) {
                        Intent maintananceActivity = new Intent(activity, MaintenanceActivity.class);
                        maintananceActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(maintananceActivity);
                    }else if (responseHolder.getStatusCode() == 403) {
                        message = activity.getString(R.string.login_failed_message);
                        showLoginError(message);
                    }else {
                        showLoginError(message);
                    }
                }else {
                    showLoginError(message);
                }
                Utils.stopProgressBar(this);
            }
            break;
            default:
                AppLogger.log(TAG, activity.getString(R.string.default_block));
                break;
        }
    }




    /**
     *
     * Callback that we'll receive every time there's a process success (check the
     * callId and statusCode).
     * @param responseHolder object ResponseHolder from which we can get status code.
     */
    @Override
    public void showResult(ResponseHolder responseHolder) {
        switch (responseHolder.getCallId()) {
            case 5004:{
                performLogin(responseHolder);
                Utils.stopProgressBar(this);
            }
            break;
            default:
                AppLogger.log(TAG, "In default case");
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onButtonClick(int requestCode) {
        switch (requestCode) {
            case LOGIN_FAILED:break;
            case MORE_INFORMATION:break;
            case FORGOT_PASSWORD:
                openSettingsUrl();
                break;
            default:
                super.onButtonClick(requestCode);
                break;
        }
    }

    /**
     * This callback is called when the Fragment is created.
     * @param savedInstanceState saved state of the Fragment
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*
        Inflate the layout for this fragment.
         */
        rootView =  inflater.inflate(R.layout.fragment_login, container, false);
        usernameField = rootView.findViewById(R.id.editTextUsername);
        passwordField = rootView.findViewById(R.id.editTextPassword);
        validator = new Validator(this);
        validator.setValidationListener(this);

        /*
        Login button.
         */
        Button loginButton = rootView.findViewById(R.id.buttonLogin);
        loginButton.setOnClickListener(validateClickListener);

        /*
        Forgot password button.
         */
        Button forgotPasswordButton = rootView.findViewById(R.id.buttonForgotPwd);
        forgotPasswordButton.setOnClickListener(forgotPasswordClickListener);

        /*
        Info button.
         */
        ImageView info = rootView.findViewById(R.id.infoButton);
        info.setOnClickListener(infoClickListener);

        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled  = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validator.validate();
                }
                return handled;
            }
        });

        usernameField.setCustomSelectionActionModeCallback(this);
        passwordField.setCustomSelectionActionModeCallback(this);
        return rootView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginHelper !=  null)
            loginHelper.destroyLoader();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {}

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * This callback is called when the fragment is visible on-screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (loginHelper != null && !loginHelper.getResult().isReady())
            loginHelper.loadData(isLoading());
    }

    /**
     * This callback is called when the fragment is no longer started.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * This callback is called method is invoked when any of validation fails.
     * @param errors Fields on which validation error
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        int counter = 0;
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            if (counter == 0) {
                if (view instanceof EditText) {
                    view.requestFocus();
                }
                counter++;
            }
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
            else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * This callback is called when validation success.
     */
    @Override
    public void onValidationSucceeded() {
        startLogin();
        usernameField.setEnabled(false);
        passwordField.setEnabled(false);
    }
}
