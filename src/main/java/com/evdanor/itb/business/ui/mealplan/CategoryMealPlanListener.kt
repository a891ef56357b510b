package com.evdanor.itb.business.ui.mealplan

import com.evdanor.itb.common.entities.MealPlan
import listeners.MealPlanCardListener
import navigation.startFragment

class CategoryMealPlanListener(
    private val fragment: MealPlansCategoryFragment
) : MealPlanCardListener {
    /**
     * Category lists have no see-more action.
     */
    override fun onSeeMoreClicked() = Unit

    override fun onMealPlanClicked(mealPlan: MealPlan) {
        // Opens the plan's details as not started and outside onboarding.
        val args = MealPlanSource.MealPlanById(mealPlan.id, isStarted = false, isOnboarding = false)
        val detailsFragment = MealPlanDetailsFragment.newInstance(args)
        fragment.startFragment(detailsFragment)
    }
}
