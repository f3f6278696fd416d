// Stand-in for the measurement library's service entry point: owns the app object a.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzdr;
import g8.App;

public final class AppMeasurementDynamiteService {
    public App a;

    /** Calls the caller's callback back. */
    public static void $r8$lambda$W3cgi1t5N0SU6fYxM9Fsh5qQfPc(AppMeasurementDynamiteService service, zzdr callback) {
        callback.zza();
    }
}
