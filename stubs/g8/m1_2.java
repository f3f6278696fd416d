// Stand-in for the measurement library's scheduler: runs its work on the main looper.
package g8;

import android.os.Handler;
import android.os.Looper;

public final class m1_2 {
    final Handler h = new Handler(Looper.getMainLooper());

    public void p() {
        if (Looper.myLooper() != h.getLooper()) throw new IllegalStateException("Call expected from worker thread");
    }

    public void y(Runnable task) {
        h.post(task);
    }
}
