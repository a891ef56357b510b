package app.callbacks2

import androidx.fragment.app.Fragment
import app.dialogs.AlertDialogBuilder
import app.dialogs.ConfirmationListener

// A function of app/callbacks2/FragmentUtilsKt.kt moved aside, out of the build (sources-out.txt): it sets
// AlertDialogBuilder's positiveCallback, negativeCallback and setIcon, which AlertDialogBuilder does not hold.
// adjustWindowForInput calls an obfuscated gms.common.api.e.b on the window that stands nowhere.
// They join FragmentUtilsKt.kt again when they build.
@Suppress("DEPRECATION")
fun Fragment.adjustWindowForInput() {

    // API 30 and up handle the keyboard through insets. Older releases set the window soft input
    // mode instead: resize on 28–29, pan below 28.
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            activity?.window?.let { com.google.android.gms.common.api.e.b(it) }
            view?.setOnApplyWindowInsetsListener(ImeInsetsListener())
        }

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        }

        else -> {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }
}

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

