// Stand-in for the measurement library's remote callback that receives a session id.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface zzdq {
    void zza(Long sessionId) throws RemoteException;
}
