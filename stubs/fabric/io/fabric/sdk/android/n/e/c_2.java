/* Stand-in for a type of the Fabric SDK that no registry serves: only what the io/fabric files name. */
package io.fabric.sdk.android.n.e;

public enum c_2 {
    PUT
}
