// Stand-in for the measurement library's service entry point: owns the app object.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzdr;
import g8.App;

public final class AppMeasurementDynamiteService {
    public App app;

    /** Calls the caller's callback back. */
    public static void runCallback(AppMeasurementDynamiteService service, zzdr callback) {
        callback.zza();
    }
}
