/*
 * Three policy constants; t declares an overload of a that takes one.
 */
package io.fabric.sdk.android.n.g;

public enum s {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
