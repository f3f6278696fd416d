// Stand-in for the measurement library's TCF preference listener: re-reads the TCF data on a change.
package g8;

import android.content.SharedPreferences;

public final class TcfListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final FrontEnd front;

    public TcfListener(FrontEnd front) {
        this.front = front;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        front.tcfTask.schedule(0L);
    }
}
