// Stand-in for a support-library popup: isShowing() tells whether it is shown, showPopup(...) shows it.
package o;

import android.view.View;

public class OverflowPopup {
    public View anchorView;
    private boolean shown;

    public boolean isShowing() {
        return shown;
    }

    /**
     * The arguments are ignored here; the support library places the popup by them.
     */
    public void showPopup(final int xOffset, final int yOffset, final boolean useOffsets, final boolean showTitle) {
        shown = true;
    }
}
