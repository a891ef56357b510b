package app.tracker.callbacks

import android.content.DialogInterface
import android.view.View
import com.evdanor.itb.business.mvp.BaseBindingFragment

/**
 * One click handler shared by several adapters and dialogs. The type value decides what owner and
 * argument must be, and a mismatched pair fails with a ClassCastException when the view is
 * clicked.
 */
class ActionClickListener(
    val type: Int,
    val owner: Any,
    val argument: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            4 -> {
                val fragment = owner as BaseBindingFragment<*>
                // The dialog is dismissed before the listener runs. The listener receives -1,
                // which is DialogInterface.BUTTON_POSITIVE.
                fragment.alertDialog.dismiss()
                (argument as DialogInterface.OnClickListener).onClick(fragment.alertDialog, -1)
            }
        }
    }
}
