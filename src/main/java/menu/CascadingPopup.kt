/*
 * Its handler posts to the main thread; HoverRunnable removes closed menus from showingMenus.
 */
package menu

import android.os.Handler
import android.os.Looper

/** A cascading popup: its showing menus, outermost first, and the handler of its delayed hover actions. */
class CascadingPopup {
    val handler = Handler(Looper.getMainLooper())
    val showingMenus = ArrayList<CascadingMenuInfo>()
}
