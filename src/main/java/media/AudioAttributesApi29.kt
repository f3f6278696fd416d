/*
 * The platform setter exists only from SDK 29, so calling this on an older device fails.
 */
package media

import android.media.AudioAttributes

/** AudioAttributes builder setters added in SDK 29. */
object AudioAttributesApi29 {
    @JvmStatic
    fun setAllowedCapturePolicy(builder: AudioAttributes.Builder, policy: Int) {
        builder.setAllowedCapturePolicy(policy)
    }
}
