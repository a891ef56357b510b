package app.mealplan.request

/**
 * Answer of the meal-plan-user calls (follow, update dates); callers read none of its fields.
 */
class MealPlanUserResponse
