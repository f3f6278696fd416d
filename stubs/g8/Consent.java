// Stand-in for the measurement library's consent settings: a value per type and a source (lower wins).
package g8;

import android.os.Bundle;
import java.util.EnumMap;

public final class Consent {
    final EnumMap<ConsentType, ConsentValue> byType = new EnumMap<>(ConsentType.class);
    public final int source;

    public Consent(int source) {
        this.source = source;
    }

    public Consent(EnumMap<ConsentType, ConsentValue> values, int source) {
        this(source);
        byType.putAll(values);
    }

    /** Consent from init params: keys "ad_storage", ... with "granted" or "denied". */
    public static Consent fromParams(int source, Bundle params) {
        Consent consent = new Consent(source);
        for (ConsentType type : ConsentType.values()) consent.byType.put(type, ConsentValue.of(params.get(type.name().toLowerCase())));
        return consent;
    }

    /** A source may replace a stored one unless its number is higher. */
    public static boolean canOverride(int proposed, int stored) {
        return proposed <= stored;
    }

    public boolean isSet() {
        for (ConsentValue value : byType.values()) if (value != ConsentValue.UNINITIALIZED) return true;
        return false;
    }

    /** Passes unless denied. */
    public boolean allows(ConsentType type) {
        return byType.get(type) != ConsentValue.DENIED;
    }

    public boolean allowsAnalytics() {
        return allows(ConsentType.ANALYTICS_STORAGE);
    }

    /** Stored form: source, then the ordinal of each type's value. */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder().append(source).append(':');
        for (ConsentType type : ConsentType.values()) s.append(byType.getOrDefault(type, ConsentValue.UNINITIALIZED).ordinal());
        return s.toString();
    }
}
