/*
 * Dismisses the serving size sheet on click; every kind does the same.
 */
package app.mealplan.callbacks

import android.view.View
import com.evdanor.itb.business.ui.mealplan.MealPlanServingSizeBottomSheet

class ServingSizeDismissListener(
    private val sheet: MealPlanServingSizeBottomSheet,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> sheet.dismiss()
            else -> sheet.dismiss()
        }
    }
}
