/*
 * Counts the children still to prepare in pendingPrepareCount, which starts at the number of
 * children, and holds the merged track groups once they are set.
 */
package period

import source.TrackGroupSet

/** A media period made of child periods; it is prepared once every child is. */
class CompositePeriod(val callback: Callback, vararg val wrappers: Child) {
    var pendingPrepareCount = wrappers.size
    var trackGroups: TrackGroupSet? = null

    /** A child period; its track groups are set when it is prepared. */
    class Child {
        lateinit var trackGroups: TrackGroupSet

        /**
         * Gives IllegalStateException with a clear message in place of the error from reading an
         * unset lateinit.
         */
        fun assertPrepared() = check(::trackGroups.isInitialized) { "Child period not prepared" }
    }

    /** Told when the whole period is prepared or wants to continue loading. */
    interface Callback {
        fun onPrepared(period: CompositePeriod)
        fun onContinueLoadingRequested(period: CompositePeriod)
    }
}
