/*
 * A top-level menu returns itself as root, which ends the parent chain that
 * SubMenuBuilder.getRootMenu walks.
 */
package menu

import android.content.Context

/**
 * A menu model on the platform menu, which holds the items and whose close(closeAllMenus) tells
 * the menu's presenters that it closed.
 */
open class MenuBuilder(context: Context) : com.android.internal.view.menu.MenuBuilder(context) {
    override fun getRootMenu(): MenuBuilder = this
}
