// Stand-in for the measurement library's trigger-URI fetch: there is no server, so it only logs.
package g8;

public final class r1_2 implements Runnable {
    private final h2_2 front;

    public r1_2(h2_2 front, int job) {
        this.front = front;
    }

    @Override
    public void run() {
        front.zzj().m.a("Fetching trigger URIs");
    }
}
