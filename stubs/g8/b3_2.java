// Stand-in for the measurement library's current-screen record.
package g8;

public final class b3_2 {
    public final String a, b;
    public final long c;

    public b3_2(String name, String className, long id) {
        a = name;
        b = className;
        c = id;
    }
}
