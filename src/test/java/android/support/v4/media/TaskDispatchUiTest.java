/*
 * Drives TaskDispatchRunnable through its numbered kinds under Robolectric: each test builds the
 * target and argument that one kind expects, runs it, and checks the side effects. Kind 0 logs and
 * throws, kind 1 handles an overflow popup and menu callback, kinds 2 and 3 feed and unregister
 * lifecycle callbacks, kind 4 invokes a stop method by reflection, and kind 5 flushes pending
 * tasks. The run helper builds a fresh runnable per call, so state carries over only through the
 * targets, ShadowLog and the static Method fields of x.ActivityRecreator. The recreation test
 * swaps those fields and restores them when it ends.
 */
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
        /**
         * Records calls in order: the reason string from the three-argument stop and the token
         * from the two-argument stop, so a test can tell which overload kind 4 reached.
         */
        public final List<Object> calls = new ArrayList<>();
        public void stop(final IBinder token, final boolean save, final String reason) { calls.add(reason); }
        public void stop(final IBinder token, final boolean save) { calls.add(token); }
        /**
         * fail has the same parameters as the three-argument stop, so it can replace performStop
         * and make the invoked method itself throw.
         */
        public void fail(final IBinder token, final boolean save, final String reason) { throw new RuntimeException("Unable to stop"); }
    }

    private static boolean logged(final String text) {
        // Matches a substring of any message ShadowLog has captured, so a test only needs a
        // distinctive fragment of the logged text.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    private static void run(final int kind, final Object target, final Object argument) {
        // The kind, target and argument are fixed when the runnable is built, and run() executes
        // synchronously on the test thread, so the assertions that follow see its effects at once.
        new TaskDispatchRunnable(kind, target, argument).run();
    }

    @Test
    public void serviceDisconnectChecksThenThrows() {
        final ComponentName name = new ComponentName("p", "p.Service");
        // Kind 0 with a ConnectionOwner throws NullPointerException, and the log check after it
        // shows that the onServiceDisconnected line was written before the throw.
        assertThrows(NullPointerException.class, () -> run(0, new ConnectionOwner(), name));
        assertTrue(logged("onServiceDisconnected"));
    }

    /** Runs kind 1 on a fresh popup owner; L is always cleared. */
    private static o.MenuPresenter popupOwner(final View anchor, final o.OverflowPopup popup, final List<Object> told) {
        final o.MenuPresenter owner = new o.MenuPresenter();
        owner.menu = new n.MenuBuilder();
        // The menu callback appends whatever menu it is handed to told, so the caller can see
        // whether kind 1 notified the menu.
        owner.menu.callback = told::add;
        owner.menuView = anchor;
        // A non-null openRunnable is set first, so the assertNull below proves that kind 1 clears
        // it on every path.
        owner.openRunnable = "pending";
        run(1, owner, popup);
        assertNull(owner.openRunnable);
        return owner;
    }

    @Test
    public void popupIsStoredWhileAnchorIsAttached() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View anchor = new View(activity);
        final o.OverflowPopup popup = new o.OverflowPopup();
        popup.anchorView = anchor;
        // While the anchor is not attached to a window, kind 1 neither stores the popup nor shows
        // it.
        assertNull(popupOwner(anchor, popup, new ArrayList<>()).overflowPopup);
        assertFalse(popup.isShowing());
        // Attaching the anchor as content view moves the following runs onto the attached branch.
        activity.setContentView(anchor);
        final List<Object> told = new ArrayList<>();
        // A fresh popup has no anchorView, so even with an attached anchor it is not stored, and
        // the menu callback receives the owner's menu exactly once.
        final o.MenuPresenter owner = popupOwner(anchor, new o.OverflowPopup(), told);
        assertNull(owner.overflowPopup);
        assertEquals(List.of(owner.menu), told);
        // With the popup's anchor matching the attached menu view, the popup is stored and shown.
        assertSame(popup, popupOwner(anchor, popup, told).overflowPopup);
        assertTrue(popup.isShowing());
        // Running again while the popup is already showing still stores the same popup.
        assertSame(popup, popupOwner(anchor, popup, told).overflowPopup);
    }

    @Test
    public void callbacksGetActivityThenAreUnregistered() {
        final Application application = RuntimeEnvironment.getApplication();
        final x.RecreationCallbacks callbacks = new x.RecreationCallbacks();
        application.registerActivityLifecycleCallbacks(callbacks);
        final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Kind 2 hands the activity to the callbacks, which keep it in recreating.
        run(2, controller.get(), callbacks);
        assertSame(controller.get(), callbacks.recreating);
        // Kind 3 unregisters the callbacks from the application, so the destroy that follows
        // leaves recreating unchanged.
        run(3, callbacks, application);
        controller.destroy();
        assertSame(controller.get(), callbacks.recreating);
    }

    @Test
    public void recreationInvokesStopMethod() throws Exception {
        // The static fields are saved here and restored in finally, so the reflection methods
        // swapped in below do not leak into other tests.
        final Method stop = x.ActivityRecreator.performStop;
        final Method fallback = x.ActivityRecreator.fallbackStop;
        final ActivityThread thread = new ActivityThread();
        final IBinder token = new Binder();
        try {
            x.ActivityRecreator.performStop = ActivityThread.class.getMethod("stop", IBinder.class, boolean.class, String.class);
            x.ActivityRecreator.fallbackStop = ActivityThread.class.getMethod("stop", IBinder.class, boolean.class);
            run(4, token, thread);
            // With performStop null, kind 4 falls back to the two-argument method, which records
            // the token instead of a reason.
            x.ActivityRecreator.performStop = null;
            run(4, token, thread);
            // The first entry is the fixed reason string that kind 4 passes to the three-argument
            // stop.
            assertEquals(List.of("AppCompat recreation", token), thread.calls);
            // invoke's own IllegalArgumentException is swallowed; what the method throws comes wrapped and is logged.
            run(4, token, "not a thread");
            assertFalse(logged("performStopActivity"));
            // performStop is null at this point, so fail is put in its place to make the invoked
            // method throw.
            x.ActivityRecreator.performStop = ActivityThread.class.getMethod("fail", IBinder.class, boolean.class, String.class);
            run(4, token, thread);
            assertTrue(logged("Exception while invoking performStopActivity"));
        }
        finally {
            x.ActivityRecreator.performStop = stop;
            x.ActivityRecreator.fallbackStop = fallback;
        }
    }

    @Test
    public void pendingEntriesAreFlushed() {
        final b1.PendingTasks pending = new b1.PendingTasks();
        final List<String> ran = new ArrayList<>();
        pending.tasks.add(() -> ran.add("task"));
        // Kind 5 needs no target; it runs every task queued in the PendingTasks argument.
        run(5, null, pending);
        assertEquals(List.of("task"), ran);
    }
}
