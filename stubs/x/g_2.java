// Stand-in for the support library's recreation lifecycle callbacks: forget activity a once it is destroyed.
package x;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class g_2 implements Application.ActivityLifecycleCallbacks {
    public Object a;

    @Override
    public void onActivityDestroyed(final Activity activity) {
        if (activity == a) {
            a = null;
        }
    }

    @Override public void onActivityCreated(final Activity activity, final Bundle state) {}
    @Override public void onActivityStarted(final Activity activity) {}
    @Override public void onActivityResumed(final Activity activity) {}
    @Override public void onActivityPaused(final Activity activity) {}
    @Override public void onActivityStopped(final Activity activity) {}
    @Override public void onActivitySaveInstanceState(final Activity activity, final Bundle state) {}
}
