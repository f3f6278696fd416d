// Stand-in for the measurement library's front end: consent, DMA, TCF listener, trigger URIs, interceptor.
package g8;

import android.content.SharedPreferences;
import android.support.v4.media.TaskDispatchRunnable;
import java.util.ArrayList;
import java.util.List;

public final class FrontEnd extends Component {
    public FrontTask triggerTask, tcfTask;
    public SharedPreferences.OnSharedPreferenceChangeListener tcfListener;
    public final UserDataCheck dataCheck;
    public EventInterceptor interceptor;
    private final List<TriggerUri> triggers = new ArrayList<>();

    FrontEnd(App owner) {
        super(owner);
        dataCheck = new UserDataCheck(owner);
    }

    /** Stores consent; the flag says it came from the app's settings. */
    public void setConsent(Consent consent, boolean fromSettings) {
        store().prefs().edit().putString("consent_settings", consent.toString()).apply();
        if (fromSettings) zzj().verbose.logValue("Setting consent from settings", consent);
    }

    public void applyConsent(Consent consent) {
        zzj().verbose.logValue("Applying consent", consent);
    }

    /** Posts the DMA update (kind 23) to the scheduler. */
    public void setDmaConsent(DmaConsent settings, boolean unused) {
        app().scheduler.post(new TaskDispatchRunnable(23, this, settings));
    }

    /** Sets a user property (kept in the preference store). */
    public void setProperty(String origin, String name, String value, boolean unused) {
        store().prefs().edit().putString(name, value).apply();
    }

    public void readTcf() {
        zzj().debug.logValue("TCF string read", store().defaultPrefs().getString("IABTCF_TCString", null));
    }

    public void onEnabled() {
        zzj().verbose.log("Collection enabled at start-up");
    }

    public void setInstanceId(String appInstanceId) {
        zzj().verbose.logValue("Using app instance id", appInstanceId);
    }

    public Identity identity() {
        return app().identity;
    }

    public List<TriggerUri> triggers() {
        return triggers;
    }

    /** Stores the queued trigger-URI times and empties the queue. */
    public void storeTriggers() {
        SharedPreferences.Editor edit = store().prefs().edit();
        for (TriggerUri entry : triggers) edit.putLong(PreferenceStore.TRIGGER + entry.source, entry.time);
        edit.apply();
        zzj().verbose.logValue("Trigger URIs stored", triggers.size());
        triggers.clear();
    }

    public f0.SessionManager sessionManager() {
        return new f0.SessionManager(app());
    }

    public ServiceClient client() {
        return app().client;
    }

    public void setEnabled(Boolean enabled, boolean unused) {
        store().setEnabled(enabled);
    }
}
