// Stand-in for one level of the measurement library's logger: writes to android.util.Log, tag "FA".
package g8;

import android.util.Log;

public final class LogLevel {
    private final int level;

    LogLevel(int level) {
        this.level = level;
    }

    public void log(String message) {
        Log.println(level, "FA", message);
    }

    public void logValue(String message, Object value) {
        log(message + ": " + value);
    }

    public void logValues(String message, Object first, Object second) {
        log(message + ": " + first + ", " + second);
    }
}
