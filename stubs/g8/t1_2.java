// Stand-in for the measurement library's handler holding its runner.
package g8;

public final class t1_2 {
    public final l4_2 a;

    public t1_2(l4_2 runner) {
        a = runner;
    }
}
