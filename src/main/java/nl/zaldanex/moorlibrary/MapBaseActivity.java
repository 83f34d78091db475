/*
 * Activity base that acts as its own ResultHost, sending loader outcomes to showResult or
 * showError and keeping a loading flag. ResultHost.isDestroyed is met by the Activity method of
 * that name.
 */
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

    @Override
    public void onError(ResponseHolder responseHolder) {
        this.loading = false;
        int errorCode = responseHolder.getErrorCode();
        Exception exception = responseHolder.getException();
        if (exception != null) {
            AppLogger.error(TAG, "Something went wrong exception type:-> " + exception);
            if (exception instanceof JsonSyntaxException) {
                AppLogger.error(TAG, "Failed to parse response : Web sense issue, Proxy issue");
            } else if (exception instanceof IOException) {
                AppLogger.error(TAG, "We could not reach the server. Please try again");
            }
        } else if (errorCode != -1 && errorCode != 2) {
            AppLogger.error(TAG, "In default case");
        }
        showError(responseHolder);
    }

    @Override
    public Activity getHostActivity() {
        // BaseHelper uses this as both its loader context and the owner of its LoaderManager.
        return this;
    }

    @Override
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
        // Only onStop sets loading true here; onSuccess and onError reset it.
        this.loading = true;
    }
}
