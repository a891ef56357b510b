/*
 * Immutable snapshot of a search: query, filter groups, result plans and page number.
 */
package com.evdanor.itb.business.ui.mealplan.models

import com.evdanor.itb.common.entities.MealPlan as MealPlanPreview

data class MealPlanSearch(
    val query: String,
    val filters: List<FilterGroup>,
    val plans: List<MealPlanPreview>,
    val page: Int
)
