/*
 * The source passes itself, so one callback can serve several sources.
 */
package source

/** Told when a source wants to continue loading. */
interface LoaderCallback {
    fun onContinueLoadingRequested(source: LoadableSource)
}
