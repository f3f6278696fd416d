// Stand-in for the measurement library's remote callback that the service calls back.
package com.google.android.gms.internal.measurement;

public interface zzdr {
    void zza();
}
