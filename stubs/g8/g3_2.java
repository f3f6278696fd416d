// Stand-in for the measurement library's task sending the stored DMA consent to the remote service.
package g8;

import android.os.RemoteException;

public class g3_2 implements Runnable {
    final f3_2 client;
    o4_2 appParams;

    public g3_2(f3_2 client, int job) {
        this.client = client;
    }

    @Override
    public void run() {
        try {
            client.d.sendDmaConsent(client.n().B().b, appParams != null ? appParams : client.L(false));
        } catch (RemoteException e) {
            client.zzj().f.b("Failed to send DMA consent to service", e);
        }
    }
}
