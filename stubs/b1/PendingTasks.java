// Stand-in for a support-library holder of pending tasks: flush() runs and clears them.
package b1;

import java.util.ArrayList;

public class PendingTasks {
    public final ArrayList<Runnable> tasks = new ArrayList<>();

    public void flush() {
        final ArrayList<Runnable> pending = new ArrayList<>(tasks);
        tasks.clear();
        for (final Runnable task : pending) {
            task.run();
        }
    }
}
