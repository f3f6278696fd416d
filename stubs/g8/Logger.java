// Stand-in for the measurement library's logger: one field a level.
package g8;

import android.util.Log;

public final class Logger {
    public final LogLevel error = new LogLevel(Log.ERROR), warn = new LogLevel(Log.WARN), k = new LogLevel(Log.WARN),
            info = new LogLevel(Log.INFO), debug = new LogLevel(Log.DEBUG), verbose = new LogLevel(Log.VERBOSE);
}
