// Stand-in for the measurement library's per-Context package helper.
package v7;

import android.content.Context;

public final class PackageWrapper {
    private final Context context;

    private PackageWrapper(Context context) {
        this.context = context;
    }

    public static PackageWrapper of(Context context) {
        return new PackageWrapper(context);
    }

    /** The app is an instant app. */
    public boolean isInstantApp() {
        return context.getPackageManager().isInstantApp();
    }
}
