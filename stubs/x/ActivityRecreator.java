// Stand-in for the support library's activity recreator: the thread's stop methods, found by reflection.
package x;

import android.os.IBinder;

import java.lang.reflect.Method;

public class ActivityRecreator {
    /** The thread's performStopActivity(token, saveState, reason) and (token, saveState); null where missing. */
    public static Method performStop = stopMethod(IBinder.class, boolean.class, String.class);
    public static Method fallbackStop = stopMethod(IBinder.class, boolean.class);

    private static Method stopMethod(final Class<?>... parameterTypes) {
        try {
            final Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        }
        catch (final ReflectiveOperationException t) {
            return null;
        }
    }
}
