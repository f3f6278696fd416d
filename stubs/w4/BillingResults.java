// Stand-in for the billing library's fixed results.
package w4;

public final class BillingResults {
    /** The result given when a billing call times out. */
    public static final BillingResult timeout = new BillingResult(-1, "Timed out");
}
