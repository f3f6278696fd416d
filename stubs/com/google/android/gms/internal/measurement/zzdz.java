// Stand-in for the measurement library's init params: consent Bundle zzg, origin zze.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzdz {
    public Bundle zzg;
    public String zze;
}
