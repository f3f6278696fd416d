package widgets

/** Marks a callback that a menu host hands its menu events to. */
interface MenuHostCallback
