/*
 * Posted as a delayed action after a hover, it updates the popup's list of showing menus before it
 * touches any menu.
 */
package menu

import android.support.v4.media.session.TaggedWrapper

/**
 * The action run after hovering [item] of [menu] in the popup that [wrapper] holds: the deeper
 * menu [child] shown so far closes, and an item with a submenu performs its action with [flags].
 */
class HoverRunnable(
    private val wrapper: TaggedWrapper,
    private val child: CascadingMenuInfo?,
    private val item: MenuItemEntry,
    private val menu: MenuBuilder,
    private val flags: Int,
) : Runnable {
    override fun run() {
        // wrapper.value must hold a CascadingPopup or the cast throws; child is null when no
        // deeper menu was showing.
        if (child != null) {
            (wrapper.value as CascadingPopup).showingMenus.remove(child)
            // close(false) closes only the child menu, not the whole cascade, so the outer menus
            // stay shown.
            child.menu.close(false)
        }
        // A plain item does nothing here, so hovering it only closes the deeper menu.
        if (item.item.hasSubMenu()) {
            menu.performItemAction(item.item, flags)
        }
    }
}
