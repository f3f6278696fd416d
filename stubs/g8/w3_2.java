// Stand-in for a measurement library component holding delayed work e.
package g8;

public final class w3_2 {
    public final r_2 e;

    w3_2(s1_2 owner) {
        e = new r_2(owner);
    }
}
