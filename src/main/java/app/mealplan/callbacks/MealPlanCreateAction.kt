package app.mealplan.callbacks

import com.evdanor.itb.business.ui.mealplan.MealPlanCreateViewModel
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanType
import kotlin.Pair

/** Updates the meal plan being created; [type] picks the update. */
class MealPlanCreateAction(
    private val model: MealPlanCreateViewModel,
    private val type: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            // postValue may be called from any thread and is applied later on main.
            0, 1 -> model.mealPlanData.postValue(value as MealPlan?)
            else -> {
                val (data, plan) = value as Pair<MealPlan?, MealPlanType?>
                // If the data or the plan is null, nothing changes.
                if (data != null && plan != null) {
                    // Only fill in the plan type when none has been chosen yet
                    if ((data.plan == null || data.plan == MealPlanType.NONE)) {
                        // Setting the value directly requires the main thread, unlike postValue
                        // above.
                        model.mealPlanData.value = data.copyWith(plan = plan)
                    }
                }
            }
        }

        return Unit
    }
}
