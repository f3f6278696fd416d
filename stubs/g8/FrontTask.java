// Stand-in for the measurement library's delayed front-end task: job 0 fetches trigger URIs, else re-reads TCF data.
package g8;

public final class FrontTask extends DelayedWork {
    private final FrontEnd front;
    private final int job;

    public FrontTask(FrontEnd front, App owner, int job) {
        super(owner);
        this.front = front;
        this.job = job;
    }

    @Override
    public void perform() {
        if (job == 0) new TriggerFetch(front, 0).run();
        else front.readTcf();
    }
}
