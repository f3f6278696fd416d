// Stand-in for the remote measurement service; the caller supplies it (none exists here).
package g8;

import android.os.Bundle;
import android.os.RemoteException;

public interface g0_2 {
    void v0(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    void sendDefaultEventParameters(Bundle parameters, o4_2 appParams) throws RemoteException;

    void sendDmaConsent(String settings, o4_2 appParams) throws RemoteException;
}
