// Stand-in for the measurement library's TCF preference listener: re-reads the TCF data on a change.
package g8;

import android.content.SharedPreferences;

public final class o2_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final h2_2 front;

    public o2_2(h2_2 front) {
        this.front = front;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        front.v.b(0L);
    }
}
