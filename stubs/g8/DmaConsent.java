// Stand-in for the measurement library's DMA consent settings: a source and their stored form.
package g8;

import android.os.Bundle;
import java.util.EnumMap;

public final class DmaConsent {
    public final int source;
    public final String settings;
    private ConsentValue adUserData;

    DmaConsent(String stored) {
        source = Integer.parseInt(stored.substring(0, stored.indexOf(':')));
        settings = stored;
    }

    private DmaConsent(ConsentValue adUserData, int source, Boolean region, String detail) {
        this(source + ":" + adUserData.ordinal() + ":" + region + ":" + detail);
        this.adUserData = adUserData;
    }

    public DmaConsent(EnumMap<ConsentType, ConsentValue> values, int source, Boolean region, String detail) {
        this(values.getOrDefault(ConsentType.AD_USER_DATA, ConsentValue.UNINITIALIZED), source, region, detail);
    }

    public DmaConsent(Boolean adUserData, int source, Boolean region, String detail) {
        this(ConsentValue.of(adUserData), source, region, detail);
    }

    public static DmaConsent fromParams(int source, Bundle params) {
        return new DmaConsent(ConsentValue.of(params.get("ad_user_data")), source, null, null);
    }

    /** Allow-personalized-ads from init params, null when absent. */
    public static Boolean allowAds(Bundle params) {
        return params.containsKey("ad_personalization") ? ConsentValue.of(params.get("ad_personalization")) == ConsentValue.GRANTED : null;
    }

    public boolean isSet() {
        return adUserData != ConsentValue.UNINITIALIZED;
    }

    @Override
    public String toString() {
        return settings;
    }
}
