// Stand-in for the measurement library's identity: package name, GMP app id (given), ad app id (manifest).
package g8;

import android.os.Bundle;

public final class m0_2 extends Component {
    private final String gmpAppId;
    public String n;
    public String q;

    public m0_2(s1_2 owner, String gmpAppId) {
        super(owner);
        this.gmpAppId = gmpAppId;
    }

    public void y() {
        app().F++;
    }

    public void C() {
        Bundle meta = zza().getApplicationInfo().metaData;
        n = meta == null ? null : meta.getString("admob_app_id");
    }

    public String z() {
        return zza().getPackageName();
    }

    public String A() {
        return gmpAppId == null ? "" : gmpAppId;
    }

    /** The identity changed: the stored app instance id is dropped. */
    public void B() {
        n().h.set(null);
        zzj().n.a("Identity changed, app instance id reset");
    }
}
