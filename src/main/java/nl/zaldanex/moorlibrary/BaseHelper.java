/*
 * Runs one network call per load on a background thread and hands the outcome to a ResultHost. The
 * object is both the loader and its own LoaderManager callbacks, registered under loaderId in the
 * host activity. setTask supplies a NetworkHandler and starts a load, loadInBackground stores its
 * response, and onLoadFinished routes it by error code.
 */
package nl.zaldanex.moorlibrary;

import android.app.LoaderManager;
import android.content.AsyncTaskLoader;
import android.content.Loader;
import android.os.Bundle;

import androidx.annotation.Keep;

public abstract class BaseHelper extends AsyncTaskLoader<ResponseHolder> implements CallerContext, LoaderManager.LoaderCallbacks<ResponseHolder> {
    @Keep
    public static final String TAG = "BaseHelper";
    private final ResultHost host;
    private final int loaderId;
    private NetworkHandler task = null;
    private ResponseHolder result = null;

    public BaseHelper(ResultHost resultHost, int loaderId) {
        super(resultHost.getHostActivity());
        this.host = resultHost;
        this.loaderId = loaderId;
        // Destroying any loader under this id first makes initLoader register this new object
        // rather than reuse the old one.
        resultHost.getHostActivity().getLoaderManager().destroyLoader(this.loaderId);
        resultHost.getHostActivity().getLoaderManager().initLoader(loaderId, null, this);
    }

    public void destroyLoader() {
        AppLogger.d(TAG, "destroyLoader");
        this.host.getHostActivity().getLoaderManager().destroyLoader(this.loaderId);
    }

    /**
     * A reset loader or null holder ends without a callback; otherwise only error code 0 reaches
     * onSuccess, and e.g. -1 goes to onError.
     */
    @Override
    public void onLoadFinished(Loader<ResponseHolder> loader, ResponseHolder responseHolder) {
        AppLogger.d(TAG, "Start onLoadFinished Loader name:- " + getClass());
        if (isReset() || responseHolder == null) {
            AppLogger.error(TAG, "Caller has reset the Loader so call back is not required.");
        } else {
            int errorCode = responseHolder.getErrorCode();
            responseHolder.setReady(true);
            if (errorCode == 0) {
                this.host.onSuccess(responseHolder);
            } else {
                this.host.onError(responseHolder);
            }
        }
        AppLogger.d(TAG, "End onLoadFinished " + getClass());
    }

    protected void setTask(NetworkHandler networkHandler) {
        this.task = networkHandler;
        // forceLoad starts loadInBackground, which dereferences task, so the handler is set first.
        forceLoad();
    }

    @Override
    public void onError(ResponseHolder responseHolder) {
    }

    public void loadData(boolean reuseCached) {
        AppLogger.d(TAG, "initLoader");
        // Reuses the stored result only if reuseCached is true, the loader is not reset and a
        // result exists; e.g. loadData(true) after a finished load redelivers it with no new call.
        if (isReset() || this.result == null || !reuseCached) {
            AppLogger.d(TAG, "initLoader for new data");
            this.host.getHostActivity().getLoaderManager().initLoader(this.loaderId, null, this);
            return;
        }
        AppLogger.d(TAG, "initLoader old data");
        deliverResult(this.result);
    }

    public ResponseHolder getResult() {
        // Never null: before any load it returns a fresh empty holder.
        return this.result == null ? new ResponseHolder() : this.result;
    }

    @Override
    public ResponseHolder loadInBackground() {
        AppLogger.d(TAG, "Start Performance Background task Time webservice Call:->" + getClass());
        this.result = this.task.getResponse();
        AppLogger.d(TAG, "End Performance Background task Time webservice Call:->" + getClass());
        // If the loader was reset during the call, the result is posted to onLoadFinished on the
        // UI thread unless the host is destroyed, and null is returned either way.
        if (isReset()) {
            if (!this.host.isDestroyed()) {
                this.host.getHostActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onLoadFinished(BaseHelper.this, result);
                    }
                });
                return null;
            }
            AppLogger.d(TAG, "Fragment is already destroyed...");
            return null;
        }
        return this.result;
    }

    @Override
    public Loader<ResponseHolder> onCreateLoader(int id, Bundle bundle) {
        // The loader manager gets this same object, which already holds host, id and task.
        return this;
    }

    @Override
    public void onLoaderReset(Loader<ResponseHolder> loader) {
    }
}
