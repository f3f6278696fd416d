// Stand-in for the measurement library's consent settings: a value per type and a source (lower wins).
package g8;

import android.os.Bundle;
import java.util.EnumMap;

public final class b2_2 {
    final EnumMap<a2_2, d2_2> v = new EnumMap<>(a2_2.class);
    public final int b;

    public b2_2(int source) {
        b = source;
    }

    public b2_2(EnumMap<a2_2, d2_2> values, int source) {
        this(source);
        v.putAll(values);
    }

    /** Consent from init params: keys "ad_storage", ... with "granted" or "denied". */
    public static b2_2 b(int source, Bundle params) {
        b2_2 consent = new b2_2(source);
        for (a2_2 type : a2_2.values()) consent.v.put(type, d2_2.of(params.get(type.name().toLowerCase())));
        return consent;
    }

    /** A source may replace a stored one unless its number is higher. */
    public static boolean i(int proposed, int stored) {
        return proposed <= stored;
    }

    public boolean q() {
        for (d2_2 value : v.values()) if (value != d2_2.UNINITIALIZED) return true;
        return false;
    }

    /** Passes unless denied. */
    public boolean j(a2_2 type) {
        return v.get(type) != d2_2.DENIED;
    }

    public boolean p() {
        return j(a2_2.ANALYTICS_STORAGE);
    }

    /** Stored form: source, then the ordinal of each type's value. */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder().append(b).append(':');
        for (a2_2 type : a2_2.values()) s.append(v.getOrDefault(type, d2_2.UNINITIALIZED).ordinal());
        return s.toString();
    }
}
