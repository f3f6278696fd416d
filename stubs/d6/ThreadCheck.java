// Stand-in for the measurement library's thread check.
package d6;

import android.os.Looper;

public final class ThreadCheck {
    /** True off the main thread, where the scheduler runs. */
    public static boolean isBackground() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
