package app.callbacks2

import androidx.fragment.app.Fragment
import app.dialogs.AlertDialogBuilder
import app.dialogs.ConfirmationListener

// A function of app/callbacks2/FragmentUtilsKt.kt moved aside, out of the build (sources-out.txt): it sets
// AlertDialogBuilder's positiveCallback, negativeCallback and setIcon, which AlertDialogBuilder does not hold.
// They join FragmentUtilsKt.kt again when they build.
fun Fragment.showConfirmDialog(
    title: String,
    message: String?,
    iconResource: Int?,
    positiveCallback: ConfirmationListener,
    negativeCallback: ConfirmationListener?
) {
    AlertDialogBuilder(requireContext()).apply {
        this.title = title
        positiveText = "OK"
        this.positiveCallback = positiveCallback
        if (message != null) {
            setMessage(message)
        }
        // A null iconResource throws NullPointerException, so callers must always pass one.
        setIcon(iconResource!!)

        this.negativeCallback = negativeCallback
    }.show()
}

