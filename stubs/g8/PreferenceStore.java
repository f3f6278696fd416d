// Stand-in for the measurement library's preference store: the app's SharedPreferences "measurement_prefs".
package g8;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import java.util.Map;
import x1.StringPreference;

public final class PreferenceStore extends Component {
    static final String TRIGGER = "trigger_uri_", ENABLED = "measurement_enabled";
    private static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;
    public SharedPreferences prefs;
    public final StoredPreference firstOpen = new StoredPreference(this, "first_open_time"), sessionId = new StoredPreference(this, "session_id"),
            startCompleted = new StoredPreference(this, "start_completed"), defaultParams = new StoredPreference(this, "default_event_parameters");
    public final StringPreference instanceId = new StringPreference(this, "app_instance_id"), allowAds = new StringPreference(this, "allow_personalized_ads"),
            rollouts = new StringPreference(this, "feature_rollouts"), userData = new StringPreference(this, "stored_user_data");

    PreferenceStore(App owner) {
        super(owner);
    }

    public void init() {
        prefs = prefs();
    }

    public SharedPreferences prefs() {
        return zza().getSharedPreferences("measurement_prefs", Context.MODE_PRIVATE);
    }

    /** The TCF strings live in the app's default preferences. */
    public SharedPreferences defaultPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(zza());
    }

    /** Stored consent; source 100 (lowest precedence) when none is stored. */
    public Consent consent() {
        String s = prefs().getString("consent_settings", "100:");
        int colon = s.indexOf(':');
        Consent consent = new Consent(Integer.parseInt(s.substring(0, colon)));
        for (int i = colon + 1; i < s.length(); i++) consent.byType.put(ConsentType.values()[i - colon - 1], ConsentValue.values()[s.charAt(i) - '0']);
        return consent;
    }

    /** May consent from this source replace the stored one. */
    public boolean canOverride(int source) {
        return Consent.canOverride(source, consent().source);
    }

    public DmaConsent dmaConsent() {
        return new DmaConsent(prefs().getString("dma_consent_settings", "100:0:null:null"));
    }

    public Boolean enabled() {
        return (Boolean) prefs().getAll().get(ENABLED);
    }

    public void setEnabled(Boolean enabled) {
        SharedPreferences.Editor edit = prefs().edit();
        (enabled == null ? edit.remove(ENABLED) : edit.putBoolean(ENABLED, enabled)).apply();
    }

    public void setDeferred(boolean deferred) {
        prefs().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** Newest stored trigger-URI time by source. */
    public SparseArray triggerTimes() {
        SparseArray<Long> stored = new SparseArray<>();
        for (Map.Entry<String, ?> e : prefs().getAll().entrySet())
            if (e.getKey().startsWith(TRIGGER)) stored.put(Integer.parseInt(e.getKey().substring(TRIGGER.length())), (Long) e.getValue());
        return stored;
    }

    /** The session (id = its start time in ms) has timed out. */
    public boolean sessionExpired(long now) {
        return now - sessionId.get() > SESSION_TIMEOUT_MS;
    }
}
