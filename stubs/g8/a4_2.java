// Stand-in for the measurement library's trigger-URI entry: source c, time b.
package g8;

public final class a4_2 {
    public final int c;
    public final long b;

    public a4_2(int source, long time) {
        c = source;
        b = time;
    }
}
