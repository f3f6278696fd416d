// Stand-in for the measurement library's start-up config: the GMP app id and the init params.
package g8;

import com.google.android.gms.internal.measurement.zzdz;

public final class StartConfig {
    public String gmpAppId;
    public zzdz params;
}
