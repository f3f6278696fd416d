// Stand-in for the measurement library's service client: runs tasks while a remote RemoteService is set, else queues them.
package g8;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceClient extends Component {
    public RemoteService service;
    /** Tasks waiting for a connection. */
    public final List<Runnable> pending = new ArrayList<>();

    public ServiceClient(App owner) {
        super(owner);
    }

    public void register() {
        app().registered++;
    }

    /** After an app id change: the queued tasks belong to the old id. */
    public void clearPending() {
        pending.clear();
    }

    /** Connect: there is no server to connect to. */
    public void connect() {
        zzj().verbose.log("Measurement service not available");
    }

    public void fetchInstanceId(AtomicReference<String> appInstanceId) {
        zzj().verbose.log("App instance id requested from service");
    }

    public AppParams appParams(boolean unused) {
        return new AppParams(app().identity().gmpAppId());
    }

    public void submit(Runnable task) {
        if (service != null) task.run();
        else pending.add(task);
    }

    public boolean isConnected() {
        return service != null;
    }

    public boolean isDisconnected() {
        return service == null;
    }

    public void onScreenSent() {
        zzj().verbose.log("Current screen sent to service");
    }
}
