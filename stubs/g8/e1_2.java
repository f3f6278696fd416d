// Stand-in for a stored preference of the measurement library (a long, a boolean or a Bundle of strings as JSON).
package g8;

import android.os.Bundle;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public final class e1_2 {
    private final b1_2 store;
    private final String key;

    e1_2(b1_2 store, String key) {
        this.store = store;
        this.key = key;
    }

    public long a() {
        return store.z().getLong(key, 0L);
    }

    public void b(long value) {
        store.z().edit().putLong(key, value).apply();
    }

    public void a(boolean value) {
        store.z().edit().putBoolean(key, value).apply();
    }

    public Bundle a0() {
        Bundle bundle = new Bundle();
        try {
            JSONObject json = new JSONObject(store.z().getString(key, "{}"));
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                bundle.putString(name, json.getString(name));
            }
        } catch (JSONException e) {
            store.zzj().f.b("Stored parameters unreadable", e);
        }
        return bundle;
    }
}
