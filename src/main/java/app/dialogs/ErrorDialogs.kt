package app.dialogs

import androidx.fragment.app.Fragment

/** An error dialog with one OK button: [title], [message]; OK closes it and runs [onOk]. */
fun Fragment.showErrorDialog(title: String, message: String?, onOk: () -> Unit) {
    AlertDialogBuilder(requireContext()).apply {
        this.title = title
        setMessage(message)
        setPositiveButton(android.R.string.ok)
        onPositiveClick = ConfirmationListener { _, _ -> onOk() }
    }.show()
}
