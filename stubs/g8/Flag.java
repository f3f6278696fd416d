// Stand-in for a measurement library flag: holds its default value.
package g8;

public final class Flag {
    private final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The given override, else the default. */
    public Object get(Object override) {
        return override != null ? override : defaultValue;
    }
}
