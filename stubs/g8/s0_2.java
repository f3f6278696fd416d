// Stand-in for the measurement library's logger: one field a level.
package g8;

import android.util.Log;

public final class s0_2 {
    public final t0_2 f = new t0_2(Log.ERROR), i = new t0_2(Log.WARN), k = new t0_2(Log.WARN),
            l = new t0_2(Log.INFO), m = new t0_2(Log.DEBUG), n = new t0_2(Log.VERBOSE);
}
