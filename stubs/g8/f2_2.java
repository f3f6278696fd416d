// Stand-in for the measurement library's start-up config: the GMP app id f and the init params g.
package g8;

import com.google.android.gms.internal.measurement.zzdz;

public final class f2_2 {
    public String f;
    public zzdz g;
}
