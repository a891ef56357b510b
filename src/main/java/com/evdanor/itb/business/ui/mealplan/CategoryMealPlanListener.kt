/*
 * Handles taps in the category meal plan list by opening a details screen for the tapped plan; the
 * see-all action does nothing.
 */
package com.evdanor.itb.business.ui.mealplan

import com.evdanor.itb.common.entities.MealPlan
import mealplans.MealPlanCardListener
import navigation.show

class CategoryMealPlanListener(
    private val fragment: MealPlansCategoryFragment
) : MealPlanCardListener {
    override fun seeAll() = Unit

    override fun onClick(mealPlan: MealPlan) {
        // Both flags are false, so the plan opens as neither editing nor new.
        val args = MealPlanSource.MealPlanById(mealPlan.id, false, false)
        val detailsFragment = MealPlanDetailsFragment.newInstance(args)
        fragment.show(detailsFragment)
    }
}
