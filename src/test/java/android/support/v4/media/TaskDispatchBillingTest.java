/*
 * Robolectric tests of the billing kinds of TaskDispatchRunnable. Each test builds a runnable from
 * a kind number, a target and an argument, runs it on the test thread, then checks the client's
 * fields, which Listener method ran, and messages logged under the BillingClient tag. Listener
 * implements several callback interfaces at once, so one object can stand in for whichever one a
 * kind calls, and it records the method name, result and items. The tests cover timeouts,
 * cancelling an overdue future with a fallback, and delivering a result to the broadcast listener.
 */
package android.support.v4.media;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import w4.e_2;
import w4.k_2;
import w4.r0_2;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatchBillingTest {
    /** Keeps which callback ran and what it got. */
    static final class Listener implements xd.j0_2, td.b_2, qa.a1_2 {
        String call;
        k_2 result;
        List<?> items;

        private void got(final String call, final k_2 result, final List<?> items) {
            this.call = call;
            this.result = result;
            this.items = items;
        }

        public void f(final k_2 result, final List<?> items) { got("f", result, items); }
        public void e(final k_2 result, final List<?> items) { got("e", result, items); }
        public void a(final k_2 result) { got("a", result, null); }
        public void c(final k_2 result) { got("c", result, null); }
        /**
         * This two-argument a is told apart from the one-argument a by the label "list".
         */
        public void a(final k_2 result, final List<?> items) { got("list", result, items); }
        public void z(final k_2 result, final List<?> items) { got("z", result, items); }
    }

    private static boolean logged(final String text) {
        // ShadowLog captures android.util.Log calls under Robolectric, so messages are matched by
        // exact text.
        return ShadowLog.getLogsForTag("BillingClient").stream().anyMatch(item -> item.msg.equals(text));
    }

    /**
     * The runnable gets the listener as target and a fresh e_2 as argument. Afterwards the client
     * must hold reason 24, the expected operation and r0_2.l. The listener must have received the
     * same r0_2.l through the named method. The items are returned so the caller can check them.
     */
    private static List<?> timeout(final int kind, final int operation, final String call) {
        final e_2 client = new e_2();
        final Listener listener = new Listener();
        new TaskDispatchRunnable(kind, listener, client).run();
        assertEquals(List.of(24, operation, r0_2.l, r0_2.l, call),
                Arrays.asList(client.reason, client.operation, client.result, listener.result, listener.call));
        return listener.items;
    }

    @Test
    public void timeoutIsRecordedAndDelivered() {
        // Kinds 6 and 10 deliver an empty list and kind 9 delivers null; kinds 13 and 14 pass a
        // result only, so their items stay null.
        assertEquals(List.of(), timeout(6, 9, "f"));
        assertNull(timeout(9, 11, "e"));
        assertEquals(new ArrayList<>(), timeout(10, 7, "list"));
        timeout(13, 3, "a");
        timeout(14, 13, "c");
        // 7, 12 and 15 leave recording and delivery to the client.
        assertNull(timeout(7, 11, "e"));
        timeout(12, 3, "a");
        timeout(15, 13, "c");
    }

    @Test
    public void overdueTaskIsCancelledAndFallbackRuns() {
        final boolean[] interrupt = {false};
        // cancel is overridden only to capture mayInterrupt, so the test can check that kind 8
        // asked for interruption.
        final FutureTask<Void> future = new FutureTask<>(() -> null) {
            @Override public boolean cancel(final boolean mayInterrupt) {
                interrupt[0] = mayInterrupt;
                return super.cancel(mayInterrupt);
            }
        };
        final List<String> ran = new ArrayList<>();
        // Kind 8 takes the fallback as target and the future as argument; this future never ran,
        // so it is unfinished, and the runnable cancels it and runs the fallback.
        new TaskDispatchRunnable(8, (Runnable) () -> ran.add("fallback"), future).run();
        assertTrue(future.isCancelled() && interrupt[0]);
        assertEquals(List.of("fallback"), ran);
        assertTrue(logged("Async task is taking too long, cancel it!"));
        // A future that has already run is done, so kind 8 neither cancels it nor runs its
        // fallback.
        final FutureTask<Void> done = new FutureTask<>(() -> null);
        done.run();
        new TaskDispatchRunnable(8, (Runnable) () -> ran.add("again"), done).run();
        assertFalse(done.isCancelled());
        assertEquals(List.of("fallback"), ran);
    }

    @Test
    public void purchasesResultReachesBroadcastListener() {
        final e_2 client = new e_2();
        final Listener listener = new Listener();
        // With the listener in client.e.c, kind 11 hands the same result object to its z method;
        // with null there, only a message is logged.
        client.e.c = listener;
        final k_2 result = new k_2(0, "");
        new TaskDispatchRunnable(11, result, client).run();
        assertSame(result, listener.result);
        assertEquals("z", listener.call);
        client.e.c = null;
        new TaskDispatchRunnable(11, result, client).run();
        assertTrue(logged("No valid listener is set in BroadcastManager"));
    }
}
