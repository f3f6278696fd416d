// Stand-in for the measurement library's flag registry, with the defaults of its flags.
package g8;

public final class Flags {
    /** Client-side batch uploads. */
    public static final Flag BATCHES = new Flag(false);
    /** Trigger-URI fetching. */
    public static final Flag TRIGGERS = new Flag(true);
    /** Seconds after boot before trigger URIs are fetched. */
    public static final Flag TRIGGER_DELAY = new Flag(10);
    /** Delay in ms before a client upload. */
    public static final Flag UPLOAD_DELAY = new Flag(5000L);
}
