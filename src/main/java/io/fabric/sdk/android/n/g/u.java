/*
 * Immutable holder pairing a long g with six parts; the two trailing int constructor arguments are
 * discarded.
 */
package io.fabric.sdk.android.n.g;

public class u {
    public final long g;
    public final e a;
    public final q b;
    public final p c;
    public final n d;
    public final b_2 e;
    public final g f;

    public u(long g, e a, q b, p c, n d, b_2 e, g f, int ignoredFirst, int ignoredSecond) {
        this.g = g;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /**
     * True only when g is strictly below time; e.g. g=100 gives true for 101 and false for 100.
     */
    public boolean a(long time) {
        return g < time;
    }
}
