package android.support.v4.media;

import android.util.Log;

/** Owner of a service connection; kind 0 of TaskDispatchRunnable runs when its service drops. */
public class i_2 {
    /** The connection's value, handed to unnamed.e_2.v on a disconnect. */
    public Object b;

    /** Logs the connection callback being checked. */
    public void a(final String callback) {
        Log.d("ServiceConnection", "check " + callback);
    }
}
