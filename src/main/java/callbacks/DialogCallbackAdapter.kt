package callbacks

import android.content.DialogInterface
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction

/**
 * Hands a dialog button press on to a (dialog, which) callback: kind 1 as the positive button,
 * any other kind as the negative one. A null callback ignores the press.
 */
class DialogCallbackAdapter(
    private val callback: ((DialogInterface, Int) -> Unit)?,
    private val kind: Int,
) : ConfirmationListener {
    override fun onConfirm(dialog: AuthResult, action: DialogAction) {
        callback?.invoke(
            dialog,
            if (kind == 1) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE
        )
    }
}
