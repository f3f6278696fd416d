/*
 * Forwards to the platform setter, which exists only from SDK 32, so calls on older devices fail.
 */
package media

import android.media.AudioAttributes

/** AudioAttributes builder setters added in SDK 32. */
object AudioAttributesApi32 {
    @JvmStatic
    fun setSpatializationBehavior(builder: AudioAttributes.Builder, behavior: Int) {
        builder.setSpatializationBehavior(behavior)
    }
}
