// Stand-in for the measurement library's delayed work: scheduledAt marks pending work, schedule() posts kind 16.
package g8;

import android.support.v4.media.TaskDispatchRunnable;

public class DelayedWork {
    final App owner;
    /** When the pending work was scheduled; 0 when none is pending. */
    public long scheduledAt;

    public DelayedWork(App owner) {
        this.owner = owner;
    }

    public void schedule(long delayMs) {
        scheduledAt = System.currentTimeMillis();
        owner.scheduler.handler.postDelayed(new TaskDispatchRunnable(16, this, owner), delayMs);
    }

    /** Drops the pending work. */
    public void cancel() {
        scheduledAt = 0L;
    }

    /** The work itself. */
    public void perform() {
        owner.log.verbose.log("Delayed work ran");
    }
}
