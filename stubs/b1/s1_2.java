// Stand-in for a support-library holder of pending tasks: i() runs and clears them.
package b1;

import java.util.ArrayList;

public class s1_2 {
    public final ArrayList<Runnable> b = new ArrayList<>();

    public void i() {
        final ArrayList<Runnable> pending = new ArrayList<>(b);
        b.clear();
        for (final Runnable task : pending) {
            task.run();
        }
    }
}
