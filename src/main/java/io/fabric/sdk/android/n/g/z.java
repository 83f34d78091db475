/*
 * Passes its four constructor arguments to a_2 unchanged, adding the fixed c_2.PUT value.
 */
package io.fabric.sdk.android.n.g;

public class z extends a_2 {
    public z(io.fabric.sdk.android.i owner, String first, String second, io.fabric.sdk.android.n.e.e dependency) {
        super(owner, first, second, dependency, io.fabric.sdk.android.n.e.c_2.PUT);
    }
}
