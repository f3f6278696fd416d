/*
 * Format support sits in bits 0 to 2, adaptive in 3 to 5, tunneling in 6 to 8 and hardware
 * acceleration in 9 to 11; for example, create(4, 2, 0, 1) gives 4 + 16 + 512 = 532.
 */
package renderer

/** Packs a renderer's support levels into one int, three bits each. */
object Capabilities {
    @JvmStatic
    fun create(formatSupport: Int, adaptiveSupport: Int, tunnelingSupport: Int, hardwareAccelerationSupport: Int): Int =
        formatSupport or (adaptiveSupport shl 3) or (tunnelingSupport shl 6) or (hardwareAccelerationSupport shl 9)
}
