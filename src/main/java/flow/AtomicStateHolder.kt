/*
 * Holds one value that threads change only by compare-and-set on the volatile state field, through
 * a shared field updater. Null is swapped for Markers.NULL on the way in, so null can be stored
 * and compared like any other value.
 */
package flow

import markers.Markers
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A lock-free state cell; it stores Markers.NULL in place of null. */
class AtomicStateHolder(initial: Any?) : MutableFlow {
    @Volatile
    private var state: Any? = initial ?: Markers.NULL

    /** Swaps in [update] only if the cell still holds [expect] (compared by identity). */
    fun compareAndSet(expect: Any?, update: Any?): Boolean =
        STATE.compareAndSet(this, expect ?: Markers.NULL, update ?: Markers.NULL)

    companion object {
        // The updater finds the field by the string "state", so renaming the field makes class
        // initialisation throw.
        @JvmField
        val STATE: AtomicReferenceFieldUpdater<AtomicStateHolder, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(AtomicStateHolder::class.java, Any::class.java, "state")
    }
}
