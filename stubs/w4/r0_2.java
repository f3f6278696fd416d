// Stand-in for the billing library's fixed results.
package w4;

public final class r0_2 {
    /** The result given when a billing call times out. */
    public static final k_2 l = new k_2(-1, "Timed out");
}
