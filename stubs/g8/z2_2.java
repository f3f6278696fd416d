// Stand-in for the measurement library's upload state: eligible while uploading is possible.
package g8;

import com.google.android.gms.internal.measurement.zzgf;

public final class z2_2 extends Component {
    public z2_2(s1_2 owner) {
        super(owner);
    }

    public void y() {
        app().F++;
    }

    /** Initialise step: nothing to set up. */
    public void B() {
    }

    public zzgf.zzo.zza A() {
        return app().g() ? zzgf.zzo.zza.CLIENT_UPLOAD_ELIGIBLE : zzgf.zzo.zza.CLIENT_UPLOAD_INELIGIBLE;
    }

    public void z(Long delayMs) {
        zzj().n.b("Client upload scheduled, delay ms", delayMs);
    }
}
