/*
 * Reads the SDK level once, when the object is first used, and keeps it.
 */
package util

import android.os.Build

/** Facts about the device the code runs on. */
object DeviceInfo {
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT
}
