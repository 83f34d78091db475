package io.fabric.sdk.android.n.g;

public class q {
    public final int a;

    // Only the third value is kept.
    public q(int ignoredFirst, int ignoredSecond, int a, int ignoredFourth, int ignoredFifth, boolean ignoredFlag) {
        this.a = a;
    }
}
