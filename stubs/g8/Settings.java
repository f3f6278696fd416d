// Stand-in for the measurement library's settings: flag defaults from Flag and the app's manifest meta-data.
package g8;

import android.os.Bundle;
import android.text.TextUtils;

public final class Settings {
    static final String COLLECTION = "google_analytics_collection_enabled";
    private final App app;
    /** Package chosen for faster debug logging; none by default. */
    public String debugPackage;

    Settings(App app) {
        this.app = app;
    }

    public boolean enabled(String appId, Flag flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    public ConsentValue manifestValue(String key, boolean unused) {
        return ConsentValue.of(manifestFlag(key));
    }

    public Boolean manifestFlag(String key) {
        Bundle meta = app.context.getApplicationInfo().metaData;
        return meta == null || !meta.containsKey(key) ? null : meta.getBoolean(key);
    }

    /** A host runs measurement for the app, so the app needs no receiver or service of its own. */
    public boolean hasHost() {
        return !TextUtils.isEmpty(app.hostPackage);
    }

    /** The manifest fixes collection, so no deferred-collection flag is needed. */
    public boolean collectionFixed() {
        return manifestFlag(COLLECTION) != null;
    }
}
