// Stand-in for the support library's recreation lifecycle callbacks: forget the recreating activity once it is destroyed.
package x;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object recreating;

    @Override
    public void onActivityDestroyed(final Activity activity) {
        if (activity == recreating) {
            recreating = null;
        }
    }

    @Override public void onActivityCreated(final Activity activity, final Bundle state) {}
    /**
     * Empty here; the support library's callbacks record a start and may queue a stop on pause.
     */
    @Override public void onActivityStarted(final Activity activity) {}
    @Override public void onActivityResumed(final Activity activity) {}
    @Override public void onActivityPaused(final Activity activity) {}
    @Override public void onActivityStopped(final Activity activity) {}
    @Override public void onActivitySaveInstanceState(final Activity activity, final Bundle state) {}
}
