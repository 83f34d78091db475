/*
 * Converts an x into a JSONObject through its single method a.
 */
package io.fabric.sdk.android.n.g;

import org.json.JSONObject;

public interface y {
    JSONObject a(x data);
}
