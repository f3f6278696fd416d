package text

import com.google.common.collect.q0_2

/** A group of cues shown from [startTimeUs] until [endTimeUs] (TIME_UNSET when open-ended). */
class TimedCues(val cues: q0_2<*>, val startTimeUs: Long, val endTimeUs: Long)
