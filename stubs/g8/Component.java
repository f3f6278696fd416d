// Stand-in for the measurement library's component base: owner, initialised flag and the calls all components share.
package g8;

import android.content.Context;

public class Component {
    /** The owning app object. */
    public final Owner owner;
    /** Set once the component's initialise step has run. */
    public boolean initialized;

    public Component(App owner) {
        this.owner = owner;
    }

    App app() {
        return (App) owner;
    }

    /** Checks that the call runs on the scheduler's thread. */
    public void checkThread() {
        app().scheduler.checkThread();
    }

    /** Checks that the app's start-up has run. */
    public void checkStarted() {
        if (!app().started) throw new IllegalStateException("Not initialized");
    }

    public Logger zzj() {
        return app().log;
    }

    public Context zza() {
        return app().context;
    }

    public Settings settings() {
        return app().settings;
    }

    public PreferenceStore store() {
        return app().store;
    }
}
