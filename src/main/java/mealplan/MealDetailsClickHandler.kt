package mealplan

import com.evdanor.itb.business.ui.mealplan.MealDetailsBottomSheet
import com.evdanor.itb.business.ui.recipe.RecipeSearchFragment
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.common.entities.MealPlanData
import navigation.show

/**
 * The meal detail sheet's buttons by [kind]: 0 use (the listener logs the meal, the sheet closes), 1 cancel. 2 and 3,
 * add recipe and add food, show only on an editable meal: they open the recipe or food search on this meal of the plan.
 */
class MealDetailsClickHandler(private val sheet: MealDetailsBottomSheet, private val kind: Int) : (Any) -> Unit {
    override fun invoke(click: Any) {
        val data = MealPlanData(sheet.config.day, sheet.config.meal.toInt(), sheet.config.mealPlanId)
        when (kind) {
            0 -> {
                sheet.clickListener?.onUseMealClicked(sheet.config.day, sheet.config.meal)
                sheet.dismiss()
            }
            1 -> sheet.dismiss()
            2 -> sheet.show(RecipeSearchFragment.newInstance(true, data)).also { sheet.dismiss() }
            3 -> sheet.show(SearchFragment.newSearchFragment(source = "Meal Plan", isMealPlanAddRemove = true, mealPlanData = data))
                .also { sheet.dismiss() }
        }
    }
}
