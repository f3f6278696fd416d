package menu

/** One showing level of a cascading popup. */
class CascadingMenuInfo(val menu: MenuBuilder)
