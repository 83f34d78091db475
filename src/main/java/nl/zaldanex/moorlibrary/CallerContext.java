/*
 * Requires a Context and an error callback taking a ResponseHolder.
 */
package nl.zaldanex.moorlibrary;

import android.content.Context;

public interface CallerContext {
    Context getContext();

    void onError(ResponseHolder responseHolder);
}
