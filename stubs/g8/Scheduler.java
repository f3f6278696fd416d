// Stand-in for the measurement library's scheduler: runs its work on the main looper.
package g8;

import android.os.Handler;
import android.os.Looper;

public final class Scheduler {
    final Handler handler = new Handler(Looper.getMainLooper());

    public void checkThread() {
        // Passes only on the main looper here, while the library's scheduler expects its own
        // worker thread.
        if (Looper.myLooper() != handler.getLooper()) throw new IllegalStateException("Call expected from worker thread");
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
