// Stand-in for a stored string preference of the measurement library.
package x1;

import g8.b1_2;

public final class c0_2 {
    private final b1_2 store;
    private final String key;

    public c0_2(b1_2 store, String key) {
        this.store = store;
        this.key = key;
    }

    public String l() {
        return store.z().getString(key, null);
    }

    public void m(String value) {
        store.z().edit().putString(key, value).apply();
    }
}
