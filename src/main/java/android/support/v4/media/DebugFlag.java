/*
 * One mutable static switch, shared by every caller in the process.
 */
package android.support.v4.media;

/** Global switch read first when a service connection drops (kind 0 of TaskDispatchRunnable). */
public final class DebugFlag {
    public static boolean enabled;
}
