// Stand-in for the measurement library's per-Context package helper.
package v7;

import android.content.Context;

public final class c_2 {
    private final Context context;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    /** The app is an instant app. */
    public boolean d() {
        return context.getPackageManager().isInstantApp();
    }
}
