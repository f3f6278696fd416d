// Stand-in for the measurement library's settings: flag defaults from f0_2 and the app's manifest meta-data.
package g8;

import android.os.Bundle;
import android.text.TextUtils;

public final class h_2 {
    static final String COLLECTION = "google_analytics_collection_enabled";
    private final s1_2 app;
    /** Package chosen for faster debug logging; none by default. */
    public String c;

    h_2(s1_2 app) {
        this.app = app;
    }

    public boolean B(String appId, f0_2 flag) {
        return Boolean.TRUE.equals(flag.a(null));
    }

    public d2_2 x(String key, boolean unused) {
        return d2_2.of(z(key));
    }

    public Boolean z(String key) {
        Bundle meta = app.a.getApplicationInfo().metaData;
        return meta == null || !meta.containsKey(key) ? null : meta.getBoolean(key);
    }

    /** A host runs measurement for the app, so the app needs no receiver or service of its own. */
    public boolean G() {
        return !TextUtils.isEmpty(app.b);
    }

    /** The manifest fixes collection, so no deferred-collection flag is needed. */
    public boolean F() {
        return z(COLLECTION) != null;
    }
}
