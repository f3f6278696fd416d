/*
 * Provides a ready callback that writes profile-installer diagnostics to the log under the
 * ProfileInstaller tag.
 */
package profile

import android.util.Log
import diagnostics.DiagnosticsCallback

/** Profile-installer helpers. */
object ProfileDiagnostics {
    /** Logs each result code, with its data when there is some, and a compressed profile. */
    @JvmField
    val LOGGING_CALLBACK: DiagnosticsCallback = object : DiagnosticsCallback {
        override fun onProfileCompressed() {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }

        override fun onResultReceived(code: Int, data: Any?) {
            // Null data gives "Result code 1"; otherwise the data's toString is appended, as in
            // "Result code 1: x".
            Log.d("ProfileInstaller", if (data == null) "Result code $code" else "Result code $code: $data")
        }
    }
}
