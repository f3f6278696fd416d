// Stand-in for a billing library listener of a result and a list, handed in by the caller.
package td;

import java.util.List;

import w4.BillingResult;

public interface ItemsListener {
    void a(BillingResult result, List<?> items);
}
