package android.support.v4.media;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatchUiTest {
    /** Keeps what its stop methods get. */
    public static final class ActivityThread {
        public final List<Object> calls = new ArrayList<>();
        public void stop(final IBinder token, final boolean save, final String reason) { calls.add(reason); }
        public void stop(final IBinder token, final boolean save) { calls.add(token); }
        public void fail(final IBinder token, final boolean save, final String reason) { throw new RuntimeException("Unable to stop"); }
    }

    private static boolean logged(final String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    private static void run(final int kind, final Object target, final Object argument) {
        new TaskDispatchRunnable(kind, target, argument).run();
    }

    @Test
    public void serviceDisconnectChecksThenThrows() {
        final ComponentName name = new ComponentName("p", "p.Service");
        assertThrows(NullPointerException.class, () -> run(0, new i_2(), name));
        assertTrue(logged("onServiceDisconnected"));
    }

    /** Runs kind 1 on a fresh popup owner; L is always cleared. */
    private static o.l_2 popupOwner(final View anchor, final o.h_2 popup, final List<Object> told) {
        final o.l_2 owner = new o.l_2();
        owner.c = new n.o_2();
        owner.c.e = told::add;
        owner.y = anchor;
        owner.L = "pending";
        run(1, owner, popup);
        assertNull(owner.L);
        return owner;
    }

    @Test
    public void popupIsStoredWhileAnchorIsAttached() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View anchor = new View(activity);
        final o.h_2 popup = new o.h_2();
        popup.f = anchor;
        assertNull(popupOwner(anchor, popup, new ArrayList<>()).J);
        assertFalse(popup.b());
        activity.setContentView(anchor);
        final List<Object> told = new ArrayList<>();
        final o.l_2 owner = popupOwner(anchor, new o.h_2(), told);
        assertNull(owner.J);
        assertEquals(List.of(owner.c), told);
        assertSame(popup, popupOwner(anchor, popup, told).J);
        assertTrue(popup.b());
        assertSame(popup, popupOwner(anchor, popup, told).J);
    }

    @Test
    public void callbacksGetActivityThenAreUnregistered() {
        final Application application = RuntimeEnvironment.getApplication();
        final x.g_2 callbacks = new x.g_2();
        application.registerActivityLifecycleCallbacks(callbacks);
        final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        run(2, controller.get(), callbacks);
        assertSame(controller.get(), callbacks.a);
        run(3, callbacks, application);
        controller.destroy();
        assertSame(controller.get(), callbacks.a);
    }

    @Test
    public void recreationInvokesStopMethod() throws Exception {
        final Method stop = x.h_2.d;
        final Method fallback = x.h_2.e;
        final ActivityThread thread = new ActivityThread();
        final IBinder token = new Binder();
        try {
            x.h_2.d = ActivityThread.class.getMethod("stop", IBinder.class, boolean.class, String.class);
            x.h_2.e = ActivityThread.class.getMethod("stop", IBinder.class, boolean.class);
            run(4, token, thread);
            x.h_2.d = null;
            run(4, token, thread);
            assertEquals(List.of("AppCompat recreation", token), thread.calls);
            // invoke's own IllegalArgumentException is swallowed; what the method throws comes wrapped and is logged.
            run(4, token, "not a thread");
            assertFalse(logged("performStopActivity"));
            x.h_2.d = ActivityThread.class.getMethod("fail", IBinder.class, boolean.class, String.class);
            run(4, token, thread);
            assertTrue(logged("Exception while invoking performStopActivity"));
        }
        finally {
            x.h_2.d = stop;
            x.h_2.e = fallback;
        }
    }

    @Test
    public void pendingEntriesAreFlushed() {
        final b1.s1_2 pending = new b1.s1_2();
        final List<String> ran = new ArrayList<>();
        pending.b.add(() -> ran.add("task"));
        run(5, null, pending);
        assertEquals(List.of("task"), ran);
    }
}
