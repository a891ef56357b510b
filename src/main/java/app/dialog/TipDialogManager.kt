/*
 * Shows tip dialogs, confirmation alerts and toasts for one fragment, which it holds through a
 * weak reference. Loading, error and success all use the single dialog field: each one dismisses
 * the current dialog, stores a new TipDialogFragment and shows it with the activity's fragment
 * manager. Error and success then post a DismissTask to the main-thread handler, which closes the
 * dialog after 2000 or 1000 ms.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialogs.AlertDialogBuilder
import callbacks.DialogCallbackAdapter
import com.evdanor.itb.common.base.CoreViewModel
import com.evdanor.itb.common.utils.ConfirmationDialogs
import com.evdanor.itb.widget.dialog.TipDialogFragment
import com.google.common.base.Strings
import java.lang.ref.WeakReference

class TipDialogManager(fragment: Fragment) : CoreViewModel {
    val fragmentRef = WeakReference(fragment)
    val handler = Handler(Looper.getMainLooper())

    /**
     * Only the most recently shown tip dialog; a posted DismissTask keeps its own snapshot of it.
     */
    var dialog: TipDialogFragment? = null

    override fun getContext(): Context? {
        return fragmentRef.get()?.context
    }

    fun getFragmentManager(): FragmentManager? {
        return fragmentRef.get()?.activity?.supportFragmentManager
    }

    override fun dismissDialog() {
        // Skips when the fragment is gone, detached or has no view; after dismissing, the field
        // still points at the dismissed dialog.
        if (dialog == null)
            return

        val fragment = fragmentRef.get()
        if (fragment == null ||
            fragment.isDetached ||
            fragment.view == null ||
            dialog == null ||
            dialog!!.isDetached
        ) {
            return
        }

        dialog!!.dismiss()
    }

    override fun showLoading(message: String?) {
        if (dialog != null && !dialog!!.isDetached) {
            dialog!!.dismiss()
        }
        // run passes the message through unchanged, so a null message reaches Mode.Loading as
        // null.
        dialog = message.run {
            TipDialogFragment.newInstance(
                TipDialogFragment.Mode.Loading(this)
            )
        }
        // Without a fragment manager, the new dialog is stored but never shown.
        getFragmentManager()?.let { dialog?.show(it, "LoadingDialog") }
    }

    fun showConfirm(
        title: String?,
        message: String?,
        positiveText: String,
        negativeText: String,
        callback: ((DialogInterface, Int) -> Unit)?,
        negativeClick: ((DialogInterface, Int) -> Unit)?,
    ) {
        getContext()?.let {
            val builder = AlertDialogBuilder(it)
            builder.title = title ?: ""
            builder.setMessage(message ?: "")
            builder.negativeText = negativeText
            builder.positiveText = positiveText
            builder.setNegativeTextColor(ConfirmationDialogs.brandColor)
            builder.setPositiveTextColor(ConfirmationDialogs.dangerColor)
            builder.onPositiveClick = DialogCallbackAdapter(callback, 1)
            builder.onNegativeClick = DialogCallbackAdapter(negativeClick, 2)
            builder.show()
        }
    }

    override fun showError(message: String?) {
        if (dialog != null && !dialog!!.isDetached) {
            // Unlike the other show paths, this one can run after state has been saved.
            dialog!!.dismissAllowingStateLoss()
        }
        // Removes every "Bad Request:" and "Error:" and trims spaces and control characters at
        // both ends; for example, "Bad Request: Invalid token" becomes "Invalid token".
        val msg = Strings.nullToEmpty(message)
            .replace("Bad Request:", "")
            .replace("Error:", "")
            .trim { it <= ' ' }
        dialog = TipDialogFragment.newInstance(
            TipDialogFragment.Mode.Error(msg)
        )
        getFragmentManager()?.let { dialog?.show(it, "Dialog") }
        // Action 0 checks only the dialog, not the fragment's view, before closing it.
        handler.postDelayed(DismissTask(this), 2000)
    }

    override fun showSuccess(message: String?) {
        if (dialog != null && !dialog!!.isDetached) {
            dialog!!.dismiss()
        }
        dialog = TipDialogFragment.newInstance(
            TipDialogFragment.Mode.Success(message)
        )
        getFragmentManager()?.let { dialog?.show(it, "Dialog") }
        // Action 1 closes the dialog only if the fragment still has a view.
        handler.postDelayed(DismissTask(this, 1), 1000)
    }

    override fun showToast(message: String?, duration: Int) {
        getContext()?.let { Toast.makeText(it, message, duration).show() }
    }
}
