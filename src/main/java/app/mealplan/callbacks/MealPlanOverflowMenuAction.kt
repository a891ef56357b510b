package app.mealplan.callbacks

import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanOverflowMenuFragment
import app.analytics2.MealPlanMenuEvent
import overflowmenu.MealPlanOverflowMenuAction as MenuAction

/** Handles the overflow menu entry selected by [type]; every entry closes the menu first. */
class MealPlanOverflowMenuAction(
    private val fragment: MealPlanOverflowMenuFragment,
    private val type: Int,
) : io.reactivex.functions.Consumer<Any?> {
    /**
     * Every branch calls dismiss() first, so the menu closes even when no listener is attached.
     */
    override fun accept(value: Any?) {
        when (type) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                fragment.dismiss()
                val listener = fragment.onItemClickListener
                if (listener != null) {
                    // The listener must be a MealPlanDetailsFragment; any other listener type
                    // throws ClassCastException here.
                    val detailsFragment = listener as MealPlanDetailsFragment
                    detailsFragment.analytics.track(MealPlanMenuEvent)
                    // The screen stops the plan and shows its progress and errors.
                    detailsFragment.onOverflowMenuActionClick(MenuAction.STOP_USING_MEAL_PLAN)
                }
            }
            2 -> {
                fragment.dismiss()
                val listener = fragment.onItemClickListener
                if (listener != null) {
                    (listener as MealPlanDetailsFragment).onOverflowMenuActionClick(MenuAction.EDIT_MEAL_PLAN)
                }
            }
            else -> {
                // Any type other than 0, 1 or 2 lands here and asks for delete confirmation.
                fragment.dismiss()
                val listener = fragment.onItemClickListener
                if (listener != null) {
                    // Nothing is deleted until the confirm dialog's action runs.
                    (listener as MealPlanDetailsFragment).onOverflowMenuActionClick(MenuAction.DELETE_MEAL_PLAN)
                }
            }
        }
    }
}
