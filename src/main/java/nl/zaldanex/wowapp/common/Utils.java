package nl.zaldanex.wowapp.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;

import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.DialogHelper;
import nl.zaldanex.moorlibrary.MoorPreferences;
import nl.zaldanex.moorlibrary.MoorUtils;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.loginscreen.LoginFragment;
import nl.zaldanex.wowapp.loginscreen.UserDataManager;
import nl.zaldanex.wowapp.loginscreen.loginbeans.UserValidateResponse;
import nl.zaldanex.wowapp.mapscreen.MapActivity;
import nl.zaldanex.wowapp.splashscreen.AppSettingsResponse;

/**
 * Helpers shared by the screens: roadwork status groups, dialogs, the progress overlay, the stored
 * user and settings, and the encryption of credentials for the service.
 */
public class Utils {

    // Roadwork status ids of the service: 1 planned, 2 started, 3 done, 4 submitted, 5 overdue.
    public static final List<Integer> YELLOWSTATUSCODES = Arrays.asList(1);
    public static final List<Integer> REDSTATUSCODES = Arrays.asList(2, 5);
    public static final List<Integer> GREENSTATUSCODES = Arrays.asList(3, 4);
    /** Statuses in which the work can be reported done. */
    public static final List<Integer> CANDONECODES = Arrays.asList(2, 5);
    /** Statuses in which materials can be saved. */
    public static final List<Integer> CANSAVECODES = Arrays.asList(2, 3, 5);
    /** Statuses in which the materials can be submitted. */
    public static final List<Integer> CANSUBMITCODES = Arrays.asList(3);

    /** The service's public key (X.509, Base64) for the credentials it receives. */
    private static final String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxuDDSL8uPaKPSUGImxNck5mfZCcoAGZLM5wR0vk4IlA6thR63GEBzsHYJkzLVYSlcZ3wGHJjyPoythTRATBveS8U5aAuQzK3HMtJ/FIq6+mnoMT7ZnTNgS2h9F1HAad+TcL07Y18Clx2xyn1eSp5ukf3C4C6qaCXGIDpKrL7IVmh/NH4FBW0gddaWbOfnyLHk8cFH7jxNZOORG2wVLRt/zNXIT1Ie659bwXcNCNl67ZA3wUeLGwrt5PKevaHSnVxBGWjg3V/khj7YM65GarawD9OGd4XrpQsFGdAWwMIyui9T1gQ3P+ATXhxeuISSZ25PEEhDHH0tuGmZvbOCcAITwIDAQAB";

    /**
     * Shows a dialog with an icon, a title, a message and one button; the button closes it and
     * reports id to the listener.
     */
    public static void showCustomDialog(Activity context, String title, String message, String buttonText, int colorRes,
                                        int iconRes, final DialogHelper.OneButtonListener listener, final int id) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_custom_dialog);
        dialog.setCancelable(false);
        ((ImageView) dialog.findViewById(R.id.ivDialogIcon)).setImageResource(iconRes);
        ((TextView) dialog.findViewById(R.id.tvDialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tvDialogMessage)).setText(message);
        Button button = dialog.findViewById(R.id.btnDialogButton);
        button.setText(buttonText);
        button.setTextColor(context.getResources().getColor(colorRes));
        button.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onButtonClick(id);
        });
        dialog.show();
    }

    public static void showProgressBar(BaseFragment fragment, View rootView) {
        fragment.showLoading(rootView, R.id.loadingContainer, R.id.ivLoadingImage, 0);
    }

    public static void stopProgressBar(BaseFragment fragment) {
        fragment.hideLoading();
    }

    public static void hideSoftKeypad(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Encrypts a credential for the service: RSA with PKCS#1 padding, Base64.
     */
    public static String RSAEncrypt(String text) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(RSA_PUBLIC_KEY, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Completes a validated login: stores the user and the credentials for later requests and opens
     * the map; a refused login shows the login-failed dialog.
     */
    public static void PerformLogin(BaseFragment fragment, ResponseHolder responseHolder, Activity activity,
                                    UserValidateResponse response, String userName, String password) {
        if (response == null || response.getValidateAppUserDetailsResult() == null
                || !response.getValidateAppUserDetailsResult().getResult().getIsSuccess()) {
            String message = activity.getString(R.string.login_failed_message);
            if (response != null && response.getValidateAppUserDetailsResult() != null
                    && !response.getValidateAppUserDetailsResult().getResult().getErrors().isEmpty()) {
                message = response.getValidateAppUserDetailsResult().getResult().getErrors().get(0).getValue();
            }
            DialogHelper.showOneButtonDialog(activity, activity.getString(R.string.login_failed), message,
                    activity.getString(R.string.close_button), R.color.colorPrimary, fragment, LoginFragment.LOGIN_FAILED);
            return;
        }
        MoorPreferences preferences = MoorPreferences.getInstance(activity);
        preferences.setString("USER_INFO", response.getResponse());
        preferences.setString("CONF_INFO", MoorUtils.toJson(new ConfData(userName, password)));
        preferences.setBoolean("UPGRADE_FLAG", true);
        UserDataManager.getInstance().saveUserInfo(response);

        Intent intent = new Intent(activity, MapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static UserValidateResponse getUserValidateResponse(Context context) {
        String json = MoorPreferences.getInstance(context).getString("USER_INFO", null);
        return json == null ? null : (UserValidateResponse) MoorUtils.fromJson(UserValidateResponse.class, json);
    }

    public static ConfData getUserConfData(Context context) {
        String json = MoorPreferences.getInstance(context).getString("CONF_INFO", null);
        return json == null ? null : (ConfData) MoorUtils.fromJson(ConfData.class, json);
    }

    public static String getCurrentServerURL(Context context) {
        return MoorPreferences.getInstance(context).getString("SERVER_URL", null);
    }

    public static AppSettingsResponse getAppSettingsResponse(Context context) {
        String json = MoorPreferences.getInstance(context).getString("APP_SETTINGS", null);
        return json == null ? null : (AppSettingsResponse) MoorUtils.fromJson(AppSettingsResponse.class, json);
    }

    /** An amount in euros, as "€ 12,50". */
    public static String valueWithUnit(Double value) {
        return String.format(new Locale("nl", "NL"), "€ %.2f", value);
    }
}
