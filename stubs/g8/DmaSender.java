// Stand-in for the measurement library's task sending the stored DMA consent to the remote service.
package g8;

import android.os.RemoteException;

public class DmaSender implements Runnable {
    final ServiceClient client;
    AppParams appParams;

    public DmaSender(ServiceClient client, int job) {
        this.client = client;
    }

    @Override
    public void run() {
        try {
            client.service.sendDmaConsent(client.store().dmaConsent().settings, appParams != null ? appParams : client.appParams(false));
        } catch (RemoteException e) {
            client.zzj().error.logValue("Failed to send DMA consent to service", e);
        }
    }
}
