/*
 * Serves meal plan list paging by kind. For kind 0, a Category list fetches from the API with the
 * given page. A Public list ignores that page: it uses pageRequests, defaulting to 1 when unset,
 * together with the userId. Any other list type yields a Single of an empty list. Other kinds take
 * the loaded list, set hasMore only when it is non-empty, and fire loadCompletion once before
 * clearing it.
 */
package app.mealplan.callbacks

import io.reactivex.Single
import com.evdanor.itb.business.ui.mealplan.MealPlansCategoryViewModel
import com.evdanor.itb.business.ui.mealplan.models.MealPlanListType

class MealPlansCategoryCallback(
    private val model: MealPlansCategoryViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(page: Any?): Any? = when (kind) {
        0 -> {
            val nn = page as Int
            val category = model.category
            val repo = model.mealPlanRepository
            when (category) {
                is MealPlanListType.Category -> {
                    repo.requestManager.api.getMealPlans(category.category, nn)
                }
                is MealPlanListType.Public -> {
                    val p = model.pageRequests.value ?: 1
                    repo.getMealPlansRx(p, category.userId)
                }
                else -> Single.just(emptyList<Any>())
            }
        }
        else -> {
            val mealPlans = page as? List<*>
            model.hasMore = mealPlans.orEmpty().isNotEmpty()
            model.loadCompletion?.invoke()
            model.loadCompletion = null
        }
    }
}
