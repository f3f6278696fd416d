// Stand-in for the measurement library's DMA consent settings: source a, stored form b.
package g8;

import android.os.Bundle;
import java.util.EnumMap;

public final class t_2 {
    public final int a;
    public final String b;
    private d2_2 adUserData;

    t_2(String stored) {
        a = Integer.parseInt(stored.substring(0, stored.indexOf(':')));
        b = stored;
    }

    private t_2(d2_2 adUserData, int source, Boolean region, String detail) {
        this(source + ":" + adUserData.ordinal() + ":" + region + ":" + detail);
        this.adUserData = adUserData;
    }

    public t_2(EnumMap<a2_2, d2_2> values, int source, Boolean region, String detail) {
        this(values.getOrDefault(a2_2.AD_USER_DATA, d2_2.UNINITIALIZED), source, region, detail);
    }

    public t_2(Boolean adUserData, int source, Boolean region, String detail) {
        this(d2_2.of(adUserData), source, region, detail);
    }

    public static t_2 a(int source, Bundle params) {
        return new t_2(d2_2.of(params.get("ad_user_data")), source, null, null);
    }

    /** Allow-personalized-ads from init params, null when absent. */
    public static Boolean c(Bundle params) {
        return params.containsKey("ad_personalization") ? d2_2.of(params.get("ad_personalization")) == d2_2.GRANTED : null;
    }

    public boolean e() {
        return adUserData != d2_2.UNINITIALIZED;
    }

    @Override
    public String toString() {
        return b;
    }
}
