// Stand-in for the measurement library's flag registry, with the defaults of its flags.
package g8;

public final class y_2 {
    /** Client-side batch uploads. */
    public static final f0_2 L0 = new f0_2(false);
    /** Trigger-URI fetching. */
    public static final f0_2 Q0 = new f0_2(true);
    /** Seconds after boot before trigger URIs are fetched. */
    public static final f0_2 r0 = new f0_2(10);
    /** Delay in ms before a client upload. */
    public static final f0_2 y = new f0_2(5000L);
}
