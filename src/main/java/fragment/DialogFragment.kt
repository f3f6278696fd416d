/*
 * Holds an optional dialog and view; requireView throws IllegalStateException naming the fragment
 * when no view was given.
 */
package fragment

import android.app.Dialog
import android.view.View

/** A fragment that shows its [view] inside [dialog] while [showsDialog] is set. */
class DialogFragment(val dialog: Dialog?, private val view: View?) {
    var showsDialog = true

    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View")
}
