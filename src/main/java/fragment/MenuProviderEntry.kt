/*
 * Wraps a host whose single method can be given as a lambda.
 */
package fragment

/** One menu provider of a toolbar; its [host] prepares the menu before it shows. */
class MenuProviderEntry(val host: Host) {
    fun interface Host {
        fun prepareMenu()
    }
}
