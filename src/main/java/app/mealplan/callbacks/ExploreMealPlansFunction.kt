/*
 * Picks one step of the explore screen's loading by an integer type. Some steps fetch page 1 of
 * the newest, popular or featured plans, or of the creators. One step maps filter emissions, and
 * the rest page the search results. Type 3 builds the paging chain: each page from pageSubject
 * becomes a request, a type 5 instance runs it against the search API, and a type 6 instance then
 * runs on each result list. Type 6 updates hasMore and fires the pending completion once.
 */
package app.mealplan.callbacks

import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.RepositoryFunction
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansViewModel
import com.evdanor.itb.business.ui.mealplan.models.FilterGroup
import com.evdanor.itb.business.ui.mealplan.models.MealPlanSearch
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanCategory
import io.reactivex.SingleSource
import app.checklist.FilterGroupFunction
import tf.MealPlanToggleState

/** Loading and paging steps of the explore screen, chosen by [type]. */
class ExploreMealPlansFunction(
    private val model: ExploreMealPlansViewModel,
    private val type: Int,
) : (Any?) -> Any? {
    /**
     * Types 0, 1, 4 and the default ignore value; the other branches cast it to the type they
     * expect, so a value of any other type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> {
                (model.repository as MealPlanRepository).dataSource.api.getMealPlans(
                    MealPlanCategory.NEWEST,
                    1,
                )
            }
            1 -> {
                (model.repository as MealPlanRepository).dataSource.api.getMealPlanCreators(1)
            }
            2 -> {
                val group = value as FilterGroup
                val mapper = FilterGroupFunction(group, 2)
                // The mapper is built once for this group and applied to every later filterSubject
                // emission.
                model.filterSubject.map { mapper(it) }
            }
            3 -> {
                val (query, filters, plans) = value as MealPlanToggleState

                // isLoading is set once, when the chain is built, not again for each page.
                model.mealPlansPaging.isLoading = true

                val toRequest = RepositoryFunction(28, query, filters, plans)
                val search = ExploreMealPlansFunction(model, 5)
                model.pageSubject
                    .map { toRequest(it) }
                    .switchMapSingle { search(it) as SingleSource<*> }
            }
            4 -> {
                (model.repository as MealPlanRepository).dataSource.api.getMealPlans(
                    MealPlanCategory.POPULAR,
                    1,
                )
            }
            5 -> {
                val request = value as MealPlanSearch
                val api = (model.repository as MealPlanRepository).dataSource.api
                val onLoaded = ExploreMealPlansFunction(model, 6)
                api
                    .searchMealPlans(
                        request.query,
                        request.filters,
                        request.plans,
                        request.page,
                    )
                    .map {
                        // This call only updates paging state; the loaded list passes on
                        // unchanged.
                        onLoaded(it)
                        it
                    }
            }
            6 -> {
                // A null list counts as empty, so a page of 10 plans sets hasMore true, while 9
                // plans or null set it false.
                val plans = value as List<MealPlan>?
                // A full page means more results may follow
                model.hasMore = plans.orEmpty().size >= 10
                model.pagingCompletion?.invoke()
                // Clearing the completion after calling it means one registration fires at most
                // once.
                model.pagingCompletion = null
                Unit
            }
            else -> {
                (model.repository as MealPlanRepository).dataSource.api.getMealPlans(
                    MealPlanCategory.FEATURED,
                    1,
                )
            }
        }
    }
}
