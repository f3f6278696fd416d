/*
 * ProfileDiagnostics.LOGGING_CALLBACK implements this by writing both events to the log.
 */
package diagnostics

/** Told of profile-installer diagnostics and results. */
interface DiagnosticsCallback {
    fun onProfileCompressed()

    fun onResultReceived(code: Int, data: Any?)
}
