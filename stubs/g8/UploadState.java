// Stand-in for the measurement library's upload state: eligible while uploading is possible.
package g8;

import com.google.android.gms.internal.measurement.zzgf;

public final class UploadState extends Component {
    public UploadState(App owner) {
        super(owner);
    }

    public void register() {
        app().registered++;
    }

    /** Initialise step: nothing to set up. */
    public void init() {
    }

    public zzgf.zzo.zza eligibility() {
        return app().canUpload() ? zzgf.zzo.zza.CLIENT_UPLOAD_ELIGIBLE : zzgf.zzo.zza.CLIENT_UPLOAD_INELIGIBLE;
    }

    public void schedule(Long delayMs) {
        zzj().verbose.logValue("Client upload scheduled, delay ms", delayMs);
    }
}
