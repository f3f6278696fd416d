// Stand-in for a measurement library component holding delayed work e.
package g8;

public final class w3_2 {
    public final DelayedWork work;

    w3_2(App owner) {
        work = new DelayedWork(owner);
    }
}
