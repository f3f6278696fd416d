// Stand-in for a support-library popup: b() tells whether it is shown, d(...) shows it.
package o;

import android.view.View;

public class h_2 {
    public View f;
    private boolean shown;

    public boolean b() {
        return shown;
    }

    public void d(final int xOffset, final int yOffset, final boolean useOffsets, final boolean showTitle) {
        shown = true;
    }
}
