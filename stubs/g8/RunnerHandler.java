// Stand-in for the measurement library's handler holding its runner.
package g8;

public final class RunnerHandler {
    public final Runner runner;

    public RunnerHandler(Runner runner) {
        this.runner = runner;
    }
}
