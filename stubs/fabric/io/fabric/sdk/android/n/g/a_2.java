/* Stand-in for a type of the Fabric SDK that no registry serves: only what the io/fabric files name. */
package io.fabric.sdk.android.n.g;

public abstract class a_2 {
    protected a_2(io.fabric.sdk.android.i owner, String first, String second, io.fabric.sdk.android.n.e.e dependency,
                  io.fabric.sdk.android.n.e.c_2 method) {
    }
}
