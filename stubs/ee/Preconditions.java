// Stand-in for the measurement library's precondition checks.
package ee;

import android.text.TextUtils;

public final class Preconditions {
    public static void checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }
}
