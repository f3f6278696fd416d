/*
 * Shares its parent's context and passes root lookup upward, so nested submenus all resolve to one
 * top-level menu.
 */
package menu

import android.view.MenuItem

/** A submenu opened from [item] of [parentMenu]; its root is the parent's root. */
class SubMenuBuilder(private val parentMenu: MenuBuilder, val item: MenuItem?) : MenuBuilder(parentMenu.context) {
    override fun getRootMenu(): MenuBuilder = parentMenu.getRootMenu()
}
