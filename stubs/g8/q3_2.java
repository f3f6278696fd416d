// Stand-in for the measurement library's service connection holder.
package g8;

public final class q3_2 {
    public final f3_2 c;

    public q3_2(f3_2 client) {
        c = client;
    }
}
