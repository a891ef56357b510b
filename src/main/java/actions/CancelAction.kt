package actions

import android.content.DialogInterface

/**
 * The negative button of a confirmation (TipDialogManager.showConfirm): it only closes the dialog.
 * [kind] is the number its caller gives it.
 */
class CancelAction(val kind: Int) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
