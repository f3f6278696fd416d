// Stand-in for a stored string preference of the measurement library.
package x1;

import g8.PreferenceStore;

public final class StringPreference {
    private final PreferenceStore store;
    private final String key;

    public StringPreference(PreferenceStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public String get() {
        return store.prefs().getString(key, null);
    }

    public void set(String value) {
        store.prefs().edit().putString(key, value).apply();
    }
}
