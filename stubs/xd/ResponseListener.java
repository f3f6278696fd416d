// Stand-in for a billing library listener, handed in by the caller.
package xd;

import java.util.List;

import w4.BillingResult;

public interface ResponseListener {
    void f(BillingResult result, List<?> items);

    void e(BillingResult result, List<?> items);

    void a(BillingResult result);

    void c(BillingResult result);
}
