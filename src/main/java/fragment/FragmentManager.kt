/*
 * Queues actions that refresh runs first in, first out; the logging check goes through the
 * FragmentManager log tag.
 */
package fragment

import android.util.Log
import java.util.ArrayDeque

/** Fragment bookkeeping: the actions queued on the manager run, in order, when it is refreshed. */
class FragmentManager {
    val pendingActions = ArrayDeque<Runnable>()

    fun refresh() {
        // Polls until the queue is empty, so actions queued while it drains run in the same
        // refresh.
        while (true) (pendingActions.poll() ?: return).run()
    }

    companion object {
        @JvmStatic
        fun isLoggingEnabled(level: Int): Boolean = Log.isLoggable("FragmentManager", level)
    }
}
