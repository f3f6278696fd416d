// Stand-in for one level of the measurement library's logger: writes to android.util.Log, tag "FA".
package g8;

import android.util.Log;

public final class t0_2 {
    private final int level;

    t0_2(int level) {
        this.level = level;
    }

    public void a(String message) {
        Log.println(level, "FA", message);
    }

    public void b(String message, Object value) {
        a(message + ": " + value);
    }

    public void c(String message, Object first, Object second) {
        a(message + ": " + first + ", " + second);
    }
}
