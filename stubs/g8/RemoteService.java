// Stand-in for the remote measurement service; the caller supplies it (none exists here).
package g8;

import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteService {
    void sendScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    void sendDefaultEventParameters(Bundle parameters, AppParams appParams) throws RemoteException;

    void sendDmaConsent(String settings, AppParams appParams) throws RemoteException;
}
