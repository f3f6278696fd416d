// Stand-in for the measurement library's upload-eligibility status holder.
package com.google.android.gms.internal.measurement;

public final class zzgf {
    public static final class zzo {
        public enum zza {
            CLIENT_UPLOAD_ELIGIBLE, CLIENT_UPLOAD_INELIGIBLE
        }
    }
}
