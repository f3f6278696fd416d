/*
 * All times are in microseconds. The previous and next change times let a caller find when the
 * showing cues differ without scanning every group.
 */
package subtitle

import com.google.common.collect.ImmutableList
import text.TimedCues

/** Keeps cue groups and answers which cues show at a time and when they change. */
interface CueResolver {
    fun addCues(newCues: TimedCues, timeUs: Long): Boolean
    fun getCuesAtTimeUs(timeUs: Long): ImmutableList<*>
    fun discardCuesBeforeTimeUs(timeUs: Long)
    fun getPreviousCueChangeTimeUs(timeUs: Long): Long
    fun getNextCueChangeTimeUs(timeUs: Long): Long
    fun clear()
}
