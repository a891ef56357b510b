package overflowmenu

/** Told which action of a meal plan's overflow menu (MealPlanOverflowMenuFragment) was tapped. */
interface OverflowMenuClickListener {
    fun onOverflowMenuActionClick(action: MealPlanOverflowMenuAction)
}

/** The overflow menu's actions. */
enum class MealPlanOverflowMenuAction { STOP_USING_MEAL_PLAN, EDIT_MEAL_PLAN, DELETE_MEAL_PLAN }
