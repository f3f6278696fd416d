// Stand-in for the measurement library's job wrapper: service is the job service side (a g8.JobCallback).
package m;

public final class JobWrapper {
    public final Object service;

    public JobWrapper(Object jobService) {
        service = jobService;
    }
}
