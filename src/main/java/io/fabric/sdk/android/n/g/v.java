/*
 * Holds one shared String constant a, which is null.
 */
package io.fabric.sdk.android.n.g;

public class v {
    public static final String a = null;
}
