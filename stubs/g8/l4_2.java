// Stand-in for the measurement library's runner: app params and conditional properties in memory, a task queue.
package g8;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class l4_2 {
    private final s1_2 owner;
    /** Params of the apps the runner knows, by app id. */
    public final Map<String, o4_2> apps = new HashMap<>();
    /** Conditional property values by "appId/name". */
    public final Map<String, Object> conditionals = new HashMap<>();
    public List<Runnable> p;

    public l4_2(s1_2 owner) {
        this.owner = owner;
    }

    public void c0() {
        owner.j.p();
    }

    public o4_2 M(String appId) {
        return apps.get(appId);
    }

    public void n(g_2 conditional, o4_2 appParams) {
        conditionals.remove(conditional.a + "/" + conditional.c.name);
    }

    public void I(g_2 conditional, o4_2 appParams) {
        conditionals.put(conditional.a + "/" + conditional.c.name, conditional.c.u());
    }

    public m1_2 zzl() {
        return owner.j;
    }

    /** Runs the queued tasks in order. */
    public void e0() {
        while (!p.isEmpty()) p.remove(0).run();
    }
}
