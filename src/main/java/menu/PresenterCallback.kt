/*
 * OverflowMenuPresenter holds one of these as its optional callback.
 */
package menu

/** Told when a presenter's menu closes or opens a submenu. */
interface PresenterCallback {
    fun onCloseMenu(menu: MenuBuilder, closeAll: Boolean)

    fun onOpenSubMenu(subMenu: MenuBuilder): Boolean
}
