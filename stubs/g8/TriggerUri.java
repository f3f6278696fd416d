// Stand-in for the measurement library's trigger-URI entry: a source and a time.
package g8;

public final class TriggerUri {
    public final int source;
    public final long time;

    public TriggerUri(int source, long time) {
        this.source = source;
        this.time = time;
    }
}
