// Stand-in for the measurement library's job wrapper: a is the job service side (a g8.u3_2).
package m;

public final class a_2 {
    public final Object a;

    public a_2(Object jobService) {
        a = jobService;
    }
}
