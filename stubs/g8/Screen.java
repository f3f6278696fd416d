// Stand-in for the measurement library's current-screen record.
package g8;

public final class Screen {
    public final String name, className;
    public final long id;

    public Screen(String name, String className, long id) {
        this.name = name;
        this.className = className;
        this.id = id;
    }
}
