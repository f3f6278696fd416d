/*
 * Creates one FragmentManager per host, kept for the host's lifetime.
 */
package fragment

/** The fragment host, owning its fragment manager. */
class HostController {
    val fragmentManager = FragmentManager()
}
