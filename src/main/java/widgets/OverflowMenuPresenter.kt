/*
 * isOverflowMenuShowing reports the mutable overflowShowing flag, which starts false; callback
 * starts null.
 */
package widgets

import menu.MenuBuilder
import menu.PresenterCallback

/** The presenter of an action menu's root [menu]; [callback] hears of closing and submenus. */
class OverflowMenuPresenter(val menu: MenuBuilder?) {
    var callback: PresenterCallback? = null
    var overflowShowing = false

    fun isOverflowMenuShowing(): Boolean = overflowShowing
}
