/*
 * Holds three lists of meal plan previews and one list of creator profiles, with one shared
 * instance whose lists are all empty.
 */
package com.evdanor.itb.business.ui.mealplan.models

import com.evdanor.itb.common.entities.MealPlan as MealPlanPreview
import com.evdanor.itb.common.entities.MealPlanCreator as Profile

data class ExploreMealPlanData(
    val popular: List<MealPlanPreview>,
    val featured: List<MealPlanPreview>,
    val newest: List<MealPlanPreview>,
    val creators: List<Profile>,
) {
    companion object {
        /**
         * A single shared value with every list empty, usable as a default.
         */
        val EMPTY = ExploreMealPlanData(
            popular = emptyList(),
            featured = emptyList(),
            newest = emptyList(),
            creators = emptyList()
        )
    }
}
