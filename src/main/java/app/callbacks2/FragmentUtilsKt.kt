/*
 * Fragment and TextView helpers for dialogs, error toasts and the soft keyboard. The dialog
 * helpers set up an AlertDialogBuilder on requireContext() and show it at once, so they throw if
 * the fragment is not attached. adjustWindowForInput decides how the window reacts to the
 * keyboard, and hands inset handling to ImeInsetsListener on newer releases.
 */
package app.callbacks2

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import app.dialogs.AlertDialogBuilder
import app.dialogs.ConfirmationListener
import com.google.common.base.Strings

fun Fragment.showAlert(title: String, message: String?) {
    AlertDialogBuilder(requireContext()).apply {
        this.title = title
        if (message != null) {
            setMessage(message)
        }
        positiveText = "OK"
    }.show()
}

fun Fragment.hideKeyboard() {
    // Returns silently when there is no activity; the keyboard is hidden using the window token of
    // the activity's content view.
    val callback = activity ?: return
    val imm = callback.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(
        callback.findViewById<View>(android.R.id.content)?.windowToken, 0
    )
    view?.apply {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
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
        onPositiveClick = positiveCallback
        if (message != null) {
            setMessage(message)
        }
        // A null iconResource throws a NullPointerException here, even though the parameter type
        // is nullable.
        setIcon(iconResource!!)

        onNegativeClick = negativeCallback
    }.show()
}

fun TextView.requestFocusDelayed() {
    // Focus and the keyboard request run 200 ms later through the view's message queue.
    postDelayed({
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }, 200)
}

fun Fragment.showErrorToast(message: String?) {
    if (message == null) return

    val context = context ?: return

    if (this.isAdded && !TextUtils.isEmpty(message)) {
        with(Strings.nullToEmpty(message)) {
            // Both prefixes are removed wherever they appear, then whitespace and control
            // characters are trimmed from the ends, so "Error: Timeout" shows as "Timeout".
            Toast.makeText(
                context,
                this.replace("Bad Request:", "")
                    .replace("Error:", "")
                    .trim { it <= ' ' },
                Toast.LENGTH_LONG
            ).show()
        }
    }
}

@Suppress("DEPRECATION")
fun Fragment.adjustWindowForInput() {

    // On R and later the window draws behind the system bars and the view is padded from insets; P
    // through Q resize the window; older releases pan it.
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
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
