/*
 * Backs a platform Consumer proxy with a LayoutInfoConsumer. Every call on the proxy lands in
 * invoke, which dispatches on the method name alone, so overloads that share a name take the same
 * branch.
 */
package adapter

import callbacks.LayoutInfoConsumer
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.jvm.internal.ClassReference

/**
 * Answers calls on a platform Consumer proxy: accept(value) hands the value, which must be an
 * instance of [clazz], to [consumer]; equality is the proxy's identity.
 */
class ConsumerHandler(private val clazz: ClassReference, private val consumer: LayoutInfoConsumer) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "accept" -> {
            // cast throws ClassCastException when the value is not a clazz instance, so a value of
            // the wrong type never reaches the consumer.
            consumer.accept(clazz.jClass.cast(args!![0]))
            null
        }
        "equals" -> proxy === args!![0]
        "hashCode" -> System.identityHashCode(proxy)
        "toString" -> "Consumer for $consumer"
        else -> throw UnsupportedOperationException(method.name)
    }
}
