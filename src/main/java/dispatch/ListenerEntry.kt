/*
 * Wraps an EventListener with a mutable released flag that starts false.
 */
package dispatch

import events.EventListener

/** One registration in a listener list; [released] is set once it is removed. */
class ListenerEntry(val listener: EventListener) {
    var released = false
}
