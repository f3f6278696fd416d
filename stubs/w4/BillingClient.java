// Stand-in for the billing library's client: answers unpaid, talks to no server.
package w4;

import java.util.List;

import qa.PurchasesListener;
import xd.ResponseListener;

public class BillingClient {
    /** Holds the purchases listener. */
    public static final class BroadcastManager {
        public PurchasesListener listener;
    }

    public final BroadcastManager broadcasts = new BroadcastManager();
    /** What the last record call recorded. */
    public int reason;
    public int operation;
    public BillingResult result;

    public void record(final int reason, final int operation, final BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    /** y, C and z record under the code of the listener call they make (as kinds 9, 13 and 14 do), then deliver. */
    public void y(final ResponseListener listener, final BillingResult result, final int reason, final List<?> items) {
        record(reason, 11, result);
        listener.e(result, items);
    }

    public void C(final ResponseListener listener, final BillingResult result, final int reason, final List<?> items) {
        record(reason, 3, result);
        listener.a(result);
    }

    public void z(final ResponseListener listener, final BillingResult result, final int reason, final List<?> items) {
        record(reason, 13, result);
        listener.c(result);
    }
}
