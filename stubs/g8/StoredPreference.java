// Stand-in for a stored preference of the measurement library (a long, a boolean or a Bundle of strings as JSON).
package g8;

import android.os.Bundle;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoredPreference {
    private final PreferenceStore store;
    private final String key;

    StoredPreference(PreferenceStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public long get() {
        return store.prefs().getLong(key, 0L);
    }

    public void set(long value) {
        store.prefs().edit().putLong(key, value).apply();
    }

    public void set(boolean value) {
        store.prefs().edit().putBoolean(key, value).apply();
    }

    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        try {
            JSONObject json = new JSONObject(store.prefs().getString(key, "{}"));
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                bundle.putString(name, json.getString(name));
            }
        } catch (JSONException e) {
            store.zzj().error.logValue("Stored parameters unreadable", e);
        }
        return bundle;
    }
}
