/*
 * Opens a diary-type screen from the health and weight tracker cards: type 0 opens checks and any
 * other type opens weight. Both go through the adapter's menu listener, which must be a
 * HomeTrackerActions, and nothing happens while it is null.
 */
package app.tracker.callbacks

import android.view.View
import com.evdanor.itb.business.adapter.tracker.HealthWeightAdapter
import com.evdanor.itb.business.ui.home.HomeTrackerActions
import com.evdanor.itb.common.db.enums.DiaryEntryType

class HealthWeightClickListener(
    val adapter: HealthWeightAdapter,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                if (adapter.menuItemClickListener != null) {
                    (adapter.menuItemClickListener as HomeTrackerActions).openTrackerTypeScreen(DiaryEntryType.CHECKS)
                }
            }
            else -> {
                if (adapter.menuItemClickListener != null) {
                    (adapter.menuItemClickListener as HomeTrackerActions).openTrackerTypeScreen(DiaryEntryType.WEIGHT)
                }
            }
        }
    }
}
