package markers

import symbol.Symbol

/** Sentinel values. */
object Markers {
    /** Stored in place of null where a cell cannot hold null. */
    @JvmField
    val NULL = Symbol()
}
