package wheel

import com.evdanor.itb.widget.wheel.WheelRecyclerView
import app.dialogs.d
import app.dialogs.m_2
import app.dialogs.n_2

/**
 * One callback serves both interfaces, which is why its two parameters are typed Any.
 */
class WheelSelectListener(
    private val callback: (Any, Any) -> Unit,
    private val type: Int,
) : WheelRecyclerView.OnSelectListener,
    m_2 {

    override fun c(dialog: n_2, option: d) {
        when (type) {
            1 -> callback.invoke(dialog, option)
            else -> callback.invoke(dialog, option)
        }
    }

    /**
     * A null value throws NullPointerException before the callback runs.
     */
    override fun onSelect(position: Int, value: String?) {
        callback.invoke(position, value!!)
    }
}
