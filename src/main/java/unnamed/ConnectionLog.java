/*
 * Writes a value's string form to the log under the ServiceConnection tag; a null value logs
 * "value null".
 */
package unnamed;

import android.util.Log;

/** Static helper reached when a service connection drops. */
public final class ConnectionLog {
    /** Logs the value it is given. */
    public static void log(final Object value) {
        Log.d("ServiceConnection", "value " + value);
    }
}
