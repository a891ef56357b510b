/*
 * Sends both wheel selections and dialog confirmations to one two-argument callback. onSelect
 * passes the position and value, and onConfirm passes the dialog and option unchanged.
 */
package wheel

import com.evdanor.itb.widget.wheel.WheelRecyclerView
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction

class WheelSelectListener(
    private val callback: (Any, Any) -> Unit,
    private val type: Int,
) : WheelRecyclerView.OnSelectListener,
    ConfirmationListener {

    override fun onConfirm(dialog: AuthResult, option: DialogAction) {
        when (type) {
            1 -> callback.invoke(dialog, option)
            else -> callback.invoke(dialog, option)
        }
    }

    override fun onSelect(position: Int, value: String?) {
        // value!! throws NullPointerException when the wheel reports a null value.
        callback.invoke(position, value!!)
    }
}
