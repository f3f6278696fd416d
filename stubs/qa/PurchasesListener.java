// Stand-in for the billing library's purchases listener, handed in by the caller.
package qa;

import java.util.List;

import w4.BillingResult;

public interface PurchasesListener {
    void onPurchasesUpdated(BillingResult result, List<?> purchases);
}
