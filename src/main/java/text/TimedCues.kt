package text

import com.google.common.collect.ImmutableList

/** A group of cues shown from [startTimeUs] until [endTimeUs] (TIME_UNSET when open-ended). */
class TimedCues(val cues: ImmutableList<*>, val startTimeUs: Long, val endTimeUs: Long)
