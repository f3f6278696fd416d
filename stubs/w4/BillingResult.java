// Stand-in for the billing library's result: a response code and a debug message.
package w4;

public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(final int responseCode, final String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
