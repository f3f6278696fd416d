// Stand-in for the measurement library's precondition checks.
package ee;

import android.text.TextUtils;

public final class a_2 {
    public static void r(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
    }

    public static void u(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }
}
