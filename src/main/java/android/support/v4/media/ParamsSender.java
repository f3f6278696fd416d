/*
 * A Runnable that forwards a bundle of default event parameters, with the app params, to the
 * remote service of a ServiceClient. A RemoteException is logged rather than let out of run.
 */
package android.support.v4.media;

import android.os.Bundle;
import android.os.RemoteException;

import g8.ServiceClient;
import g8.AppParams;

/**
 * Task posted to the measurement service client by start-up (kind 17 of TaskDispatchRunnable):
 * sends the stored default event parameters with the app params to the remote service.
 */
public final class ParamsSender implements Runnable {
    private final ServiceClient client;
    private final AppParams appParams;
    private final Bundle parameters;

    /** The job is always 20 (send default event parameters), the only one used. */
    public ParamsSender(final ServiceClient client, final AppParams appParams, final Bundle parameters, final int job) {
        this.client = client;
        this.appParams = appParams;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        try {
            // client.service is read when run executes, not at construction, so the task uses
            // whatever service the client holds by then.
            client.service.sendDefaultEventParameters(parameters, appParams);
        }
        catch (final RemoteException ex) {
            // The failure goes to the client's error logger and run returns normally; nothing here
            // sends the parameters again.
            client.zzj().error.logValue("Failed to send default event parameters to service", ex);
        }
    }
}
