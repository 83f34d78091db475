/*
 * Builds a u from a JSON object and a k source, possibly throwing JSONException.
 */
package io.fabric.sdk.android.n.g;

import org.json.JSONException;
import org.json.JSONObject;

public interface w {
    u a(io.fabric.sdk.android.n.b.k source, JSONObject json) throws JSONException;
}
