/*
 * Declares two separate notifications: one for each code received and one for each change.
 */
package status

/** Told of status codes as they arrive and change. */
interface StatusCallback {
    fun onCodeReceived(code: Int)

    fun onCodeChanged(code: Int)
}
