// Stand-in for the billing library's client: answers unpaid, talks to no server.
package w4;

import java.util.List;

import qa.a1_2;
import xd.j0_2;

public class e_2 {
    /** Holds the purchases listener in c. */
    public static final class BroadcastManager {
        public a1_2 c;
    }

    public final BroadcastManager e = new BroadcastManager();
    /** What the last D call recorded. */
    public int reason;
    public int operation;
    public k_2 result;

    public void D(final int reason, final int operation, final k_2 result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    /** y, C and z record under the code of the listener call they make (as kinds 9, 13 and 14 do), then deliver. */
    public void y(final j0_2 listener, final k_2 result, final int reason, final List<?> items) {
        D(reason, 11, result);
        listener.e(result, items);
    }

    public void C(final j0_2 listener, final k_2 result, final int reason, final List<?> items) {
        D(reason, 3, result);
        listener.a(result);
    }

    public void z(final j0_2 listener, final k_2 result, final int reason, final List<?> items) {
        D(reason, 13, result);
        listener.c(result);
    }
}
