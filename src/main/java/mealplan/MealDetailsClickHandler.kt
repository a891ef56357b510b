package mealplan

import com.evdanor.itb.business.ui.mealplan.MealDetailsBottomSheet

/**
 * The meal detail sheet's buttons by [kind]: 0 use (the listener logs the meal, the sheet closes), 1 cancel. 2 and 3,
 * add recipe and add food, show only on an editable meal, whose edit mode is not in the build: they do nothing yet.
 */
class MealDetailsClickHandler(private val sheet: MealDetailsBottomSheet, private val kind: Int) : (Any) -> Unit {
    override fun invoke(click: Any) {
        when (kind) {
            0 -> {
                sheet.clickListener?.onUseMealClicked(sheet.config.day, sheet.config.meal)
                sheet.dismiss()
            }
            1 -> sheet.dismiss()
        }
    }
}
