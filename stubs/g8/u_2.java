// Stand-in for a measurement library component that the stand-in does not use.
package g8;

public final class u_2 {
    public u_2(App owner) {
    }

    /** Registration step: nothing to register. */
    public void register() {
    }
}
