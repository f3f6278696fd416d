// Stand-in for the measurement library's component base: owner, initialised flag and the calls all components share.
package g8;

import android.content.Context;

public class Component {
    /** The owning app object. */
    public final y1_2 a;
    /** Set once the component's initialise step has run. */
    public boolean b;

    public Component(s1_2 owner) {
        a = owner;
    }

    s1_2 app() {
        return (s1_2) a;
    }

    /** Checks that the call runs on the scheduler's thread. */
    public void p() {
        app().j.p();
    }

    /** Checks that the app's start-up has run. */
    public void x() {
        if (!app().y) throw new IllegalStateException("Not initialized");
    }

    public s0_2 zzj() {
        return app().i;
    }

    public Context zza() {
        return app().a;
    }

    public h_2 l() {
        return app().g;
    }

    public b1_2 n() {
        return app().h;
    }
}
