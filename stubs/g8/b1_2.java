// Stand-in for the measurement library's preference store: the app's SharedPreferences "measurement_prefs".
package g8;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import java.util.Map;
import x1.StringPreference;

public final class b1_2 extends Component {
    static final String TRIGGER = "trigger_uri_", ENABLED = "measurement_enabled";
    private static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;
    public SharedPreferences c;
    public final e1_2 g = new e1_2(this, "first_open_time"), r = new e1_2(this, "session_id"),
            p = new e1_2(this, "start_completed"), z = new e1_2(this, "default_event_parameters");
    public final StringPreference h = new StringPreference(this, "app_instance_id"), n = new StringPreference(this, "allow_personalized_ads"),
            w = new StringPreference(this, "feature_rollouts"), x = new StringPreference(this, "stored_user_data");

    b1_2(s1_2 owner) {
        super(owner);
    }

    public void w() {
        c = z();
    }

    public SharedPreferences z() {
        return zza().getSharedPreferences("measurement_prefs", 0);
    }

    /** The TCF strings live in the app's default preferences. */
    public SharedPreferences y() {
        return PreferenceManager.getDefaultSharedPreferences(zza());
    }

    /** Stored consent; source 100 (lowest precedence) when none is stored. */
    public b2_2 C() {
        String s = z().getString("consent_settings", "100:");
        int colon = s.indexOf(':');
        b2_2 consent = new b2_2(Integer.parseInt(s.substring(0, colon)));
        for (int i = colon + 1; i < s.length(); i++) consent.v.put(a2_2.values()[i - colon - 1], d2_2.values()[s.charAt(i) - '0']);
        return consent;
    }

    /** May consent from this source replace the stored one. */
    public boolean u(int source) {
        return b2_2.i(source, C().b);
    }

    public t_2 B() {
        return new t_2(z().getString("dma_consent_settings", "100:0:null:null"));
    }

    public Boolean D() {
        return (Boolean) z().getAll().get(ENABLED);
    }

    public void t(Boolean enabled) {
        SharedPreferences.Editor edit = z().edit();
        (enabled == null ? edit.remove(ENABLED) : edit.putBoolean(ENABLED, enabled)).apply();
    }

    public void x(boolean deferred) {
        z().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** Newest stored trigger-URI time by source. */
    public SparseArray A() {
        SparseArray<Long> stored = new SparseArray<>();
        for (Map.Entry<String, ?> e : z().getAll().entrySet())
            if (e.getKey().startsWith(TRIGGER)) stored.put(Integer.parseInt(e.getKey().substring(TRIGGER.length())), (Long) e.getValue());
        return stored;
    }

    /** The session (id = its start time in ms) has timed out. */
    public boolean v(long now) {
        return now - r.a() > SESSION_TIMEOUT_MS;
    }
}
