/*
 * Holds a service connection value and logs, under the ServiceConnection tag, which connection
 * callback is being checked.
 */
package android.support.v4.media;

import android.util.Log;

/** Owner of a service connection; kind 0 of TaskDispatchRunnable runs when its service drops. */
public class ConnectionOwner {
    /** The connection's value, handed to unnamed.ConnectionLog.log on a disconnect. */
    public Object connection;

    /** Logs the connection callback being checked. */
    public void check(final String callback) {
        Log.d("ServiceConnection", "check " + callback);
    }
}
