/*
 * Declares two ways to obtain a u: with no argument, or given an s policy.
 */
package io.fabric.sdk.android.n.g;

public interface t {
    u a();

    u a(s policy);
}
