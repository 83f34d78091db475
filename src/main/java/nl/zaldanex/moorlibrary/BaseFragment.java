/*
 * Fragment base that receives loader outcomes as a ResultHost, sending successes to showResult and
 * failures to showError, with an offline dialog on error code -1. It also runs a progress view
 * with a frame animation and keeps loading and destroyed flags across the lifecycle. Subclasses
 * implement showError and showResult.
 */
package nl.zaldanex.moorlibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;

public abstract class BaseFragment extends Fragment implements ResultHost, DialogHelper.OneButtonListener, DialogHelper.TwoButtonListener {
    protected Activity activity;
    private AnimationDrawable animation;
    private boolean loading;
    private ImageView loadingImage;
    private View progressView;
    /**
     * Simple class names of fragments whose offline dialog offers Retry instead of Close.
     */
    private static final ArrayList<String> retryFragments = new ArrayList<>();
    private boolean destroyed = false;

    static {
        retryFragments.add("SplashFragment");
    }

    /**
     * This fragment is the dialog listener, so a press reaches onButtonClick, which does nothing
     * unless a subclass overrides it.
     */
    private void showOfflineAlert(ResponseHolder responseHolder) {
        DialogHelper.showOneButtonDialog(this.activity, this.activity.getString(R.string.alert), this.activity.getString(R.string.network_seems_to_be_offline), this.activity.getString(R.string.close_button), R.color.colorPrimary, this, 4000);
    }

    private void showOfflineRetryAlert(ResponseHolder responseHolder) {
        DialogHelper.showOneButtonDialog(this.activity, this.activity.getString(R.string.alert), this.activity.getString(R.string.network_seems_to_be_offline), this.activity.getString(R.string.retry), R.color.colorPrimary, this, 4000);
    }

    /**
     * Both views are found inside the given view, so it must already contain them. A null image
     * background leaves animation null and nothing starts, while any drawable that is not an
     * AnimationDrawable makes the cast throw.
     */
    public void showLoading(View view, int progressViewId, int loadingImageId, int ignoredId) {
        this.progressView = view.findViewById(progressViewId);
        this.progressView.setVisibility(View.VISIBLE);
        this.loadingImage = view.findViewById(loadingImageId);
        this.animation = (AnimationDrawable) this.loadingImage.getBackground();
        if (this.animation != null) {
            this.animation.start();
        }
    }

    /**
     * An exception takes precedence: it only picks the log line and shows no dialog. Without one,
     * code -1 shows the offline dialog, code 2 is silent and other codes are logged; e.g. a
     * SplashFragment with code -1 gets Retry. showError runs in every case.
     */
    @Override
    public void onError(ResponseHolder responseHolder) {
        this.loading = false;
        int errorCode = responseHolder.getErrorCode();
        Exception exception = responseHolder.getException();
        if (exception != null) {
            AppLogger.error("BaseFragment", "Something went wrong exception type:-> " + exception);
            if (exception instanceof JsonSyntaxException) {
                AppLogger.error("BaseFragment", "Failed to parse response : Web sense issue, Proxy issue");
            } else if (exception instanceof IOException) {
                AppLogger.error("BaseFragment", "We could not reach the server. Please try again");
            }
        } else if (errorCode == -1) {
            if (retryFragments.contains(getClass().getSimpleName())) {
                showOfflineRetryAlert(responseHolder);
            } else {
                showOfflineAlert(responseHolder);
            }
        } else if (errorCode != 2) {
            AppLogger.error("BaseFragment", "In default case");
        }
        showError(responseHolder);
    }

    @Override
    public Activity getHostActivity() {
        return this.activity;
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

    /**
     * Needs a prior showLoading, since progressView is only assigned there.
     */
    public void hideLoading() {
        if (this.animation != null) {
            this.animation.stop();
        }
        this.progressView.setVisibility(View.GONE);
    }

    @Override
    public boolean isDestroyed() {
        return this.destroyed;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached here, so getHostActivity returns null before the fragment is attached.
        this.activity = getActivity();
    }

    @Override
    public void onButtonClick(int button) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exposed through isDestroyed, which BaseHelper checks before posting a result to this
        // host.
        this.destroyed = true;
        AppLogger.d("BaseFragment", "Start onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.loading = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // isLoading reads true after the fragment stops, until a success, error or onDestroyView
        // clears it.
        this.loading = true;
    }
}
