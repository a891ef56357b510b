/*
 * Event that carries the meal plan a user clicked, for bus subscribers.
 */
package com.evdanor.itb.business.eventbus

import com.evdanor.itb.common.entities.MealPlan

class MealPlanClickedEvent(val mealPlan: MealPlan)
