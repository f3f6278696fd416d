// Stand-in for the measurement library's consent values.
package g8;

public enum ConsentValue {
    UNINITIALIZED, DENIED, GRANTED;

    /** From a Boolean or a "granted"/"denied" string; anything else is UNINITIALIZED. */
    static ConsentValue of(Object value) {
        if (Boolean.TRUE.equals(value) || "granted".equals(value)) return GRANTED;
        if (Boolean.FALSE.equals(value) || "denied".equals(value)) return DENIED;
        return UNINITIALIZED;
    }
}
