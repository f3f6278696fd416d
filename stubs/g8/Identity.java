// Stand-in for the measurement library's identity: package name, GMP app id (given), ad app id (manifest).
package g8;

import android.os.Bundle;

public final class Identity extends Component {
    private final String gmpAppId;
    public String admobAppId;
    public String userId;

    public Identity(App owner, String gmpAppId) {
        super(owner);
        this.gmpAppId = gmpAppId;
    }

    public void register() {
        app().registered++;
    }

    public void init() {
        Bundle meta = zza().getApplicationInfo().metaData;
        admobAppId = meta == null ? null : meta.getString("admob_app_id");
    }

    public String packageName() {
        return zza().getPackageName();
    }

    public String gmpAppId() {
        return gmpAppId == null ? "" : gmpAppId;
    }

    /** The identity changed: the stored app instance id is dropped. */
    public void reset() {
        store().instanceId.set(null);
        zzj().verbose.log("Identity changed, app instance id reset");
    }
}
