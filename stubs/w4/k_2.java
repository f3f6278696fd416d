// Stand-in for the billing library's result: a response code and a debug message.
package w4;

public final class k_2 {
    public final int responseCode;
    public final String debugMessage;

    public k_2(final int responseCode, final String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
