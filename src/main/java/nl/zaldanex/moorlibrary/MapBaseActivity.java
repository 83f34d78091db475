package nl.zaldanex.moorlibrary;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public abstract class MapBaseActivity extends AppCompatActivity implements ResultHost {
    @Keep
    private static final String TAG = "BaseActivity";
    private boolean loading;

    @Override // nl.zaldanex.moorlibrary.ResultHost
    public void onError(ResponseHolder responseHolder) {
        String str;
        this.loading = false;
        int errorCode = responseHolder.getErrorCode();
        Exception exception = responseHolder.getException();
        if (exception != null) {
            AppLogger.error(TAG, "Something went wrong exception type:-> " + exception);
            if (exception instanceof JsonSyntaxException) {
                str = "Failed to parse response : Web sense issue, Proxy issue";
                AppLogger.error(TAG, str);
            } else if (exception instanceof IOException) {
                str = "We could not reach the server. Please try again";
                AppLogger.error(TAG, str);
            }
        } else if (errorCode != -1 && errorCode != 2) {
            str = "In default case";
            AppLogger.error(TAG, str);
        }
        showError(responseHolder);
    }

    @Override // nl.zaldanex.moorlibrary.ResultHost
    public Activity getHostActivity() {
        return this;
    }

    @Override // nl.zaldanex.moorlibrary.ResultHost
    public void onSuccess(ResponseHolder responseHolder) {
        showResult(responseHolder);
        this.loading = false;
    }

    public abstract void showError(ResponseHolder responseHolder);

    public abstract void showResult(ResponseHolder responseHolder);

    protected boolean isLoading() {
        return this.loading;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.d(TAG, "Start onDestroy");
    }

    @Override
    public void onStop() {
        super.onStop();
        this.loading = true;
    }
}
