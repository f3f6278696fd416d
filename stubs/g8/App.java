// Stand-in for the measurement library's app object: builds and owns the components; talks to no server.
package g8;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;

public final class App implements Owner {
    public final Context context;
    /** Package of a host that runs measurement for the app; null when the app runs it itself. */
    public String hostPackage;
    public final Settings settings;
    public final PreferenceStore store;
    public final Logger log = new Logger();
    public final Scheduler scheduler = new Scheduler();
    public final w3_2 k;
    public final Utils utils;
    public final FrontEnd front;
    public LocalStore localStore;
    public ServiceClient client;
    public u_2 v;
    public Identity identity;
    public UploadState uploadState;
    /** Start-up done; components registered and initialised. */
    public boolean started;
    public int registered;
    public final AtomicInteger initialized = new AtomicInteger();
    public final long startTime = System.currentTimeMillis();

    public App(Context context) {
        this.context = context;
        settings = new Settings(this);
        store = new PreferenceStore(this);
        utils = new Utils(this);
        front = new FrontEnd(this);
        k = new w3_2(this);
    }

    public static void check(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void b(Object component) {
        check(component);
    }

    public static void c(Object component) {
        check(component);
    }

    public static void d(Object component) {
        check(component);
    }

    public Identity identity() {
        return identity;
    }

    public ServiceClient client() {
        return client;
    }

    /** Collection enabled: the stored flag, else the manifest's, else true. */
    public boolean isEnabled() {
        Boolean enabled = store.enabled();
        if (enabled == null) enabled = settings.manifestFlag(Settings.COLLECTION);
        return enabled == null || enabled;
    }

    /** Uploading is possible: collection on, network permissions held, receiver and service declared. */
    public boolean canUpload() {
        return isEnabled() && utils.hasPermission("android.permission.INTERNET") && utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")
                && (v7.PackageWrapper.of(context).isInstantApp() || settings.hasHost() || Utils.hasReceiver(context) && Utils.hasService(context));
    }

    public void checkThread() {
        scheduler.checkThread();
    }

    @Override
    public void zzd() {
        check(scheduler);
    }

    @Override
    public Scheduler zzl() {
        return scheduler;
    }
}
