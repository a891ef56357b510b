/*
 * Serves the creators list paging by kind. Kind 0 casts the page to Int and returns the API call
 * for that page. Other kinds treat the value as a loaded list, where null or a non-list counts as
 * empty and sets hasMore false, then run the pending completion once and clear it.
 */
package app.mealplan.callbacks

import com.evdanor.itb.business.ui.mealplan.MealPlanCreatorsViewModel

class MealPlanCreatorsCallback(
    private val model: MealPlanCreatorsViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(page: Any?): Any? = when (kind) {
        0 -> {
            val nn = page as Int
            model.mealPlanRepository.requestManager.api.getMealPlanCreators(nn)
        }
        else -> {
            val mealPlans = page as? List<*>
            model.hasMore = mealPlans.orEmpty().isNotEmpty()
            model.completion?.invoke()
            model.completion = null
        }
    }
}
