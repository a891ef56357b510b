package actionstate

/**
 * Where a hub recipe's detail stands toward tracking or a meal plan; the detail's action button
 * reads its label from it.
 */
sealed class MealPlanState {
    object Idle : MealPlanState()
    object Saved : MealPlanState()
    class Success(val isEdit: Boolean) : MealPlanState()
    class Error(val isEdit: Boolean) : MealPlanState()
}
