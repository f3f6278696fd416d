// Stand-in for the measurement library's consent values.
package g8;

public enum d2_2 {
    UNINITIALIZED, DENIED, GRANTED;

    /** From a Boolean or a "granted"/"denied" string; anything else is UNINITIALIZED. */
    static d2_2 of(Object value) {
        if (Boolean.TRUE.equals(value) || "granted".equals(value)) return GRANTED;
        if (Boolean.FALSE.equals(value) || "denied".equals(value)) return DENIED;
        return UNINITIALIZED;
    }
}
