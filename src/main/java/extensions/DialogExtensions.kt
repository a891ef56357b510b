package extensions

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.dialogs.AlertDialogBuilder
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener

/** A confirm dialog: OK runs [onPositive], the [negativeText] button [onNegative]; each gets the dialog, the button and the builder. */
fun Fragment.showConfirmDialog(
    title: String,
    message: String?,
    @StringRes negativeText: Int,
    onPositive: (AuthResult, app.dialogs.DialogAction, AlertDialogBuilder) -> Unit,
    onNegative: (AuthResult, app.dialogs.DialogAction, AlertDialogBuilder) -> Unit,
) {
    AlertDialogBuilder(requireContext()).apply {
        this.title = title
        setMessage(message)
        positiveText = "OK"
        setNegativeButton(negativeText)
        val builder = this
        onPositiveClick = ConfirmationListener { dialog, action -> onPositive(dialog, action, builder) }
        onNegativeClick = ConfirmationListener { dialog, action -> onNegative(dialog, action, builder) }
    }.show()
}
