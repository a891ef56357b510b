/*
 * Implements the meal plan details view model's callbacks as one function taking Any? and
 * returning Any, chosen per instance by an action code. Some codes change the model directly (its
 * subjects, pagedPosts or canLoadMore) and return Unit. The others return Observables built from
 * the model's repositories for the caller to subscribe to. Each code casts its argument to the
 * type it needs, so an argument of the wrong type throws ClassCastException.
 */
package app.mealplan.callbacks

import app.rx.applySchedulers
import com.evdanor.itb.business.bean.FilterBean
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsViewModel
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import io.reactivex.Observable
import functional.Function3
import java.util.Optional

class MealPlanDetailsActions(
    private val model: MealPlanDetailsViewModel,
    private val action: Int,
) : (Any?) -> Any {

    override fun invoke(t: Any?): Any = when (action) {
        0 -> model.mealPlanIdSubject.onNext(t as MealPlan)
        1 -> {
            val post = t as Post
            val posts = model.pagedPosts
            val value = posts.value
            val resource = value?.let {
                // Drops every post whose id matches the given post, then rebuilds the resource
                // with the old status; START carries no data, and ERROR keeps its code and
                // message. With no current value nothing is posted.
                val data = (it.data as List<Post>?)?.filter { previousPost ->
                    previousPost.id != post.id
                }
                when (it.status) {
                    Status.SUCCESS -> Resource.success(data)
                    Status.START -> Resource.start()
                    Status.LOADING -> Resource.loading(data)
                    Status.ERROR -> Resource.error(it.status.code, it.message, data)
                }
            }
            if (resource != null) {
                posts.postValue(resource)
            }
            Unit
        }

        2 -> {
            t as MealPlan
            // An empty parentId skips the lookup; a failed lookup also ends as an empty Optional
            // rather than an error.
            if (t.parentId.isNotEmpty()) {
                model.mealPlanRepo.getMealPlanObservable(t.parentId)
                        .map(Optional::ofNullable)
                        .onErrorReturnItem(Optional.empty())
            } else {
                Observable.just(Optional.empty())
            }
        }
        3 -> model.userRepo.loadUserById(t as String).map { Optional.ofNullable(it) }
        4 -> {
            t as MealPlan
            // Ids containing edit or create skip the author lookup and yield an empty list.
            if (!t.id.contains("edit") && !t.id.contains("create")) {
                model.mealPlanRepo.getOtherPostsFromThisAuthor(t)
                        .applySchedulers()
            } else {
                Observable.just(listOf())
            }
        }
        5 -> {
            model.canLoadMore = true
            model.pagedPosts.postValue(Resource.success(emptyList<Post>()))
            val filterSubject = model.filterSubject
            // Reuses the current filter, or a new FilterBean if none was emitted, and sets it to
            // page 1, so filterSubject subscribers such as the code 6 stream get page 1 next.
            val bean = filterSubject.value ?: FilterBean()
            bean.page = 1
            filterSubject.onNext(bean)
            Unit
        }
        6 -> {
            (t as String).run {
                if (this.isNotEmpty()) {
                    // Each filter emission posts loading and then requests the filter's page with the
                    // filter's page size. switchMapSingle drops any earlier request still running.
                    model.filterSubject.switchMapSingle {
                        model.pagedPosts.postValue(Resource.loading(it, true))
                        model.mealPlanRepo.listRecipesInMealPlanFromManyIds(
                                listOf(this),
                                it.page,
                                it.sizePage,
                        )
                    }
                } else {
                    Observable.just(listOf())
                }
            }
        }
        7 -> {
            // combineLatest emits only after both model streams have emitted at least once, then
            // again on each later change of either.
            Observable.combineLatest(
                    Observable.just(t as MealPlan),
                    model.isMyMealPlanState,
                    model.viewedAndActiveCheck,
                    Function3<MealPlan, Any, Any, Any> { mealPlan, isMine, activeState ->
                        Triple(mealPlan, isMine, activeState)
                    },
            )
        }

        else -> {
            val list = t as List<*>
            // A page of 9 items sets false and one of 10 sets true, so a short page ends further
            // loading.
            model.canLoadMore = list.isNotEmpty() && list.size >= 10
            Unit
        }
    }
}
