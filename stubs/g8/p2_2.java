// Stand-in for the measurement library's delayed front-end task: job 0 fetches trigger URIs, else re-reads TCF data.
package g8;

public final class p2_2 extends r_2 {
    private final h2_2 front;
    private final int job;

    public p2_2(h2_2 front, s1_2 owner, int job) {
        super(owner);
        this.front = front;
        this.job = job;
    }

    @Override
    public void c() {
        if (job == 0) new r1_2(front, 0).run();
        else front.R();
    }
}
