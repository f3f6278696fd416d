package menu

import android.view.MenuItem

/** A hovered item of a cascading popup. */
class MenuItemEntry(val item: MenuItem)
