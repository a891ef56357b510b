package app.mealplan.callbacks

import android.view.View
import com.evdanor.itb.business.ui.mealplan.FilterBottomDialogFragment

class FilterDialogClickListener(
    private val fragment: FilterBottomDialogFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 0 reports filterGroup to the listener, if one is set, before closing;
                // other kinds only close.
                fragment.filterChangedListener?.onFilterGroupSelected(fragment.filterGroup)
                fragment.close()
            }
            else -> fragment.close()
        }
    }
}
