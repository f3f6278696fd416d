// Stand-in for the measurement library's service client: runs tasks while a remote g0_2 is set, else queues them.
package g8;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class f3_2 extends Component {
    public g0_2 d;
    /** Tasks waiting for a connection. */
    public final List<Runnable> pending = new ArrayList<>();

    public f3_2(s1_2 owner) {
        super(owner);
    }

    public void y() {
        app().F++;
    }

    /** After an app id change: the queued tasks belong to the old id. */
    public void E() {
        pending.clear();
    }

    /** Connect: there is no server to connect to. */
    public void D() {
        zzj().n.a("Measurement service not available");
    }

    public void C(AtomicReference<String> appInstanceId) {
        zzj().n.a("App instance id requested from service");
    }

    public o4_2 L(boolean unused) {
        return new o4_2(app().j().A());
    }

    public void B(Runnable task) {
        if (d != null) task.run();
        else pending.add(task);
    }

    public boolean H() {
        return d != null;
    }

    public boolean G() {
        return d == null;
    }

    public void K() {
        zzj().n.a("Current screen sent to service");
    }
}
