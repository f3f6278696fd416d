// Stand-in for the measurement library's front end: consent, DMA, TCF listener, trigger URIs, interceptor.
package g8;

import android.content.SharedPreferences;
import android.support.v4.media.TaskDispatchRunnable;
import java.util.ArrayList;
import java.util.List;

public final class h2_2 extends Component {
    public p2_2 l, v;
    public SharedPreferences.OnSharedPreferenceChangeListener u;
    public final i2_2 r;
    public e2_2 d;
    private final List<a4_2> triggers = new ArrayList<>();

    h2_2(s1_2 owner) {
        super(owner);
        r = new i2_2(owner);
    }

    /** Stores consent; the flag says it came from the app's settings. */
    public void D(b2_2 consent, boolean fromSettings) {
        n().z().edit().putString("consent_settings", consent.toString()).apply();
        if (fromSettings) zzj().n.b("Setting consent from settings", consent);
    }

    public void C(b2_2 consent) {
        zzj().n.b("Applying consent", consent);
    }

    /** Posts the DMA update (kind 23) to the scheduler. */
    public void B(t_2 settings, boolean unused) {
        app().j.y(new TaskDispatchRunnable(23, this, settings));
    }

    /** Sets a user property (kept in the preference store). */
    public void M(String origin, String name, String value, boolean unused) {
        n().z().edit().putString(name, value).apply();
    }

    public void R() {
        zzj().m.b("TCF string read", n().y().getString("IABTCF_TCString", null));
    }

    public void O() {
        zzj().n.a("Collection enabled at start-up");
    }

    public void U(String appInstanceId) {
        zzj().n.b("Using app instance id", appInstanceId);
    }

    public m0_2 q() {
        return app().w;
    }

    public List<a4_2> N() {
        return triggers;
    }

    /** Stores the queued trigger-URI times and empties the queue. */
    public void S() {
        SharedPreferences.Editor edit = n().z().edit();
        for (a4_2 entry : triggers) edit.putLong(b1_2.TRIGGER + entry.c, entry.b);
        edit.apply();
        zzj().n.b("Trigger URIs stored", triggers.size());
        triggers.clear();
    }

    public f0.SessionManager v() {
        return new f0.SessionManager(app());
    }

    public f3_2 u() {
        return app().u;
    }

    public void F(Boolean enabled, boolean unused) {
        n().t(enabled);
    }
}
