package io.fabric.sdk.android.n.g;

public class n {
    public final boolean a;
    public final boolean b;
    public final boolean c;

    // The second flag is accepted but not stored.
    public n(boolean a, boolean ignoredFlag, boolean b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
