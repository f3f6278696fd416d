/*
 * Pairs a Toolbar with the window callback for its menu panel events, wrapping the toolbar in a
 * DecorToolbar when constructed.
 */
package actionbar

import android.view.Window
import androidx.appcompat.widget.Toolbar

/** An action bar drawn by a Toolbar; its menu panel events go to [windowCallback]. */
class ToolbarActionBar(toolbar: Toolbar, val windowCallback: Window.Callback) {
    val decorToolbar = DecorToolbar(toolbar)

    /** The toolbar that the bar decorates. */
    class DecorToolbar(val toolbar: Toolbar)
}
