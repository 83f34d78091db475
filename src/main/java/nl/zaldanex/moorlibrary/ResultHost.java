/*
 * Receives loader outcomes and supplies the activity whose LoaderManager and UI thread BaseHelper
 * uses.
 */
package nl.zaldanex.moorlibrary;

import android.app.Activity;

public interface ResultHost {
    Activity getHostActivity();

    boolean isDestroyed();

    void onError(ResponseHolder responseHolder);

    void onSuccess(ResponseHolder responseHolder);
}
