// Stand-in for a measurement library flag: holds its default value.
package g8;

public final class f0_2 {
    private final Object defaultValue;

    public f0_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The given override, else the default. */
    public Object a(Object override) {
        return override != null ? override : defaultValue;
    }
}
