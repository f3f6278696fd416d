// Stand-in for the measurement library's delayed work: c marks pending work, b() posts kind 16.
package g8;

import android.support.v4.media.TaskDispatchRunnable;

public class r_2 {
    final s1_2 owner;
    /** When the pending work was scheduled; 0 when none is pending. */
    public long c;

    public r_2(s1_2 owner) {
        this.owner = owner;
    }

    public void b(long delayMs) {
        c = System.currentTimeMillis();
        owner.j.h.postDelayed(new TaskDispatchRunnable(16, this, owner), delayMs);
    }

    /** Drops the pending work. */
    public void D() {
        c = 0L;
    }

    /** The work itself. */
    public void c() {
        owner.i.n.a("Delayed work ran");
    }
}
