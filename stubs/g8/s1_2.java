// Stand-in for the measurement library's app object: builds and owns the components; talks to no server.
package g8;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;

public final class s1_2 implements y1_2 {
    public final Context a;
    /** Package of a host that runs measurement for the app; null when the app runs it itself. */
    public String b;
    public final h_2 g;
    public final b1_2 h;
    public final s0_2 i = new s0_2();
    public final m1_2 j = new m1_2();
    public final w3_2 k;
    public final u4_2 l;
    public final h2_2 p;
    public o0_2 t;
    public f3_2 u;
    public u_2 v;
    public m0_2 w;
    public z2_2 x;
    /** Start-up done; components registered (y()) and initialised. */
    public boolean y;
    public int F;
    public final AtomicInteger H = new AtomicInteger();
    public final long I = System.currentTimeMillis();

    public s1_2(Context context) {
        a = context;
        g = new h_2(this);
        h = new b1_2(this);
        l = new u4_2(this);
        p = new h2_2(this);
        k = new w3_2(this);
    }

    public static void e(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void b(Object component) {
        e(component);
    }

    public static void c(Object component) {
        e(component);
    }

    public static void d(Object component) {
        e(component);
    }

    public m0_2 j() {
        return w;
    }

    public f3_2 l() {
        return u;
    }

    /** Collection enabled: the stored flag, else the manifest's, else true. */
    public boolean f() {
        Boolean enabled = h.D();
        if (enabled == null) enabled = g.z(h_2.COLLECTION);
        return enabled == null || enabled;
    }

    /** Uploading is possible: collection on, network permissions held, receiver and service declared. */
    public boolean g() {
        return f() && l.r0("android.permission.INTERNET") && l.r0("android.permission.ACCESS_NETWORK_STATE")
                && (v7.PackageWrapper.of(a).isInstantApp() || g.G() || u4_2.V(a) && u4_2.k0(a));
    }

    public void m() {
        j.p();
    }

    @Override
    public void zzd() {
        e(j);
    }

    @Override
    public m1_2 zzl() {
        return j;
    }
}
