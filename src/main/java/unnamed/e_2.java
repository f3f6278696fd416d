package unnamed;

import android.util.Log;

/** Static helper reached when a service connection drops. */
public final class e_2 {
    /** Logs the value it is given. */
    public static void v(final Object value) {
        Log.d("ServiceConnection", "value " + value);
    }
}
