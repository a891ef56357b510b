/*
 * Events that tell the meal plan tab which of its two views to show.
 */
package com.evdanor.itb.business.eventbus

sealed class MealPlanTabEvent {
    object ShowActiveMealPlan : MealPlanTabEvent()
    object ShowBrowseMealPlans : MealPlanTabEvent()
}
