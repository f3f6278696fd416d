/*
 * Enter receives the item wrapped in a MenuItemEntry, while exit receives the bare MenuItem.
 */
package widgets

import android.view.MenuItem
import menu.MenuBuilder
import menu.MenuItemEntry

/** Told when the pointer enters or leaves an item of a showing menu. */
interface ItemHoverListener {
    fun onItemHoverEnter(menu: MenuBuilder, item: MenuItemEntry)

    fun onItemHoverExit(menu: MenuBuilder, item: MenuItem)
}
