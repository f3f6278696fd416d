// Stand-in for the measurement library's thread check.
package d6;

import android.os.Looper;

public final class a0_2 {
    /** True off the main thread, where the scheduler runs. */
    public static boolean m() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
