// Stand-in for the measurement library's feature check: trigger URIs need API 30.
package com.google.android.gms.internal.measurement;

import android.os.Build;

public final class zzoy {
    public static boolean zza() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
