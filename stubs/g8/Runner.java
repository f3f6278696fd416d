// Stand-in for the measurement library's runner: app params and conditional properties in memory, a task queue.
package g8;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Runner {
    private final App owner;
    /** Params of the apps the runner knows, by app id. */
    public final Map<String, AppParams> apps = new HashMap<>();
    /** Conditional property values by "appId/name". */
    public final Map<String, Object> conditionals = new HashMap<>();
    public List<Runnable> queue;

    public Runner(App owner) {
        this.owner = owner;
    }

    public void checkThread() {
        owner.scheduler.checkThread();
    }

    public AppParams appParams(String appId) {
        return apps.get(appId);
    }

    public void clearConditional(ConditionalProperty conditional, AppParams appParams) {
        conditionals.remove(conditional.appId + "/" + conditional.property.name);
    }

    public void setConditional(ConditionalProperty conditional, AppParams appParams) {
        conditionals.put(conditional.appId + "/" + conditional.property.name, conditional.property.value());
    }

    public Scheduler zzl() {
        return owner.scheduler;
    }

    /** Runs the queued tasks in order. */
    public void runQueue() {
        while (!queue.isEmpty()) queue.remove(0).run();
    }
}
