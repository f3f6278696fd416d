/*
 * Throws an IllegalArgumentException with no message when a required condition is false.
 */
package checks

/** Argument checks. */
object Preconditions {
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}
