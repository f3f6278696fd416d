// Stand-in for a measurement library component: tells when the stored user data must go.
package g8;

public final class i2_2 {
    public final s1_2 a;

    i2_2(s1_2 owner) {
        a = owner;
    }

    public boolean c() {
        return a.h.x.get() != null;
    }

    /** Analytics storage is denied. */
    public boolean d() {
        return !a.h.C().j(a2_2.ANALYTICS_STORAGE);
    }
}
