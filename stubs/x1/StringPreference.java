// Stand-in for a stored string preference of the measurement library.
package x1;

import g8.b1_2;

public final class StringPreference {
    private final b1_2 store;
    private final String key;

    public StringPreference(b1_2 store, String key) {
        this.store = store;
        this.key = key;
    }

    public String get() {
        return store.z().getString(key, null);
    }

    public void set(String value) {
        store.z().edit().putString(key, value).apply();
    }
}
