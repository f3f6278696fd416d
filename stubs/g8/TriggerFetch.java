// Stand-in for the measurement library's trigger-URI fetch: there is no server, so it only logs.
package g8;

public final class TriggerFetch implements Runnable {
    private final FrontEnd front;

    public TriggerFetch(FrontEnd front, int job) {
        this.front = front;
    }

    @Override
    public void run() {
        front.zzj().debug.log("Fetching trigger URIs");
    }
}
