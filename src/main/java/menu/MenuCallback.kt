/*
 * Declares the two menu events a callback receives; each names the menu it came from.
 */
package menu

import android.view.MenuItem

/** Told of item selection and of mode changes of a menu. */
interface MenuCallback {
    fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean

    fun onMenuModeChange(menu: MenuBuilder)
}
