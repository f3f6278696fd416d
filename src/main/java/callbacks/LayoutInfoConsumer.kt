/*
 * Has a single method, so a Kotlin lambda can serve as the consumer that ConsumerHandler forwards
 * to.
 */
package callbacks

/** Receives window-layout info through the Consumer proxy. */
fun interface LayoutInfoConsumer {
    fun accept(info: Any)
}
