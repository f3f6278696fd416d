/*
 * get throws ArrayIndexOutOfBoundsException outside 0 until length, and its entries may be null.
 */
package source

import media.TrackGroup

/** An indexed, fixed set of track groups. */
class TrackGroupSet(private val groups: Array<out TrackGroup?>) {
    @JvmField
    val length = groups.size

    fun get(index: Int): TrackGroup? = groups[index]
}
